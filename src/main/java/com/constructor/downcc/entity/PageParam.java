/*
 * Holds page and pageSize with their defaults and writes them into a parameter map.
 */
package com.constructor.downcc.entity;

import com.constructor.downcc.Constant;

import java.io.Serializable;
import java.util.Map;

/**
 * Paging of the requests that are sent as a map of parameters.
 */
public class PageParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts on page 1 with Constant.PAGESIZE rows.
     */
    private int page = 1;
    private int pageSize = Constant.PAGESIZE;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A subclass can override this to add its own keys and still call the protected putPageParams.
     */
    public void putParams(Map<String, Object> map) {
        putPageParams(map);
    }

    protected void putPageParams(Map<String, Object> map) {
        // Map.put overwrites any page or pageSize already in the map.
        map.put("page", page);
        map.put("pageSize", pageSize);
    }
}

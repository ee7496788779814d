/*
 * Plain holder of page and page size that request types such as HandmadeParam extend.
 */
package com.constructor.downcc.entity;

import java.io.Serializable;

/**
 * Paging of the list requests.
 */
public class CommonRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both default to 0 until set, unlike PageParam, which starts at page 1.
     */
    private int page;
    private int pageSize;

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
}

/*
 * Holds one announcement row. Only link has a setter, so title and createTime are set only by a
 * reader that writes fields directly, such as Gson.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One announcement. link is the page the web view opens for it.
 */
public class GongGaoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String link;
    private String title;
    private String createTime;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}

/*
 * Holds one message's title, body and time with no setters, so only a reader that writes fields
 * directly, such as Gson, fills it.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One system message.
 */
public class MessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}

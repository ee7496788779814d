/*
 * Holds a single URL string with a getter and setter. A reply without it leaves url null.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * Reply of the customer signing calls: the page to open for signing.
 */
public class SignBody implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

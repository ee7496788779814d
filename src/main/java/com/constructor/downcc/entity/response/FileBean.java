/*
 * Holds the two strings returned for one uploaded file, each with a getter and setter and nothing
 * more.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One uploaded file. path is the server path to submit and showPath the address to display.
 */
public class FileBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String showPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getShowPath() {
        return showPath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }
}

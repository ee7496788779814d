/*
 * Holds the single string sent as the request body for plate recognition, with a plain getter and
 * setter.
 */
package com.constructor.downcc.entity.request;

import java.io.Serializable;

/**
 * Body of the licence-plate OCR request: the photo as a base64 data URL.
 */
public class ImgStrParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgStr;

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }
}

/*
 * Stand-in for ImagePicker's ImageItem (not served): one picked image, by its file path.
 * Written for this project from its callers.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
    /** Set by the app: the address the image has on the server once uploaded. */
    public String showPath;
    public long size;
}

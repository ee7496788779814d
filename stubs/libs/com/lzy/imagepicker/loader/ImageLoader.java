/*
 * Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker 0.6.x, not served), written for this
 * project from its callers: shows the image at path (a file or a URL) in imageView.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}

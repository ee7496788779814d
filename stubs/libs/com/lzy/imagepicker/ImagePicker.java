/*
 * Stand-in for ImagePicker (com.lzy.imagepicker 0.6.x, not served), written for this project from
 * its callers: the shared settings (how many images a pick may return), the intent extra names of
 * ImageGridActivity and ImagePreviewDelActivity, and the image loader. Nothing in the app sets a
 * loader, so the stand-in has one of its own that loads files and URLs with Glide.
 */
package com.lzy.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    /** ArrayList<ImageItem> the grid returns (result code 1004). */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** int: the image the preview opens at. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** ArrayList<ImageItem> the preview shows, and returns after deletions (result code 1005). */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** boolean: the preview shows the list it is given. */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker instance;
    private int selectLimit = 9;
    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity).load(path).into(imageView);
        }
    };

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}

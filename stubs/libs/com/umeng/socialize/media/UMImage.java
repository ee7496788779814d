/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers: an image to share, from a resource or a bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private UMImage thumb;

    /**
     * Both constructors discard the image, whereas the real class keeps it.
     */
    public UMImage(Context context, int resource) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}

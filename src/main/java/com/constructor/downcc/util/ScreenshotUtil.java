/*
 * Renders views to bitmaps for sharing. getScrollViewBitmap draws a ScrollView's full content
 * height, and getNewBitmap stacks two such pictures into one image.
 */
package com.constructor.downcc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * Pictures of a page for sharing.
 */
public class ScreenshotUtil {

    /**
     * The whole content of the scroll view, the part scrolled out of sight included.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // Sums the children's heights because the ScrollView's own height is only the visible
        // window. A ScrollView hosts one child, so this is that child's full laid-out height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Math.max(1, …) is used because createBitmap rejects a zero width or height, as happens
        // before layout has run.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so any area the views leave undrawn is
        // painted white first.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * The first picture with the second centred below it, on white.
     */
    public static Bitmap getNewBitmap(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Centring example: a 1080-wide top over a 720-wide bottom gives width 1080, with the
        // bottom drawn at x = 180 and y = the top's height.
        canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0, null);
        canvas.drawBitmap(bottom, (width - bottom.getWidth()) / 2f, top.getHeight(), null);
        return bitmap;
    }
}

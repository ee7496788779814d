/*
 * Stand-in for SuperTextView (com.github.chenBingX:SuperTextView, com.coorchice.library), written
 * for this project from its callers. A plain TextView that can be inflated from layouts; the only
 * extra member the app calls is setSolid(color), which fills the background with that colour
 * (keeping the shape, e.g. round corners, when the background is already a shape drawable).
 * The stv_* layout attributes of the real view are not read.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        Drawable background = getBackground();
        GradientDrawable solid = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        solid.setColor(color);
        setBackground(solid);
        return this;
    }
}

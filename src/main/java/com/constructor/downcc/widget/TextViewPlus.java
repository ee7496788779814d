package com.constructor.downcc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose left drawable can be swapped in one call (radio and check marks).
 */
public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableLeft(Drawable drawable) {
        // Uses relative drawables, so "left" is the start side in right-to-left layouts. All four
        // drawables get their intrinsic bounds, with the other three kept as they are.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }
}

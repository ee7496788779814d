/*
 * Swaps the right compound drawable between a clear icon and the layout's own right drawable as
 * focus and text change. A tap released on that right edge clears the field. init captures the
 * layout's right drawable once and sizes the icon. onFocusChanged and onTextChanged both go
 * through updateClearIcon, which also sets the flag that onTouchEvent tests.
 */
package com.constructor.downcc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button on the right. The button shows while the field has focus and holds
 * text; tapping it empties the field. The left, top and bottom drawables of the layout are kept,
 * and a right drawable from the layout is shown whenever the clear button is not.
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * The bounds are fixed in init because setCompoundDrawables uses a drawable's existing bounds
     * and does not size it.
     */
    private Drawable mClearDrawable;
    /**
     * The layout's right drawable at construction, put back whenever the clear icon hides; null if
     * the layout had none.
     */
    private Drawable mRightDrawable;
    /**
     * True while the clear icon is shown; onTouchEvent clears only then.
     */
    private boolean mClearVisible;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRightDrawable = getCompoundDrawables()[2];
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // 20 dp in pixels, rounded: at density 3.0 this is 60 px.
        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the TextView constructor, before init has run.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        // Skips setCompoundDrawables, which lays the view out again, when both the flag and the
        // drawable on screen already match.
        if (visible == mClearVisible && getCompoundDrawables()[2] == (visible ? mClearDrawable : mRightDrawable)) {
            return;
        }
        mClearVisible = visible;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom are read again, so drawables set on them after construction survive
        // the swap.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : mRightDrawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearVisible && event.getAction() == MotionEvent.ACTION_UP) {
            // The right padding counts as part of the button.
            int left = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            // Only x is tested, so a release anywhere along the full height of that strip counts.
            // setText("") fires onTextChanged, which hides the icon again.
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * A popup is a FrameLayout. show() inflates getImplLayoutId() into it (once), puts it on a
 * full-screen layer with a dim background added to the activity's DecorView (as XPopup 1.x does,
 * so its views are found through the activity and drawn with it), calls onCreate() once and then
 * onShow(). CenterPopupView is centred, BottomPopupView sits at the bottom and
 * PartShadowPopupView sits below PopupInfo.atView (the dim layer starts there too).
 * Touching the dim layer dismisses when dismissOnTouchOutside; the back key (dispatched to the
 * window as a KeyEvent) dismisses when dismissOnBackPressed. dismiss() removes the layer and calls
 * onDismiss(). Everything runs at once, with no animation.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout layer;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true); // touches inside the popup do not reach the dim layer
    }

    /** Layout inflated into the popup; 0 means the subclass adds its views itself in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (layer != null) return this;
        ViewGroup decor = (ViewGroup) activityOf(getContext()).getWindow().getDecorView();
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        layer = new FrameLayout(getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) dismiss();
                return true;
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed
                        && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed())) {
                    dismiss();
                }
                return true;
            }
        };
        layer.setBackgroundColor(0x7F000000);
        layer.setFocusableInTouchMode(true);
        FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params;
        if (this instanceof BottomPopupView) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (this instanceof PartShadowPopupView) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            if (popupInfo.atView != null) {
                int[] at = new int[2], top = new int[2];
                popupInfo.atView.getLocationInWindow(at);
                decor.getLocationInWindow(top);
                layerParams.topMargin = at[1] - top[1] + popupInfo.atView.getHeight();
            }
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        layer.addView(this, params);
        decor.addView(layer, layerParams);
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated();
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow();
        layer.requestFocus();
        EditText editText = popupInfo.autoOpenSoftInput ? firstEditText(this) : null;
        if (editText != null) {
            editText.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        return this;
    }

    public void dismiss() {
        if (layer == null) return;
        KeyboardUtils.hideSoftInput(this);
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        layer.removeView(this);
        layer = null;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    /**
     * Centred popups are at most 86% of the screen wide (exactly that when their layout asks for
     * match_parent); PopupInfo.maxHeight caps every popup.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        if (this instanceof CenterPopupView) {
            maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
            if (getChildCount() > 0 && getChildAt(0).getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, popupInfo.maxHeight));
    }

    private static int cap(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec;
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("An XPopup popup needs an Activity context");
    }
}

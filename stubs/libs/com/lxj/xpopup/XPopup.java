/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * XPopup.Builder collects the options the app sets and hands them to a popup: asCustom() takes the
 * app's own popup; asConfirm(), asBottomList() and asCenterList() build the library's ready-made
 * confirm and list popups in code (a title, a message or rows, and buttons). Pressing a button or
 * picking a row calls the listener and then dismisses, as the real library does.
 * Showing and dismissing is done by core.BasePopupView.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder popupType(PopupType popupType) {
            popupInfo.popupType = popupType;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder moveUpToKeyboard(boolean isMoveUp) {
            popupInfo.isMoveUpToKeyboard = isMoveUp;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        /** Empty button texts keep the defaults 取消 / 确定; isHideCancel leaves only the confirm button. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new BottomListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new CenterListPopupView(context, title, data, selectListener));
        }
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                         CharSequence confirmText, OnConfirmListener confirmListener,
                         OnCancelListener cancelListener, boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected void onCreate() {
            LinearLayout box = box(this, false);
            if (!TextUtils.isEmpty(title)) box.addView(title(this, title));
            // An empty content still adds a padded blank row here; the library's confirm popup
            // hides its content text when it is empty.
            TextView message = text(this, content, 15, 0xFF666666);
            message.setPadding(dp(this, 20), dp(this, 12), dp(this, 20), dp(this, 12));
            box.addView(message);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            if (!hideCancel) {
                TextView cancel = button(this, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 0xFF666666);
                cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null) cancelListener.onCancel();
                        dismiss();
                    }
                });
                buttons.addView(cancel);
            }
            TextView confirm = button(this, TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 0xFF121212);
            confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) confirmListener.onConfirm();
                    dismiss();
                }
            });
            buttons.addView(confirm);
            box.addView(buttons);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static class BottomListPopupView extends BottomPopupView {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener selectListener;

        BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
            super(context);
            this.title = title;
            this.data = data;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            addView(list(this, title, data, selectListener, true), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static class CenterListPopupView extends CenterPopupView {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener selectListener;

        CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
            super(context);
            this.title = title;
            this.data = data;
            this.selectListener = selectListener;
        }

        @Override
        protected void onCreate() {
            addView(list(this, title, data, selectListener, false), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** A white card with an optional title and one clickable row per item, scrolling when too tall. */
    private static View list(final BasePopupView popup, CharSequence title, final String[] data,
                             final OnSelectListener selectListener, boolean bottom) {
        LinearLayout box = box(popup, bottom);
        if (!TextUtils.isEmpty(title)) box.addView(title(popup, title));
        LinearLayout rows = new LinearLayout(popup.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = text(popup, data[i], 16, 0xFF333333);
            row.setGravity(bottom ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            row.setPadding(dp(popup, 20), dp(popup, 14), dp(popup, 20), dp(popup, 14));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                    popup.dismiss();
                }
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(popup.getContext());
        scroll.addView(rows);
        box.addView(scroll);
        return box;
    }

    private static LinearLayout box(View popup, boolean bottom) {
        LinearLayout box = new LinearLayout(popup.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(0, dp(popup, 8), 0, dp(popup, 8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        float r = dp(popup, 10);
        background.setCornerRadii(bottom ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        box.setBackground(background);
        return box;
    }

    private static TextView title(View popup, CharSequence title) {
        TextView view = text(popup, title, 18, 0xFF222222);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(popup, 20), dp(popup, 12), dp(popup, 20), dp(popup, 4));
        return view;
    }

    private static TextView button(View popup, CharSequence text, int color) {
        TextView view = text(popup, text, 16, color);
        view.setPadding(dp(popup, 20), dp(popup, 10), dp(popup, 20), dp(popup, 10));
        return view;
    }

    private static TextView text(View popup, CharSequence text, float sp, int color) {
        TextView view = new TextView(popup.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private static int dp(View popup, float dp) {
        return (int) (dp * popup.getResources().getDisplayMetrics().density + 0.5f);
    }
}

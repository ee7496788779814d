/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers. A picker is a panel at the bottom of the activity's window
 * over a dim layer: a bar with the cancel button, the title and the submit button (tagged
 * "cancel" and "submit"), and below it one wheel per column. A wheel here is a plain scrolling
 * list whose tapped row becomes the picked one (shown in bold, the title colour). Submit reports
 * the picks and closes; cancel, and a touch outside when cancelable, close without reporting.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    protected final TextView submit;
    private final FrameLayout layer;

    BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        layer = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && BasePickerView.this.options.cancelable) dismiss();
                return true;
            }
        };
        layer.setBackgroundColor(0x7F000000);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.textContentCancel, options.textSizeSubmitCancel, options.textColorCancel);
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(options.textContentTitle, options.textSizeTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        submit = text(options.textContentConfirm, options.textSizeSubmitCancel, options.textColorConfirm);
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        wheels = new LinearLayout(context);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Reports the picks to the listener. */
    protected abstract void returnData();

    public void show() {
        // The panel appears at once and nothing here handles the back key, unlike the library,
        // which slides the panel in and by default closes it on back.
        if (layer.getParent() == null) {
            ((ViewGroup) activityOf(options.context).getWindow().getDecorView()).addView(layer,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // Removes the panel at once; the library first plays a slide-out animation and removes the
        // panel when that animation ends.
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }

    /** Adds a wheel column; onPick runs with the row index each time a row is tapped. */
    protected Wheel addWheel(OnPick onPick) {
        Wheel wheel = new Wheel(options.context, onPick);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    protected interface OnPick {
        void onPick(int index);
    }

    protected class Wheel extends ScrollView {
        private final LinearLayout rows;
        private final OnPick onPick;
        int selected;

        Wheel(Context context, OnPick onPick) {
            super(context);
            this.onPick = onPick;
            rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            addView(rows);
        }

        void setItems(List<String> labels, int selected) {
            rows.removeAllViews();
            this.selected = Math.max(0, Math.min(selected, labels.size() - 1));
            for (int i = 0; i < labels.size(); i++) {
                final int index = i;
                TextView row = text(labels.get(i), options.textSizeContent, i == this.selected ? options.textColorTitle : 0xFFA8A8A8);
                row.setGravity(Gravity.CENTER);
                if (i == this.selected) row.setTypeface(Typeface.DEFAULT_BOLD);
                row.setOnClickListener(v -> onPick.onPick(index));
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(dp(16), dp(10), dp(16), dp(10));
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A picker needs an Activity context");
    }
}

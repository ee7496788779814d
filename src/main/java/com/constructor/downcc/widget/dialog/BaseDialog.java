/*
 * Styles every dialog the same way in two steps: the constructor drops the title and clears the
 * window background, and onStart resizes the window each time the dialog is shown.
 */
package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Common style of the app's dialogs: no title, a transparent window background (the layout draws
 * its own card) and 85% of the screen width. Subclasses call setContentView and
 * ButterKnife.bind(this) in onCreate.
 */
public class BaseDialog extends Dialog {

    /**
     * The simple name of the concrete subclass, for log tags.
     */
    protected String TAG = getClass().getSimpleName();

    public BaseDialog(Activity activity) {
        super(activity);
        // Set here, before any setContentView of a subclass installs the window decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Applied on every show. On a 1080 px wide screen the dialog is 918 px wide, and its
            // height follows the content.
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}

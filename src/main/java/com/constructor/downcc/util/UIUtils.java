/*
 * Two main-thread helpers: running a task later on the main Looper, and hiding the soft keyboard
 * for a view's window.
 */
package com.constructor.downcc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIUtils {

    /**
     * Runs task on the main thread after delayMillis.
     */
    public static void postTaskDelay(Runnable task, int delayMillis) {
        // The task runs on the UI thread even when posted from a worker thread. No handle is kept,
        // so the post can't be cancelled from here.
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * 隐藏软键盘；view is any view of the window holding the focus (e.g. the decor view).
     */
    public static void hideInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the window token is used, so any view attached to the focused window works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

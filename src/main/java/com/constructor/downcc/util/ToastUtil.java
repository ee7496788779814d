/*
 * Shows short or long toasts from any thread through one private helper, always on the application
 * context so that no activity is held.
 */
package com.constructor.downcc.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.constructor.downcc.MyApplication;

/**
 * Toasts with the application context. Callable from any thread: off the main thread the toast is
 * posted to the main Looper.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Comparing loopers tells whether the caller is on the main thread. A background thread
        // usually has no Looper, and Toast.makeText throws there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, duration).show();
        } else {
            // Posted toasts run after the main thread's current work, in the order they were
            // posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, duration).show();
                }
            });
        }
    }
}

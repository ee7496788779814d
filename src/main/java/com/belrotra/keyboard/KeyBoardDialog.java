/*
 * Shows a keyboard in a bottom-anchored dialog and hands the keyboard view to a subclass, which
 * points it at its own input. The dialog and the keyboard view are built on the first open() and
 * reused on every later open, so both listeners and the keyboard keep working across shows. The
 * finish button dismisses first and then calls the subclass's onFinish, which reads the result
 * from the subclass's view; the hide button only dismisses.
 */
package com.belrotra.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The keyboard layout (R.layout.keyboard_key_board_popu) in a dialog at the bottom of the screen,
 * driven by a PhoneInputKeyboardView. "完成" calls onFinish and closes it, "收起" only closes it.
 */
abstract class KeyBoardDialog {
    protected final Activity activity;
    protected PhoneInputKeyboardView keyboardView;
    /**
     * Null until the first open(); after that it holds the one dialog that every later show
     * reuses.
     */
    private Dialog dialog;

    KeyBoardDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the dialog and returns the keyboard to point at the input. */
    protected PhoneInputKeyboardView open() {
        // This branch builds the view, the listeners and the window settings only once, so a
        // subclass must not expect a fresh keyboard per show.
        if (dialog == null) {
            View root = LayoutInflater.from(activity).inflate(R.layout.keyboard_key_board_popu, null);
            keyboardView = new PhoneInputKeyboardView(activity, root);
            root.findViewById(R.id.keyboard_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog field is always set by the time a click can happen, because the
                    // listener only runs after dialog.show() below.
                    dialog.dismiss();
                    onFinish();
                }
            });
            root.findViewById(R.id.keyboard_back_hide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.keyboard_popupAnimation);
            // A dim amount of zero leaves the screen behind the keyboard undarkened, so the field
            // being typed into stays fully visible.
            window.setDimAmount(0f);
        }
        dialog.show();
        return keyboardView;
    }

    /**
     * Runs after the dialog is dismissed by the finish button, never by the hide button.
     */
    protected abstract void onFinish();
}

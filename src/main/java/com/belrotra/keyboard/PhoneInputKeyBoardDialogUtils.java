/*
 * Connects a PhoneInputView to the shared keypad dialog and reports its text to the listener when
 * the finish button is pressed.
 */
package com.belrotra.keyboard;

import android.app.Activity;

/**
 * The phone keypad for a PhoneInputView: keys go into its cells one by one.
 */
public class PhoneInputKeyBoardDialogUtils extends KeyBoardDialog {
    private PhoneInputView phoneInputView;
    private OnKeyboardFinishListener listener;

    public interface OnKeyboardFinishListener {
        void onFinish(String number);
    }

    public PhoneInputKeyBoardDialogUtils(Activity activity) {
        super(activity);
    }

    public void setOnKeyboardFinishListener(OnKeyboardFinishListener listener) {
        this.listener = listener;
    }

    public void show(PhoneInputView view) {
        // Kept so that onFinish can read the number from this view later.
        phoneInputView = view;
        open().showKeyboard(view);
    }

    @Override
    protected void onFinish() {
        if (listener != null) {
            // With no listener set, pressing finish only closes the dialog.
            listener.onFinish(phoneInputView.getText());
        }
    }
}

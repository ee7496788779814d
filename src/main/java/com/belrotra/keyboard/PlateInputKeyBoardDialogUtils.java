/*
 * Connects a LicensePlateView to the shared keyboard dialog through a hidden EditText. The
 * keyboard types into the EditText, a watcher copies each change into the plate's cells, and the
 * finish button reports the plate's joined text to the listener.
 */
package com.belrotra.keyboard;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The plate keyboard for a LicensePlateView: it opens on the provinces, turns to letters and
 * digits after the first character, and shows what is typed in the plate's cells.
 */
public class PlateInputKeyBoardDialogUtils extends KeyBoardDialog {
    private LicensePlateView plateView;
    private OnKeyboardFinishListener listener;

    public interface OnKeyboardFinishListener {
        void onFinish(String inputText);
    }

    public PlateInputKeyBoardDialogUtils(Activity activity) {
        super(activity);
    }

    public void setOnKeyboardFinishListener(OnKeyboardFinishListener listener) {
        this.listener = listener;
    }

    public void show(final LicensePlateView view) {
        plateView = view;
        // Each show gets a new EditText, so text typed in an earlier show survives only through
        // the plate view.
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // The cap matches the eight cells, so a ninth key press is dropped rather than shown.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LicensePlateView.MAX_LENGTH)});
        input.setText(view.getText());
        // Putting the cursor at the end makes new keys append to the existing plate text.
        input.setSelection(input.length());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change rewrites all the cells, which also moves the highlight to the next
                // empty cell.
                view.setText(s.toString());
            }
        });
        open().showKeyboard(input);
    }

    @Override
    protected void onFinish() {
        if (listener != null) {
            // The plate view, not the EditText, is read, so the result is the cells joined with
            // each cell's text trimmed.
            listener.onFinish(plateView.getText());
        }
    }
}

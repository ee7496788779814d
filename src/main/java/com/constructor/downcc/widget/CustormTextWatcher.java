package com.constructor.downcc.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field below a limit: an edit that makes the number reach the limit, or that is no
 * number, is undone. Callers override afterTextChanged to take the value.
 */
public class CustormTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int limit;
    private String before;

    public CustormTextWatcher(EditText editText, int limit) {
        this.editText = editText;
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text) || text.equals(this.before)) {
            return;
        }
        boolean ok;
        try {
            ok = Double.parseDouble(text) < limit;
        } catch (NumberFormatException e) {
            ok = false;
        }
        if (!ok) {
            editText.setText(this.before);
            editText.setSelection(editText.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

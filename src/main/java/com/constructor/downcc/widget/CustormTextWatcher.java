/*
 * Checks each edit of a number field against an exclusive limit. This watcher records the text
 * before the edit and flags a refusal in onTextChanged. The inner watcher, registered in the
 * constructor, puts the recorded text back in afterTextChanged. The refused flag and the before
 * text are the state the two share. The instance must itself be added to the same EditText after
 * construction for the check to run.
 */
package com.constructor.downcc.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field below a limit: an edit that makes the number reach the limit, or that is no
 * number, is undone. Callers override afterTextChanged to take the value; the undo is done in place
 * by a watcher added before this one, so their afterTextChanged sees the kept text.
 */
public class CustormTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int limit;
    /**
     * The text as it stood before the current edit; this is what a refused edit is rolled back to.
     */
    private String before;
    /**
     * Set by onTextChanged and cleared by the inner watcher once the rollback is done.
     */
    private boolean refused;

    public CustormTextWatcher(EditText editText, int limit) {
        this.editText = editText;
        this.limit = limit;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (refused) {
                    refused = false;
                    // refused is cleared before replace because replace runs the watchers again on
                    // the restored text.
                    s.replace(0, s.length(), CustormTextWatcher.this.before);
                    // Puts the cursor at the end of the restored text.
                    CustormTextWatcher.this.editText.setSelection(s.length());
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().trim();
        // Empty text always passes, so the field can be cleared. Text equal to the previous value
        // is not checked again.
        if (TextUtils.isEmpty(text) || text.equals(this.before)) {
            return;
        }
        boolean ok;
        try {
            // The limit is exclusive: with limit 100, "99.5" is kept and "100" is undone. "1e2"
            // parses as 100 and is undone, and "-" fails to parse and is undone.
            ok = Double.parseDouble(text) < limit;
        } catch (NumberFormatException e) {
            ok = false;
        }
        refused = !ok;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

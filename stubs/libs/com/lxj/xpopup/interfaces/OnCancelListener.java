/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * Called when the cancel button of XPopup.Builder.asConfirm(...) is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}

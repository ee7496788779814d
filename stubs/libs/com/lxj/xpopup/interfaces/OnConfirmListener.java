/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * Called when the confirm button of XPopup.Builder.asConfirm(...) is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

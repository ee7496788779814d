/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * Popup lifecycle callback given to XPopup.Builder.setPopupCallback(): onCreated() once after the
 * first inflation, beforeShow() and onShow() on every show(), onDismiss() on every dismiss().
 * onBackPressed() returning true keeps the popup open on the back key.
 */
package com.lxj.xpopup.interfaces;

public class SimpleCallback {
    public void onCreated() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}

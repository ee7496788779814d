/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * A popup shown full-width at the bottom of the screen (see BasePopupView for how it is shown).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}

/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * A popup shown in the middle of the screen (see BasePopupView for how it is shown).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

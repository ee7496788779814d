/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * A full-width popup shown just below the Builder's atView; only the screen below that view is
 * dimmed, so the views above it (the filter bar) stay usable (see BasePopupView).
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}

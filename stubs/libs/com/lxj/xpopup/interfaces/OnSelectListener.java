/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * Called with the index and text of the row picked in asBottomList / asCenterList.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

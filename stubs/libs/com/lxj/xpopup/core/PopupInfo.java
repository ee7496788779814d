/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * PopupInfo carries the options set on XPopup.Builder over to the popup it builds, as in the
 * real library. Only the options the app's code sets are here.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** PartShadowPopupView sits just below this view. */
    public View atView;
    /** Kept but not used: the popup's class decides where it goes, as in asCustom of the real library. */
    public PopupType popupType;
    /** When true the first EditText in the popup gets the focus and the soft keyboard. */
    public boolean autoOpenSoftInput = false;
    /** Kept but not used: this stand-in never moves a popup for the keyboard. */
    public boolean isMoveUpToKeyboard = true;
    /** Largest height of the popup in pixels; 0 means no limit. */
    public int maxHeight;
    public SimpleCallback xPopupCallback;
}

/*
 * Stand-in for XPopup (com.lxj:xpopup 1.x), written for this project from its callers.
 * Popup kinds that can be named on XPopup.Builder.popupType(); the app only names Center.
 */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center
}

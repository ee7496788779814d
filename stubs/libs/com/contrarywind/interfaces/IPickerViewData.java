/*
 * Stand-in for Android-PickerView's IPickerViewData (not served): an item of a picker wheel,
 * shown by its text. Written for this project from its callers.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

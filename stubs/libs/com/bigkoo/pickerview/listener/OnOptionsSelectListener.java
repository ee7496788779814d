/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers: the positions picked on the three wheels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

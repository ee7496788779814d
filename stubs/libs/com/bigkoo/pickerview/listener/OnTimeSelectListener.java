/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers: the time picked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

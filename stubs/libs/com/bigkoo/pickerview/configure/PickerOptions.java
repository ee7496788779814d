/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers. The options a builder collects for its picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "", textContentConfirm = "确定", textContentCancel = "取消";
    public int textColorTitle = 0xFF000000, textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    /** Whether a touch outside the picker closes it. */
    public boolean cancelable = true;
    /** Kept but not used: this picker always sits at the bottom of the screen. */
    public boolean isDialog;
    /** Kept but not used: the wheels are plain lists, which do not wrap around. */
    public boolean cyclic, isCenterLabel;
    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Earliest and latest time the time picker gives; null is no limit. */
    public Calendar startDate, endDate;
}

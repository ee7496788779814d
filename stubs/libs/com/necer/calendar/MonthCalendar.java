/*
 * Stand-in for NCalendar (com.necer.ncalendar), written for this project from its callers:
 * the calendar that shows one month at a time (see BaseCalendar).
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {
    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

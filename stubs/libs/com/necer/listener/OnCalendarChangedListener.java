/*
 * Stand-in for NCalendar (com.necer.ncalendar), written for this project from its callers:
 * told the year and month shown and the date picked.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}

/*
 * Stand-in for NCalendar (com.necer.ncalendar), written for this project from its callers:
 * how days are picked.
 */
package com.necer.enumeration;

public enum SelectedModel {
    SINGLE_SELECTED
}

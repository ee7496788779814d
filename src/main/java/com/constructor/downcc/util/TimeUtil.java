/*
 * Converts between epoch milliseconds, date strings and Date objects, creating a new
 * SimpleDateFormat on every call. getTimeFormat(String) accepts whichever form a time arrives in
 * and re-renders it in the caller's pattern.
 */
package com.constructor.downcc.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formatting and parsing use the device's default time zone.
 */
public class TimeUtil {

    /**
     * Patterns tried, longest first, when a time string is not a millisecond number.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd"
    };

    /**
     * A null date gives "".
     */
    public static String getTimeFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * time is either epoch millis ("1614902400000") or a date string such as "2021-03-05 08:05:00",
     * "2021-03-05 08:05" or "2021-03-05". Null or empty gives ""; a string that fits none of these
     * is returned unchanged.
     */
    public static String getTimeFormat(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        // A digits-only string is taken as epoch millis and formatted in the device's time zone.
        if (value.matches("\\d+")) {
            return getDateToString(Long.parseLong(value), pattern);
        }
        // The order matters because parse(String) stops at the end of its pattern and ignores any
        // trailing text. Trying "yyyy-MM-dd" first would read "2021-03-05 08:05" as midnight, so
        // the longest pattern that fits wins.
        for (String parsePattern : PARSE_PATTERNS) {
            try {
                Date date = new SimpleDateFormat(parsePattern).parse(value);
                return getTimeFormat(date, pattern);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // The original, untrimmed input comes back, so an unparseable value is shown as given.
        return time;
    }

    /**
     * 字符串转时间戳（毫秒）。Null or text that does not match the pattern gives 0.
     */
    public static long getStringToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Text that matches the pattern only at its start still succeeds: with "yyyy-MM-dd",
            // "2021-03-05 08:05" gives the millis of that day's midnight.
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 时间戳（毫秒）转字符串
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milliseconds));
    }
}

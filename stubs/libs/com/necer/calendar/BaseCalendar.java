/*
 * Stand-in for NCalendar (com.necer.ncalendar), written for this project from its callers.
 * A calendar view: a header with the month shown and arrows to the months before and after, and a
 * grid of that month's days, seven to a row from Monday. One day is picked at a time (today at
 * first); picking a day, or turning to another month (which picks the same day number there),
 * tells the listener, and so does the first pick once a listener is set. Each day's cell is
 * tagged with its date as yyyy-MM-dd.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int PICKED = 0xFF3CBEA0;
    private LocalDate picked = new LocalDate();
    private OnCalendarChangedListener listener;
    private final TextView title;
    private final LinearLayout grid;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(cell(context, "<", v -> pick(picked.minusMonths(1))));
        title = cell(context, "", null);
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(title);
        header.addView(cell(context, ">", v -> pick(picked.plusMonths(1))));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String day : WEEK) {
            week.addView(cell(context, day, null));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        draw();
    }

    public void setSelectedMode(SelectedModel model) {
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(this::report);
    }

    private void pick(LocalDate date) {
        picked = date;
        draw();
        report();
    }

    private void report() {
        if (listener != null) {
            listener.onCalendarChange(this, picked.getYear(), picked.getMonthOfYear(), picked);
        }
    }

    private void draw() {
        Context context = getContext();
        title.setText(picked.getYear() + "年" + picked.getMonthOfYear() + "月");
        grid.removeAllViews();
        LocalDate first = picked.withDayOfMonth(1);
        LocalDate day = first.minusDays(first.getDayOfWeek() - 1);
        while (day.getMonthOfYear() == picked.getMonthOfYear() || day.isBefore(first)) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                final LocalDate date = day;
                boolean inMonth = date.getMonthOfYear() == picked.getMonthOfYear();
                TextView cell = cell(context, inMonth ? String.valueOf(date.getDayOfMonth()) : "", inMonth ? v -> pick(date) : null);
                if (inMonth) {
                    cell.setTag(date.toString());
                }
                if (date.equals(picked)) {
                    cell.setBackgroundColor(PICKED);
                    cell.setTextColor(Color.WHITE);
                }
                row.addView(cell);
            }
            grid.addView(row);
        }
    }

    private static TextView cell(Context context, String text, View.OnClickListener click) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 8, 0, 8);
        cell.setTextColor(0xFF0C0C0C);
        if (click != null) {
            cell.setOnClickListener(click);
        }
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}

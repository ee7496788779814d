/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x, not served), written
 * for this project from its callers. One wheel for each of year, month, day, hour, minute and
 * second that the options' type shows; the picked time stays within the range date.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Wheel[] columns = new Wheel[6];
    private Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            if (options.type[i]) columns[i] = addWheel(index -> {
                // The day is kept within the new month (31 January, then February, gives the 28th or 29th).
                int day = column == 2 ? 1 + index : date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                if (column != 2) date.set(FIELDS[column], first(column) + index);
                date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            });
        }
        refresh();
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        refresh();
    }

    private int first(int column) {
        if (column == 0) return options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR);
        return column == 2 ? 1 : date.getActualMinimum(FIELDS[column]);
    }

    private void refresh() {
        if (options.startDate != null && date.before(options.startDate)) date = (Calendar) options.startDate.clone();
        if (options.endDate != null && date.after(options.endDate)) date = (Calendar) options.endDate.clone();
        for (int i = 0; i < 6; i++) {
            if (columns[i] == null) continue;
            // Only the year wheel follows the range date; the other wheels always list their
            // field's whole span, and a pick past a bound is pulled back to that bound, whereas
            // the library shortens those wheels in the first and last years.
            int last = i == 0 ? (options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR))
                    : date.getActualMaximum(FIELDS[i]);
            List<String> labels = new ArrayList<>();
            for (int v = first(i); v <= last; v++) labels.add(String.valueOf(i == 1 ? v + 1 : v));
            columns[i].setItems(labels, date.get(FIELDS[i]) - first(i));
        }
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date.getTime(), submit);
    }
}

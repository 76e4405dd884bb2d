// Stand-in for Bigkoo's Android-PickerView (not served by any registry): the date/time picker. One
// column per shown field (year, month, day, hours, minutes, seconds), each value followed by its
// label; the picked time is kept inside the range date and reported on submit.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        clamp();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis((date == null ? Calendar.getInstance() : date).getTimeInMillis());
        clamp();
        if (isShowing()) {
            wheels.removeAllViews();
            buildWheels();
        }
    }

    @Override
    protected void buildWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            int min;
            int max;
            if (field == Calendar.YEAR) {
                // Without a range this stub offers 100 years either side of the shown date, a
                // window that moves with it; the library, given no range, keeps a fixed span of
                // years.
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
            } else {
                min = date.getActualMinimum(field);
                max = date.getActualMaximum(field);
            }
            columns[i] = addColumn(min, max, date.get(field), labelled(min, max, field, options.labels[i]));
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, newVal);
                    clamp();
                    wheels.removeAllViews();
                    buildWheels();
                }
            });
        }
    }

    private static String[] labelled(int min, int max, int field, String label) {
        String[] values = new String[Math.max(min, max) - min + 1];
        for (int v = min; v <= Math.max(min, max); v++) {
            int shown = field == Calendar.MONTH ? v + 1 : v;
            values[v - min] = shown + (label == null ? "" : label);
        }
        return values;
    }

    @Override
    protected void returnData(View submit) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] != null) {
                set(FIELDS[i], columns[i].getValue());
            }
        }
        clamp();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), submit);
        }
    }

    /**
     * Sets one field; a day past the end of the new month becomes its last day (31 January moved
     * to February gives 28 or 29 February, not a day in March).
     */
    private void set(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(field, value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(field, value);
        }
    }

    private void clamp() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}

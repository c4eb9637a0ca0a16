// Stand-in for Android-PickerView (small replacement): date/time picker; the dialog shows one
// NumberPicker per enabled field (tags "year", "month", "day", "hour", "minute", "second"), starts
// at now (then at the last choice) and reports the confirmed Date; hidden fields keep that start.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar chosen;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void fill(final LinearLayout content) {
        Calendar start = chosen != null ? (Calendar) chosen.clone() : Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, start.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < TAGS.length; i++) {
            if (i < type.length && type[i]) {
                int value = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                addPicker(content, TAGS[i], ranges[i][0], ranges[i][1], value).setOnValueChangedListener((p, o, n) -> {
                    NumberPicker day = content.findViewWithTag("day");
                    if (day != null) {
                        day.setMaxValue(read(content).getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                });
            }
        }
        chosen = start;
    }

    /** The start calendar with the shown fields taken from the pickers (day clamped to the month). */
    private Calendar read(View content) {
        Calendar c = (Calendar) chosen.clone();
        NumberPicker day = content.findViewWithTag("day");
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < TAGS.length; i++) {
            NumberPicker p = content.findViewWithTag(TAGS[i]);
            if (p != null && i != 2) {
                c.set(FIELDS[i], p.getValue() - (i == 1 ? 1 : 0));
            }
        }
        int d = day != null ? day.getValue() : chosen.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void confirm(View content) {
        chosen = read(content);
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), content);
        }
    }
}

// Stand-in for Android-PickerView 4.x in this project: picks a date/time on up to six wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * One wheel per enabled type flag, starting at the given date clamped into range; day's maximum
 * follows the chosen month, and submit clamps again.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        Calendar date = initial();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel(parent, mOptions.labels[i]);
            // Only the year wheel follows the range here; the library also narrows the other
            // wheels at its ends.
            wheel.setMinValue(i == 0 && mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : MIN[i]);
            wheel.setMaxValue(i == 0 && mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : MAX[i]);
            wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), date.get(FIELDS[i]) + (i == 1 ? 1 : 0))));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            mWheels[i] = wheel;
        }
        updateDays();
    }

    private void updateDays() {
        if (mWheels[2] != null) {
            Calendar month = selected(false);
            mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private Calendar selected(boolean withDay) {
        Calendar c = (Calendar) initial().clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && (i != 2 || withDay)) {
                c.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        return c;
    }

    /** The screen's date within its range: hidden wheels keep its fields. */
    private Calendar initial() {
        return within(mOptions.date != null ? mOptions.date : Calendar.getInstance());
    }

    private Calendar within(Calendar c) {
        if (mOptions.startDate != null && c.before(mOptions.startDate)) {
            return mOptions.startDate;
        }
        return mOptions.endDate != null && c.after(mOptions.endDate) ? mOptions.endDate : c;
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.timeSelectListener.onTimeSelect(within(selected(true)).getTime(), v);
    }
}

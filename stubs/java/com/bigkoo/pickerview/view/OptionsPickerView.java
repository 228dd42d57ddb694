// Stand-in for Android-PickerView 4.x in this project: picks up to three linked options.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Shows a second and third wheel only when their lists are passed; each change on the first two
 * wheels refills the later ones from the selected entries, and submit reports the three indices, 0
 * for absent wheels.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> mOptions1;
    private List<? extends List<T>> mOptions2;
    private List<? extends List<? extends List<T>>> mOptions3;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        mWheel1 = addWheel(parent, null);
        mWheel2 = mOptions2 == null ? null : addWheel(parent, null);
        mWheel3 = mOptions3 == null ? null : addWheel(parent, null);
        fill(mWheel1, mOptions1);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> linkWheels();
        mWheel1.setOnValueChangedListener(listener);
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(listener);
        }
        linkWheels();
    }

    private void linkWheels() {
        if (mWheel2 != null) {
            fill(mWheel2, item(mOptions2, mWheel1));
        }
        if (mWheel3 != null) {
            fill(mWheel3, item(item(mOptions3, mWheel1), mWheel2));
        }
    }

    private static List<?> item(List<?> lists, NumberPicker wheel) {
        return wheel.getValue() < lists.size() ? (List<?>) lists.get(wheel.getValue()) : Collections.emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(value(mWheel1), value(mWheel2), value(mWheel3), v);
    }
}

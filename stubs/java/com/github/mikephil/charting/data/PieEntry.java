// Stand-in for MPAndroidChart 3.1 in this project.
package com.github.mikephil.charting.data;

/**
 * Extends no Entry class, unlike MPAndroidChart's PieEntry.
 */
public class PieEntry {
    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}

// Stand-in for MPAndroidChart 3.1 in this project.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace, mSelectionShift = 18f;

    /**
     * The label argument is dropped here, whereas the library keeps it as the data set's label.
     */
    public PieDataSet(List<PieEntry> values, String label) {
        mEntries = values;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shiftDp) {
        mSelectionShift = shiftDp;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF8CEAFF : mColors.get(index % mColors.size());
    }
}

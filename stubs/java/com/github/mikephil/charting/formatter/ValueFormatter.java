// Stand-in for MPAndroidChart 3.1 in this project.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}

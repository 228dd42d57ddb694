// Stand-in for MPAndroidChart 3.1 in this project: marks one highlighted entry.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;

    public Highlight(float x) {
        mX = x;
    }

    public float getX() {
        return mX;
    }
}

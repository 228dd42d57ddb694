// Stand-in for MPAndroidChart 3.1 in this project.
package com.github.mikephil.charting.components;

public class Description {
    private boolean mEnabled = true;
    /**
     * Empty by default, unlike the library, whose description starts as "Description Label".
     */
    private String mText = "";

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}

/*
 * Adjusts a BottomNavigationView so that every item always shows its label and items no longer
 * shift sideways when selected. This works for any number of items.
 */
package com.raltevex.abroad.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewHelper {

    //去掉超过3个item时的位移动画, 每项都显示文字 (material 1.0.0 exposes both as setters)
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}

/*
 * Converts between dp and pixels using the density of the given context, rounding to the nearest
 * pixel.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    public static int sScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    //dp转px
    public static int dip2px(int dp, Context context) {
        return getPxByDp((float) dp, context);
    }

    public static int getPxByDp(float dp, Context context) {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //px转dp
    public static int getDpByPx(int px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

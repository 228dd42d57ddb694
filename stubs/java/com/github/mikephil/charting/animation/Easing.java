// Stand-in for MPAndroidChart 3.1 in this project.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Only this one easing curve is defined here, unlike the library's full set of curves.
 */
public class Easing {
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        return t < 1f ? 0.5f * t * t : -0.5f * ((t - 1f) * (t - 3f) - 1f);
    };

    public interface EasingFunction extends TimeInterpolator {
    }
}

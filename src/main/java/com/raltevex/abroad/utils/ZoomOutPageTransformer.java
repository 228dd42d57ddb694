/*
 * Shrinks ViewPager pages as they move away from the center and keeps pages outside the visible
 * range at 90% size.
 */
package com.raltevex.abroad.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    // ViewPager页面缩放比例
    private static final float MIN_SCALE = 0.9F;
    // ViewPager页面透明度
    private static final float MIN_ALPHA = 0.5F;
    private static final float defaultScale = 0.9f; //view缩小时占原来的百分比 (范围：0 < defaultScale < 1)

    @Override
    public void transformPage(View view, float position) {
        int w = view.getWidth();
        int h= view.getHeight();
        if (position < -1) {
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        } else if (position <= 1) {

            // Scale falls with distance but never below 0.9. Example: position 0.05 gives 0.95,
            // while 0.5 or more gives 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = h * (1 - scaleFactor) / 2;
            float horzMargin = w * (1 - scaleFactor) / 2;
            // Pages left of center shift right, and pages right of center shift left, by the
            // horizontal shrink margin minus half the vertical one. Example: a 1000 by 1000 page
            // at scale 0.9 has both margins at 50, so a right-hand page moves by -25 pixels.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        }
    }
}

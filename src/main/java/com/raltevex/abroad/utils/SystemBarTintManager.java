/*
 * Adds two hidden full-width views to the window's decor view, one at the top sized to the status
 * bar and one at the bottom sized to the navigation bar. The setters show or hide each view, and
 * only the top one can be given a background.
 */
package com.raltevex.abroad.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the translucent status and navigation bars by laying a coloured view under each of them.
 */
public class SystemBarTintManager {
    private final View mStatusBarTintView;
    private final View mNavBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = addTintView(activity, decorView, "status_bar_height", Gravity.TOP);
        mNavBarTintView = addTintView(activity, decorView, "navigation_bar_height", Gravity.BOTTOM);
    }

    /**
     * The height comes from the platform dimension resource of that name; if the lookup finds no
     * id, the view has zero height.
     */
    private static View addTintView(Activity activity, ViewGroup decorView, String heightName, int gravity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(heightName, "dimen", "android");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                id > 0 ? res.getDimensionPixelSize(id) : 0, gravity);
        View view = new View(activity);
        view.setLayoutParams(params);
        // Hidden until the matching setter enables it.
        view.setVisibility(View.GONE);
        decorView.addView(view);
        return view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        mNavBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}

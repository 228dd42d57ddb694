package com.raltevex.abroad.views.widget.menupopover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popup whose content is inflated from a layout; tapping outside closes it.
 */
public class MenuPopover extends PopupWindow {

    public MenuPopover(Context context, int layoutResId, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutResId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        setOutsideTouchable(true);
    }
}

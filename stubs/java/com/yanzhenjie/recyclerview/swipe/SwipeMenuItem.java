// Stand-in for SwipeRecyclerView's old .swipe package in this project.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SwipeMenuItem {
    private final Context mContext;
    String text;
    int background, textColor, width, height;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setBackgroundColorResource(int color) {
        background = ContextCompat.getColor(mContext, color);
        return this;
    }

    public SwipeMenuItem setTextColorResource(int color) {
        textColor = ContextCompat.getColor(mContext, color);
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }
}

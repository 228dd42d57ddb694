// Stand-in for SwipeRecyclerView's old .swipe package in this project.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mWidth, mHeight;

    public DefaultItemDecoration(int color, int width, int height) {
        mPaint.setColor(color);
        mWidth = Math.max(width, 0);
        mHeight = Math.max(height, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets the same right and bottom gaps wherever it sits; the library's decoration
        // sets offsets by row, column and orientation.
        outRect.set(0, 0, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mWidth, child.getBottom() + mHeight, mPaint);
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom(), mPaint);
        }
    }
}

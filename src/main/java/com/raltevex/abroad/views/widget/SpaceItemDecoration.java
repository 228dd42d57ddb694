/*
 * Adds horizontal spacing around items of a RecyclerView using a GridLayoutManager, giving every
 * item the same total left plus right offset so columns keep equal widths. Other layout managers
 * get no offsets.
 */
package com.raltevex.abroad.views.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;  // 左边距
    private int midSpace;   // 中间距
    private int rightSpace; // 右边距

    public SpaceItemDecoration(int space) {

        this.leftSpace = space;
        this.midSpace = space;
        this.rightSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //设置为grid模式了
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // (两侧间距 + 中间间距) / 列数
            int width = (leftSpace + rightSpace + (midSpace * (spanCount - 1))) / spanCount;
            // The column is taken as the adapter position modulo spanCount.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            // With space 10 and 3 columns, width = 40 / 3 = 13: column 0 gets left 10 and right 3,
            // column 2 gets left 3 and right 10.
            if (column == 0) {
                //最左边的一列
                outRect.left = leftSpace;
                outRect.right = width - leftSpace;
            } else if (column == spanCount - 1) {
                //最右边的一列
                outRect.left = width - rightSpace;
                outRect.right = rightSpace;
            } else {
                //中间部分
                outRect.left = leftSpace + column * (midSpace - width);
                // For column 1 in the same example, left = 10 + 1 * (10 - 13) = 7 and right = 6,
                // again totalling 13.
                outRect.right = width - outRect.left;
            }
        }
    }

}

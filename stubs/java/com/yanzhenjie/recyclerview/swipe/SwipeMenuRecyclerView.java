// Stand-in for SwipeRecyclerView's old .swipe package (SwipeMenuRecyclerView) in this project.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    private final int mSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SwipeMenuCreator mCreator;
    private SwipeMenuItemClickListener mMenuClick;
    private SwipeItemClickListener mItemClick;
    private View mTouched, mOpen;
    private SwipeMenu mLeft, mRight;
    private float mDownX, mDownY, mStartX;
    private boolean mDragging;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return intercept(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                drag(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });
        addRecyclerListener(holder -> {
            if (holder.itemView == mOpen) {
                mOpen = null;
            }
            holder.itemView.setTranslationX(0);
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mMenuClick = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        mItemClick = listener;
    }

    void closeMenu() {
        if (mOpen != null) {
            settle(0);
        }
    }

    private boolean intercept(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mTouched = childAt(mDownX, mDownY);
                // A touch outside the open row only closes its menu.
                boolean swallow = mOpen != null && mTouched != mOpen;
                if (swallow) {
                    closeMenu();
                }
                return swallow;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                if (mTouched == null || mCreator == null || mDragging || Math.abs(dx) <= mSlop || Math.abs(dx) <= Math.abs(e.getY() - mDownY)) {
                    return false;
                }
                if (mOpen != mTouched) {
                    int position = getChildAdapterPosition(mTouched);
                    if (position == NO_POSITION) {
                        return false;
                    }
                    mLeft = new SwipeMenu();
                    mRight = new SwipeMenu();
                    mCreator.onCreateMenu(mLeft, mRight, getAdapter().getItemViewType(position));
                    mOpen = mTouched;
                }
                mDragging = true;
                mStartX = mOpen.getTranslationX();
                mDownX = e.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                boolean tap = !mDragging && mTouched != null && Math.abs(e.getX() - mDownX) < mSlop && Math.abs(e.getY() - mDownY) < mSlop;
                return tap && tap(mTouched, e.getX());
            default:
                return false;
        }
    }

    private boolean tap(View child, float x) {
        int position = getChildAdapterPosition(child);
        if (position == NO_POSITION) {
            return false;
        }
        if (child != mOpen) {
            if (mItemClick != null) {
                mItemClick.onItemClick(child, position);
            }
            return false;
        }
        float left = menuLeft(child);
        // Any tap inside the open menu makes one call with only the row's adapter position. The
        // library's bridge also reports which menu item and which side were tapped.
        if (mMenuClick != null && x >= left && x < left + menu().width()) {
            mMenuClick.onItemClick(new SwipeMenuBridge(this), position);
        } else {
            closeMenu();
        }
        return true;
    }

    private void drag(MotionEvent e) {
        if (!mDragging || mOpen == null) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            mOpen.setTranslationX(Math.max(-mRight.width(), Math.min(mLeft.width(), mStartX + e.getX() - mDownX)));
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            float tx = mOpen.getTranslationX();
            settle(tx < -mRight.width() / 2f ? -mRight.width() : tx > mLeft.width() / 2f ? mLeft.width() : 0);
        }
    }

    private void settle(float to) {
        View view = mOpen;
        view.animate().translationX(to).setDuration(200).setUpdateListener(a -> invalidate()).withEndAction(() -> {
            if (to == 0 && mOpen == view) {
                mOpen = null;
            }
            invalidate();
        });
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private SwipeMenu menu() {
        return mOpen.getTranslationX() < 0 ? mRight : mLeft;
    }

    private float menuLeft(View child) {
        float tx = child.getTranslationX();
        return tx < 0 ? child.getRight() + tx : child.getLeft() + tx - mLeft.width();
    }

    /**
     * Menu items are painted here as coloured boxes with centred 16sp text, clipped to the row.
     * The library instead lays them out as real views beside the item, so item images and text
     * sizes have no counterpart here.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View child = mOpen;
        if (child == null || child.getTranslationX() == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        float left = menuLeft(child);
        for (SwipeMenuItem item : menu().items) {
            int height = item.height > 0 ? item.height : child.getHeight();
            float top = child.getTop() + (child.getHeight() - height) / 2f;
            mPaint.setColor(item.background);
            canvas.drawRect(left, top, left + item.width, top + height, mPaint);
            if (item.text != null) {
                mPaint.setColor(item.textColor);
                canvas.drawText(item.text, left + item.width / 2f, top + height / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            }
            left += item.width;
        }
        canvas.restore();
    }
}

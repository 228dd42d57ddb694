/*
 * Watches each touch that reaches the list: the down position is stored, and on release the
 * listener fires if the finger stayed within the touch slop and no child view lies under it. Every
 * event still goes on to RecyclerView, so scrolling works as before.
 */
package com.raltevex.abroad.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports a tap on its empty area, where no item lies under the finger.
 */
public class BlankRecyclerView extends RecyclerView {

    private BlankListener mBlankListener;
    private float mDownX, mDownY;
    /**
     * System distance in pixels below which movement still counts as a tap; for example, with a
     * slop of 16, down at (100, 200) and up at (110, 205) is a tap.
     */
    private final int mTouchSlop;

    public BlankRecyclerView(Context context) {
        this(context, null);
    }

    public BlankRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBlankListener(BlankListener listener) {
        mBlankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap, not a drag, that lands between or beside the items.
                if (mBlankListener != null && Math.abs(e.getX() - mDownX) < mTouchSlop
                        && Math.abs(e.getY() - mDownY) < mTouchSlop
                        && findChildViewUnder(e.getX(), e.getY()) == null) {
                    mBlankListener.onBlankClick();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public interface BlankListener {
        void onBlankClick();
    }
}

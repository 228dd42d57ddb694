/*
 * Draws a row of star bitmaps and lets the user set a rating by touching it. The constructor reads
 * the images, star count, starting rating, spacing and size from styled attributes. onMeasure
 * sizes the view from the normal star bitmap. onDraw picks the selected, half or normal bitmap for
 * each star from mSelectedNumber and mStatus. Touch handling rewrites those two fields, redraws
 * and reports the new rating to an optional listener.
 */
package com.raltevex.abroad.views.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltevex.abroad.R;

public class RatingBar extends View {

    public interface OnStarChangeListener{
        public void OnStarChanged(float ratingCount, int position);
    }

    private final Paint mPaint = new Paint();
    private Bitmap mStarSelected;//选中的星星
    private Bitmap mStarNormal;//普通的星星
    private Bitmap mStarHalf;//半选中的星星

    private int mStartTotalNumber = 5;//总的星星数
    private float mSelectedNumber;//当前选中的个数
    /**
     * Gap in pixels between neighbouring stars, used both when placing stars in onDraw and when
     * computing the measured width.
     */
    private final int mStartDistance;
    /**
     * Tells whether the star holding the fractional part of mSelectedNumber is drawn whole or
     * half; the setter and full-only touches reset it to FULL.
     */
    private Status mStatus = Status.FULL;
    private final float mStarWidth;
    private final float mStarHeight;
    /**
     * When true, touches always produce whole stars and the starting rating never gets the HALF
     * status.
     */
    private final boolean isFull;
    /**
     * When false, onTouchEvent refuses every event and the rating can change only through the
     * setters.
     */
    private final boolean isSelect;
    private OnStarChangeListener mOnStarChangeListener;
    private boolean mIsClick = true;


    private enum Status{
        FULL, HALF
    }

    public void setOnClickState(boolean isClick) {
        mIsClick = isClick;
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Attributes are read by fixed index into R.styleable.RatingBar; the normal and selected
        // images are required and throw IllegalArgumentException when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        Resources res = getResources();
        int starNormal = ta.getResourceId(3, 0);
        if(starNormal == 0){
            throw  new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(res, starNormal);
        int starHalf = ta.getResourceId(4, 0);
        if(starHalf != 0){
            mStarHalf = BitmapFactory.decodeResource(res, starHalf);
        }
        int starSelected = ta.getResourceId(7, 0);
        if(starSelected == 0){
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(res, starSelected);
        // Without a half image, a half star is drawn with the selected image.
        if(starHalf == 0){
            mStarHalf = mStarSelected;
        }
        mStartTotalNumber = ta.getInt(9, mStartTotalNumber);
        mSelectedNumber = ta.getFloat(1, mSelectedNumber);
        mStartDistance = (int)ta.getDimension(2, 0);
        mStarWidth = ta.getDimension(8, 0);
        mStarHeight = ta.getDimension(5, 0);
        isFull = ta.getBoolean(6, true);
        isSelect = ta.getBoolean(0, true);
        ta.recycle();
        // Scaling uses the larger of width and height, so every star becomes a square; when
        // neither is set the bitmaps keep their decoded size.
        int selectSize = (int)Math.max(mStarWidth, mStarHeight);
        if(selectSize > 0){
            mStarNormal = resetBitmap(mStarNormal, selectSize);
            mStarSelected = resetBitmap(mStarSelected, selectSize);
            mStarHalf = resetBitmap(mStarHalf, selectSize);
        }
        if(!isFull){
            // HALF when the fractional part is above 0 and at most 0.5, for example 2.3 or 2.5.
            if(mSelectedNumber > (int)mSelectedNumber && mSelectedNumber <= (int)mSelectedNumber + 0.5f){
             mStatus = Status.HALF;
            }
        }
    }

    /**
     * 重新修改bitmap大小
     * @param bitMap 传过来的bitMap
     * @param startWidth 修改后的大小
     * @return 修改后的bitMap
     */
    public Bitmap resetBitmap(Bitmap bitMap, int startWidth){
        // Both sides get startWidth, so a non-square image is stretched to a square; the last
        // argument turns on filtering while scaling.
        return Bitmap.createScaledBitmap(bitMap, startWidth, startWidth, true);
    }


    /**
     * 设置当前选中的个数
     * @param selectedNumber >= 0 && <= mStartTotalNumber
     */
    public void setSelectedNumber(int selectedNumber) {
        // Values outside 0..mStartTotalNumber are ignored silently, and because only whole numbers
        // arrive here the status goes back to FULL.
        if(selectedNumber >= 0 && selectedNumber <= mStartTotalNumber){
            mSelectedNumber = selectedNumber;
            mStatus = Status.FULL;
            invalidate();
        }
    }

    /**
     * 设置总的星星个数
     * @param startTotalNumber > o
     */
    public void setStartTotalNumber(int startTotalNumber){
        if(startTotalNumber > 0){
            mStartTotalNumber = startTotalNumber;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        float left;
        float top;
        for(int i = 0; i < mStartTotalNumber; i++){
            left = getPaddingLeft();
            if(i > 0){
                // Star i starts i times (star width + gap) to the right of the left padding.
                left += i * (mStarNormal.getWidth() + mStartDistance);
            }
            top = getPaddingTop();
            // With mSelectedNumber 2.3 and HALF, stars 0 and 1 pass the inner test, star 2 (2 <
            // 2.3 but not < 1.3) gets the half image, and stars 3 and 4 are normal.
            if(i < mSelectedNumber){
                //当前所在的位置小于mSelectNumber-1的都全部显示mStarSelected的星星

                if(i < mSelectedNumber-1){
                    canvas.drawBitmap(mStarSelected, left, top, mPaint);
                }else {
                    //mSelectedNumber-1< i  < mSelectedNumber  的
                    //有可能的是全选中，也可能是半选中
                    if(mStatus == Status.FULL){
                        canvas.drawBitmap(mStarSelected, left, top, mPaint);
                    }else {
                        canvas.drawBitmap(mStarHalf, left, top, mPaint);
                    }
                }
            }else{
                canvas.drawBitmap(mStarNormal, left, top, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getPaddingTop() + getPaddingBottom() + mStarNormal.getHeight();
        // With no padding, 5 stars 40 px wide and a 10 px gap, w = 200 + 40 = 240; the measure
        // specs are ignored.
        int w = getPaddingLeft() + getPaddingRight() + mStarNormal.getWidth() * mStartTotalNumber + mStartDistance * (mStartTotalNumber - 1);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isSelect){
            return false;
        }else {
            int action = event.getAction();
            if(action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN){
                float x = event.getX();
                // Each star is given an equal slice of the full width; with width 500 and 5 stars,
                // w = 100, and x = 230 gives selectNum 3.
                int w = getWidth()/mStartTotalNumber;
                int selectNum = (int)(x/w + 1);
                if(selectNum < 0){
                    selectNum = 0;
                }
                if(selectNum > mStartTotalNumber){
                    selectNum = mStartTotalNumber;
                }

                // Continuing x = 230: 230 - 200 = 30 is not above 50, so HALF; x = 280 would give
                // FULL.
                Status status = x - w * (selectNum - 1) > w * 0.5f ? Status.FULL : Status.HALF;

                if(isFull || selectNum == 0){
                    status = Status.FULL;
                }
                // Redraws and notifies only when the star count or the status actually changed, so
                // moving within one half-star slice does nothing.
                if(mSelectedNumber != selectNum || status != mStatus){
                    mSelectedNumber = selectNum;
                    mStatus = status;
                    invalidate();
                    if(mOnStarChangeListener != null){
                        // For selectNum 3 and HALF the listener gets count 2.5 and position 2; the
                        // position is clamped so a zero rating reports 0.
                        int pos = (int)(mSelectedNumber - 1);
                        float count = status == Status.FULL ? mSelectedNumber : mSelectedNumber - 0.5f;
                        mOnStarChangeListener.OnStarChanged(count, pos >= 0? pos : 0);
                    }
                }
            }
        }
        // Every event is consumed once selection is enabled, so the view keeps receiving the MOVE
        // events of the gesture.
        return true;
    }
    public OnStarChangeListener getmOnStarChangeListener() {
        return mOnStarChangeListener;
    }

    public void setmOnStarChangeListener(OnStarChangeListener mOnStarChangeListener) {
        this.mOnStarChangeListener = mOnStarChangeListener;
    }
}

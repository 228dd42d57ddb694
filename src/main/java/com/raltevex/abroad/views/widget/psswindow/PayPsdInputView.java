/*
 * Keeps the real input in the EditText, capped at six numeric characters, with transparent text
 * and no cursor, and paints the cells and dots itself in onDraw. Each text change redraws the view
 * and, when the length reaches six, passes the text to the listener set through
 * getComparePassword.
 */
package com.raltevex.abroad.views.widget.psswindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password box: one cell per digit with a dot for each digit typed. The listener gets
 * the password once all six digits are in.
 */
public class PayPsdInputView extends EditText {

    private static final int MAX_COUNT = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private onPasswordListener mListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter rejects input past six characters, so onDraw never draws more than six dots.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.GRAY);
        mBorderPaint.setStrokeWidth(2);
        mDotPaint.setColor(Color.BLACK);
    }

    public void getComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves six characters, so deleting one digit and typing
        // another reports again.
        if (mListener != null && text.length() == MAX_COUNT) {
            mListener.getInput(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: a 600 by 100 view gives 100-pixel cells, dividers at x = 100 to 500, and
        // dot i centred at 100 i + 50 with radius 12.5.
        float cell = (float) getWidth() / MAX_COUNT;
        float h = getHeight();
        // Inset by one pixel so the 2-pixel stroke is not clipped at the edges.
        mRect.set(1, 1, getWidth() - 1, h - 1);
        canvas.drawRoundRect(mRect, 8, 8, mBorderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, mBorderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, Math.min(cell, h) / 8, mDotPaint);
        }
    }

    public interface onPasswordListener {
        void getInput(String currentInputResult);
    }
}

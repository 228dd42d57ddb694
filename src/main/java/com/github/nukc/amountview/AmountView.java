/*
 * A quantity stepper: it inflates a layout with a decrease button, a text field and an increase
 * button, and sizes them from styled attributes. It keeps an integer amount that clicks move one
 * step at a time between a lower bound and an upper stock bound. Setters change the bounds and the
 * shown value without clamping it. Every handled click reports the current amount to the
 * registered listener, even when the amount did not move.
 */
package com.github.nukc.amountview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AmountView extends LinearLayout implements View.OnClickListener {

    private final TextView tvAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;
    private OnAmountChangeListener mListener;

    /**
     * The amount starts at 1 and the upper bound also starts at 1, so increase does nothing until
     * setGoods_storage raises the bound; the lower bound starts at 0.
     */
    private int amount = 1;
    private int goods_storage = 1;
    private int goods_mini = 0;
    private final boolean mIsSelect = true;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tvAmount = (TextView) findViewById(R.id.tvAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Missing attributes fall back to defaults: button width WRAP_CONTENT, text width a raw 80
        // pixels, and text sizes 0, where 0 means keep the layout's own size.
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();

        // getDimensionPixelSize already gives pixels; WRAP_CONTENT passes through unchanged
        LayoutParams btnParams = new LayoutParams(btnWidth,btnWidth);
        // One LayoutParams object, square at btnWidth by btnWidth, is shared by both buttons.
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        tvAmount.setLayoutParams(
                new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT)
        );
        if (tvTextSize != 0) {
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds positive results
     * to the nearest integer; for example 5 at density 2.0 gives 2.5 + 0.5 = 3.
     */
    public static int getDpByPx(int dp,Context context){
        final float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp / scale +0.5f);
        return px;

    }
    /**
     * A null argument clears the listener; any non-null object that is not an
     * OnAmountChangeListener throws ClassCastException at the cast.
     */
    public void setListener(Object object) {
        this.mListener = (OnAmountChangeListener) object;
    }

    /**
     * Only the upper bound changes; an amount already above it stays until a decrease brings it
     * down.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * Takes effect only while the lower bound is still 0, so the first call with a nonzero value
     * sets both the bound and the amount and later calls are ignored.
     */
    public void setMiNi(int i) {
        if(tvAmount != null && goods_mini == 0){
            tvAmount.setText(i+"");
            goods_mini = i;
            amount = i;
        }
    }

    /**
     * No bounds check, so the amount can be set outside the lower and upper bounds.
     */
    public void setNumber(int amount) {
        this.amount = amount;
        if(tvAmount != null){
            tvAmount.setText(amount+"");
        }
    }

    /**
     * Passing false removes both click listeners, so onClick no longer runs and the listener gets
     * no updates until true reattaches them.
     */
    public void setiSSelect(boolean b) {
        if (b) {
            btnDecrease.setOnClickListener(this);
            btnIncrease.setOnClickListener(this);
        }else{
            btnDecrease.setOnClickListener(null);
            btnIncrease.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Trace with lower bound 0: amount 1 becomes 0 on decrease; a second decrease leaves it at
        // 0 but still notifies the listener.
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            if (amount > goods_mini) {
                --amount;
                tvAmount.setText("" + amount);
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                ++amount;
                tvAmount.setText("" + amount);
            }
        }

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}

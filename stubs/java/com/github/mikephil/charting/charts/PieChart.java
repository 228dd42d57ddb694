// Stand-in for MPAndroidChart 3.1's PieChart in this project: draws the pie (or donut) on its Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * The hole size, transparent circle, start angle and label sizes follow the library, but the
 * legend here is a fixed single row along the bottom rather than the library's configurable
 * legend.
 */
public class PieChart extends View {
    private static final float HOLE_RADIUS = 50f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private PieData mData;
    private Highlight[] mHighlights;
    private boolean mDrawHole = true, mDrawEntryLabels = true;
    private float mTransparentCircleRadius = 55f, mPhase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mHighlights = highs;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : mData.getDataSet().getEntries()) {
            total += entry.getValue();
        }
        return total;
    }

    private boolean isHighlighted(int index) {
        for (int i = 0; mHighlights != null && i < mHighlights.length; i++) {
            if (mHighlights[i].getX() == index) {
                return true;
            }
        }
        return false;
    }

    private float legendHeight() {
        return mLegend.isEnabled() ? dp(24) : 0;
    }

    // A tap on a slice highlights it (pulled out by the selection shift); a second tap clears it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || total() <= 0) {
            return false;
        }
        // Only the finger lift is handled, so the pie cannot be spun by dragging, which the
        // library allows by default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - (getHeight() - legendHeight()) / 2f;
            float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360);
            List<PieEntry> entries = mData.getDataSet().getEntries();
            float start = 0;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / total() * 360f;
                // A slice is picked by angle alone, at any distance from the centre, whereas the
                // library ignores taps outside the pie's radius.
                if (angle >= start && angle < start + sweep) {
                    mHighlights = isHighlighted(i) ? null : new Highlight[]{new Highlight(i)};
                    invalidate();
                    performClick();
                    break;
                }
                start += sweep;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, while the library shows its no-data text instead.
        if (mData == null || total() <= 0) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = dp(set.getSelectionShift()), legend = legendHeight();
        float cx = getWidth() / 2f, cy = (getHeight() - legend) / 2f;
        float r = Math.min(getWidth(), getHeight() - legend) / 2f - shift;
        if (r <= 0) {
            return;
        }
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / r);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total() * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2);
            float offset = isHighlighted(i) ? shift : 0;
            float ox = (float) Math.cos(mid) * offset, oy = (float) Math.sin(mid) * offset;
            mOval.set(cx - r + ox, cy - r + oy, cx + r + ox, cy + r + oy);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle + gap / 2, Math.max(sweep - gap, 0), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            if (mTransparentCircleRadius > HOLE_RADIUS) {
                mPaint.setAlpha(100);
                canvas.drawCircle(cx, cy, r * mTransparentCircleRadius / 100f, mPaint);
                mPaint.setAlpha(255);
            }
            canvas.drawCircle(cx, cy, r * HOLE_RADIUS / 100f, mPaint);
        }
        drawTexts(canvas, entries, cx, cy, mDrawHole ? r * (1 + HOLE_RADIUS / 100f) / 2 : r * 0.6f);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setTextSize(dp(8));
        mPaint.setColor(Color.BLACK);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - legend - dp(5), mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = dp(5);
        for (int i = 0; mLegend.isEnabled() && i < entries.size(); i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, getHeight() - dp(16), x + dp(8), getHeight() - dp(8), mPaint);
            mPaint.setColor(Color.BLACK);
            String label = String.valueOf(entries.get(i).getLabel());
            canvas.drawText(label, x + dp(12), getHeight() - dp(8), mPaint);
            x += dp(24) + mPaint.measureText(label);
        }
    }

    private void drawTexts(Canvas canvas, List<PieEntry> entries, float cx, float cy, float radius) {
        mPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total() * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * radius, y = cy + (float) Math.sin(mid) * radius;
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(13));
                canvas.drawText(entry.getLabel(), x, y, mPaint);
                y += mPaint.getTextSize();
            }
            if (mData.isDrawValuesEnabled() && mData.getValueTextSize() > 0) {
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(dp(mData.getValueTextSize()));
                canvas.drawText(mData.format(entry.getValue()), x, y, mPaint);
            }
            angle += sweep;
        }
    }
}

/*
 * Draws a light grey full circle with a red, round-capped arc on top. The arc length is clamped to
 * one full turn in either direction. With the default proportion of 3.6, a percent from 0 to 100
 * covers the whole ring. Both setters only store the value and redraw.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：底环上画一段弧，弧长为 percent × proportion 度（proportion 是每一份的角度，
 * percent 为负时逆时针画），从正上方开始。
 */
public class ColorfulRingProgressView extends View {
    private float mProportion = 3.6f;
    private float mPercent = 0;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 6 dp, converted to pixels once here.
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(0xFFEEEEEE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFFD5656);
    }

    //每一份对应的角度
    public void setProportion(float proportion) {
        mProportion = proportion;
        invalidate();
    }

    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval sits half a stroke inside the padding, so the stroke's outer edge meets the
        // padding instead of being clipped.
        float half = mBgPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // Percent 25 with proportion 3.6 gives a 90° sweep, ending at three o'clock; percent 150
        // would give 540 and is clamped to 360.
        float sweep = Math.max(-360f, Math.min(360f, mPercent * mProportion));
        canvas.drawArc(mOval, -90, sweep, false, mProgressPaint);
    }
}

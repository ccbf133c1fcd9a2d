/*
 * Draws a semicircular gauge: a grey arc over the top half of a circle, a green arc of progress
 * degrees over it, and the integer value as text at the circle's centre. Each setter stores its
 * value and calls invalidate, so onDraw repaints with the current state. The stroke width is fixed
 * at 5 dp and the text size at 16 dp.
 */
package com.caldevia.fifty.tone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆进度：上半圆底弧 + 进度弧（progress 为 0~180 度），中间显示分数 value
 */
public class HalfCircleProgressView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int progress;
    private int value;

    public HalfCircleProgressView(Context context) {
        this(context, null);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 5 * density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#E8EAF0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#62C5A2"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /**
     * 进度角度，0~180
     */
    public void setProgress(int progress) {
        // Clamped so the arc never passes the right end of the half circle. A value of 200 becomes
        // 180, and −5 becomes 0.
        this.progress = Math.max(0, Math.min(180, progress));
        invalidate();
    }

    /**
     * 中间显示的分数
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The diameter is the smaller of the content width and twice the content height, since
        // only the top half must fit. A 300 × 100 content area gives a diameter of 200.
        float size = Math.min(width, (getHeight() - getPaddingTop() - getPaddingBottom()) * 2);
        // Centres the circle horizontally and insets it by half the stroke width, so the stroke
        // stays inside the content area.
        float left = getPaddingLeft() + (width - size) / 2 + half;
        float top = getPaddingTop() + half;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        // Both arcs start at 180 degrees, the left end, and sweep clockwise over the top. The
        // background arc ends at the right end.
        canvas.drawArc(oval, 180, 180, false, bgPaint);
        canvas.drawArc(oval, 180, progress, false, progressPaint);
        // The baseline sits at the circle's centre, which is the flat bottom edge of the half
        // circle, so the digits are drawn just above it.
        canvas.drawText(String.valueOf(value), oval.centerX(), oval.centerY(), textPaint);
    }
}

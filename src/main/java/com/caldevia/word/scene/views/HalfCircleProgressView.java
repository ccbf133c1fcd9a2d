/*
 * Draws an upper half-circle gauge: a grey track, a red arc that grows left to right with
 * progress, and value written at the centre. The two setters are independent. value changes only
 * the text, progress changes only the arc length, and each one redraws at once with no animation.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆评分：上半圆弧画出 progress（0..100）的比例，中间写 value 分。
 */
public class HalfCircleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int value;
    private int progress;

    public HalfCircleProgressView(Context context) {
        this(context, null);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(6 * density);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#F2F2F2"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FD5656"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 中间显示的分数
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    /**
     * 弧线的比例，0..100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = bgPaint.getStrokeWidth();
        // The diameter of the full circle must fit both the width and twice the height, because
        // only its top half is drawn; subtracting the stroke keeps the round caps inside. Example:
        // 300x100 with a 6 px stroke gives diameter 194, left 53 and top 3.
        float diameter = Math.min(getWidth(), getHeight() * 2f) - stroke;
        float left = (getWidth() - diameter) / 2;
        float top = stroke / 2;
        rect.set(left, top, left + diameter, top + diameter);
        // Starts at 180 degrees (9 o'clock) and sweeps clockwise over 12 o'clock to 3 o'clock.
        canvas.drawArc(rect, 180, 180, false, bgPaint);
        // Sweeps 1.8 degrees per unit, so progress 50 covers 90 degrees and ends at the top.
        canvas.drawArc(rect, 180, 180 * progress / 100f, false, arcPaint);
        // The baseline sits at the circle's centre height, which is the line joining the arc's two
        // ends, so the number rests on that line instead of being centred vertically.
        canvas.drawText(String.valueOf(value), getWidth() / 2f, top + diameter / 2, textPaint);
    }
}

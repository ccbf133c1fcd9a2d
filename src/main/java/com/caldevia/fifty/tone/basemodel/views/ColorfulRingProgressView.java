/*
 * Draws a full background ring and, over it, a round-capped arc whose sweep is percent times
 * proportion degrees, starting at startAngle measured from the top. The setters store a value and
 * invalidate. The two animator starters drive percent over time through one shared ValueAnimator,
 * which is cancelled when a new one starts or when the view leaves the window. With the default
 * proportion 3.6, percent 50 sweeps 180 degrees.
 */
package com.caldevia.fifty.tone.basemodel.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度：扫过的角度 = percent * proportion（百分比时 proportion 为 3.6）
 */
public class ColorfulRingProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    /**
     * Degrees per unit of percent; 3.6 maps 0–100 onto a full 360-degree circle.
     */
    private float proportion = 3.6f;
    private int startAngle;
    private ValueAnimator animator;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width is 6dp, e.g. 18px at density 3; both paints share it so the arc sits
        // exactly on the ring.
        float strokeWidth = 6 * context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#E8EAF0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5C5C"));
    }

    public void setPercent(int percent) {
        // Stored as a float so animator updates can hold fractional values between whole percents.
        this.percent = percent;
        invalidate();
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
        invalidate();
    }

    /**
     * 起始角度，0 为正上方
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    /**
     * 从 0 增长到 percent（1 秒）
     */
    public void startAnimator(int percent) {
        // Runs linearly over 1000 ms; a running animation is replaced, not queued.
        runAnimator(0, percent, 1000);
    }

    /**
     * 倒计时：从 value 变回 0，用时 seconds 秒（value 为负时逆时针）
     */
    public void startAnimatorWb(float value, int seconds) {
        // seconds is converted to milliseconds as a long, e.g. value 100 and seconds 10 sweep back
        // from 360 degrees to 0 over 10000 ms at proportion 3.6.
        runAnimator(value, 0, seconds * 1000L);
    }

    private void runAnimator(float from, float to, long duration) {
        // Cancelling first keeps two animators from writing percent at the same time.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centered on the shape's edge;
        // without the inset, half of the ring would fall outside the padded area and be clipped.
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Canvas angle 0 points to the right, so subtracting 90 makes startAngle 0 point straight
        // up.
        canvas.drawArc(oval, startAngle - 90, percent * proportion, false, progressPaint);
    }
}

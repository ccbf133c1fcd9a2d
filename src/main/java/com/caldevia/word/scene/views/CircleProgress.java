/*
 * Draws a percentage ring: a light full circle, a red arc that starts at the top and sweeps
 * clockwise in proportion to value, and the number centred inside. setValue clamps its input and
 * animates value from 0 up to the target over one second. Each frame repaints through onDraw, and
 * precisionNew changes only how the centre text is formatted. The animator links setting and
 * drawing, and it is cancelled when a new value is set and when the view is detached.
 */
package com.caldevia.word.scene.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正确率圆环：环上画出 value（0..100）的比例，中间写百分数。
 * setPrecisionNew(true) shows the number without decimals, false with one decimal place.
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean precisionNew = true;
    /**
     * The value currently drawn. Only the animator changes it, so it trails the last setValue
     * target for up to a second.
     */
    private float value;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.parseColor("#F2F2F2"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FD5656"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrecisionNew(boolean precisionNew) {
        this.precisionNew = precisionNew;
        invalidate();
    }

    public void setValue(float value) {
        // Clamps the input, e.g. 120 becomes 100 and -5 becomes 0, so the arc never goes past a
        // full turn.
        final float target = Math.max(0f, Math.min(100f, value));
        if (animator != null) {
            // Cancelling the previous run keeps two animators from taking turns writing value.
            animator.cancel();
        }
        // Every call restarts from 0, so setting 80 after 60 replays the sweep from empty instead
        // of continuing from 60.
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleProgress.this.value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The ring fits the smaller side and is centred along the larger one; insetting by half
        // the stroke keeps the stroke inside the view. Example: a 200x300 view with an 8 px stroke
        // gives size 200 and a rect of 4..196 across and 54..246 down.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps 3.6 degrees per unit, so value 25 covers a
        // quarter turn.
        canvas.drawArc(rect, -90, 360 * value / 100f, false, arcPaint);
        // 66.66 shows as "67%" or "66.7%". String.format uses the default locale, so the decimal
        // separator follows the device setting.
        String text = precisionNew ? Math.round(value) + "%" : String.format("%.1f%%", value);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent (negative) plus descent centres the glyphs on the view's
        // middle instead of putting the baseline there.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops the animation so it no longer invalidates a view that is off the window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

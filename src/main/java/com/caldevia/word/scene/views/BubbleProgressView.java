/*
 * Draws everything in onDraw from two fields, progress and days, using four paints and one reused
 * RectF. setProgressWithAnim stores days at once and drives progress through a ValueAnimator that
 * calls invalidate on each frame. onDetachedFromWindow cancels the animator so it stops updating a
 * view that has left the window.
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
 * 打卡进度条：圆角进度条上方带一个气泡，气泡里写"还差N天"。
 * setProgressWithAnim(progress, days) animates the bar from 0 to progress (0..1); a days count of 0
 * shows the bar without the bubble.
 */
public class BubbleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the track, the fill and the bubble in turn, so each drawing step sets the edges it
     * needs before use.
     */
    private final RectF rect = new RectF();
    private float progress;
    private int days;
    private ValueAnimator animator;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#FFE3E3"));
        progressPaint.setColor(Color.parseColor("#FD5656"));
        bubblePaint.setColor(Color.parseColor("#FD5656"));
        textPaint.setColor(Color.WHITE);
        // The text size is set in px from density, so these 11 dp do not follow the user's
        // font-scale setting.
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressWithAnim(float progress, int days) {
        // Stored before the animation starts, so the bubble text changes on the next redraw while
        // the bar restarts from 0.
        this.days = days;
        // Clamped to the 0 through 1 range; 1.4 draws a full bar and -0.2 an empty one.
        final float target = Math.max(0f, Math.min(1f, progress));
        if (animator != null) {
            // Cancelling keeps two animators from writing progress at once. Each call restarts
            // from 0, not from the value currently shown.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BubbleProgressView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 36 dp of height unless the parent fixes it. Width takes whatever the parent
        // offers, falling back to the minimum width only when the width is unspecified.
        int height = resolveSize((int) (36 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float barHeight = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        // The track sits on the bottom padding edge and is 8 dp tall; the space above it holds the
        // bubble.
        rect.set(left, bottom - barHeight, left + width, bottom);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, trackPaint);
        // Reuses the track rect and moves only its right edge; at progress 0.5 on a 300 px track,
        // the fill ends 150 px from the left, and at 0 it has no width.
        rect.right = left + width * progress;
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, progressPaint);
        if (days > 0) {
            String text = "还差" + days + "天";
            float textWidth = textPaint.measureText(text) + 12 * density;
            float bubbleHeight = 18 * density;
            // Centres the bubble over the end of the fill but clamps it to stay within the bar.
            // For example, with width 300, a 60 px bubble and progress 0.05, the end at 15 is
            // below the 30 minimum, so the centre is left + 30.
            float centerX = Math.max(left + textWidth / 2, Math.min(left + width - textWidth / 2, left + width * progress));
            // Leaves a 4 dp gap between the bubble and the bar.
            float bubbleBottom = bottom - barHeight - 4 * density;
            rect.set(centerX - textWidth / 2, bubbleBottom - bubbleHeight, centerX + textWidth / 2, bubbleBottom);
            canvas.drawRoundRect(rect, bubbleHeight / 2, bubbleHeight / 2, bubblePaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent shifts the baseline so that the text's
            // vertical middle lands on the bubble's centre.
            canvas.drawText(text, centerX, rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the update listener from calling invalidate after detach; the last progress value
        // remains for a later reattach.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a horizontal bar of ten rounded segments inside the padding. A level clamped to 0–20
 * lights the leftmost segments in green, in proportion, and the rest stay translucent white.
 * setProgress stores the level and requests a redraw; onDraw recomputes all geometry from the
 * current size on every pass.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量条：按 0~20 的音量画出分格的进度
 */
public class VolumeProgress extends View {
    private static final int MAX_PROGRESS = 20;   //音量最大值
    private static final int SEGMENT_COUNT = 10;  //格数

    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public VolumeProgress(Context context) {
        this(context, null);
    }

    public VolumeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param progress 音量 0~20，超出范围按边界处理
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, so -3 becomes 0 and 25 becomes 20.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until the view has a positive area inside its padding.
        if (width <= 0 || height <= 0) {
            return;
        }
        // With 400 px inside the padding, each gap is 400 / 40 = 10 px and each segment is (400 -
        // 9 * 10) / 10 = 31 px.
        float gap = width / (float) (SEGMENT_COUNT * 4);
        float segmentWidth = (width - gap * (SEGMENT_COUNT - 1)) / SEGMENT_COUNT;
        // Every two level steps light one segment, and a half rounds up: level 7 gives 3.5, so 4
        // segments light; level 0 lights none and level 20 lights all 10.
        int lit = Math.round(progress * SEGMENT_COUNT / (float) MAX_PROGRESS);
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            float left = getPaddingLeft() + i * (segmentWidth + gap);
            rect.set(left, getPaddingTop(), left + segmentWidth, getPaddingTop() + height);
            paint.setColor(i < lit ? Color.parseColor("#4CD964") : Color.parseColor("#33FFFFFF"));
            // The corner radius is a quarter of the segment width.
            canvas.drawRoundRect(rect, segmentWidth / 4, segmentWidth / 4, paint);
        }
    }
}

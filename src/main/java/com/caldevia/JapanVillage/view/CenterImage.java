/*
 * Draws an optional play mark over an image. After the normal image drawing, onDraw adds a
 * translucent dark circle with a white triangle when the flag is set. The drawing routine is
 * static and package-visible, so CenterImage2 reuses the same shapes with its own paints and path.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can draw a play mark in its centre (setCenterImgShow(true)), for pictures that
 * open audio/video.
 */
public class CenterImage extends AppCompatImageView {
    private boolean centerImgShow = false;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();

    public CenterImage(Context context) {
        super(context);
        init();
    }

    public CenterImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setColor(0x66000000);
        trianglePaint.setColor(0xffffffff);
    }

    /**
     * invalidate() makes the change show on the next frame without needing a new image.
     */
    public void setCenterImgShow(boolean centerImgShow) {
        this.centerImgShow = centerImgShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerImgShow) {
            drawCenterMark(canvas, getWidth(), getHeight(), circlePaint, trianglePaint, trianglePath);
        }
    }

    //中间的播放标记
    static void drawCenterMark(Canvas canvas, int width, int height, Paint circlePaint, Paint trianglePaint, Path path) {
        float cx = width / 2f;
        float cy = height / 2f;
        // The radius is an eighth of the shorter side: a 400×300 view gets radius 37.5 centred at
        // (200,150). A zero-sized view gives 0, and nothing is drawn.
        float radius = Math.min(width, height) / 8f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // The path is reused on every frame, so it is reset before the triangle is rebuilt. The
        // triangle points right, from a third of the radius left of centre to half the radius
        // right of it.
        path.reset();
        path.moveTo(cx - radius / 3f, cy - radius / 2f);
        path.lineTo(cx - radius / 3f, cy + radius / 2f);
        path.lineTo(cx + radius / 2f, cy);
        path.close();
        canvas.drawPath(path, trianglePaint);
    }
}

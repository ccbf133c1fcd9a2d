/*
 * Draws the same play mark as CenterImage, using its static routine on top of the image when the
 * flag is set. It keeps its own paints and path, so the two views share no drawing state.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-width picture (splash page, daily sentence page) that can draw a play mark in its centre
 * (setCenterImgShow(true)).
 */
public class CenterImage2 extends AppCompatImageView {
    private boolean centerImgShow = false;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();

    public CenterImage2(Context context) {
        super(context);
        init();
    }

    public CenterImage2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenterImage2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Same colours as CenterImage: a 40% black circle (alpha 0x66) and an opaque white triangle.
     */
    private void init() {
        circlePaint.setColor(0x66000000);
        trianglePaint.setColor(0xffffffff);
    }

    public void setCenterImgShow(boolean centerImgShow) {
        this.centerImgShow = centerImgShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerImgShow) {
            // Passes the view's current size on every frame, so the mark follows layout changes.
            CenterImage.drawCenterMark(canvas, getWidth(), getHeight(), circlePaint, trianglePaint, trianglePath);
        }
    }
}

/*
 * Paints a shape with a soft drop shadow as a view's background. setShadowDrawable builds the
 * drawable and switches the view to software rendering. setBounds then shrinks the shape inside
 * the view's bounds to leave room for the shadow, and draw paints the shape twice: once with the
 * shadow-casting paint, then a plain fill on top. Nothing is drawn until the bounds have been set.
 */
package com.caldevia.word.scene.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带阴影的背景：矩形（SHAPE_ROUND，圆角 shapeRadius）或圆形（SHAPE_CIRCLE），阴影颜色
 * shadowColor、模糊半径 shadowRadius，偏移 offsetX / offsetY。
 */
public class ShadowDrawable extends Drawable {

    /**
     * Any shape value other than SHAPE_CIRCLE is drawn as a rounded rectangle.
     */
    public final static int SHAPE_ROUND = 1;
    public final static int SHAPE_CIRCLE = 2;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shape;
    private final int shapeRadius;
    /**
     * Used both as the blur radius and as the inset that keeps the blur inside the bounds.
     */
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private RectF rect;

    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shape = shape;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The shadow paint also carries the fill colour, because a shadow layer is cast from
        // whatever that paint draws.
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * The view is drawn in a software layer so that the shadow layer shows.
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Insets by the blur radius on every side, then shifts against the offset so the moved
        // shadow stays inside the bounds. Example: bounds 0,0,100,100 with radius 10 and offsets
        // 0,5 give a shape rect of 10,5,90,85.
        rect = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // rect is null until setBounds has run.
        if (rect == null) {
            return;
        }
        if (shape == SHAPE_CIRCLE) {
            // Uses the shorter side of the inset rect, centred, so a view that is not square still
            // gets a round shape.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, shadowPaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, bgPaint);
        } else {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes the alpha; bgPaint, drawn on top, keeps its own.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Like alpha, the filter reaches only the shadow paint.
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blurred shadow edges are partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * A FrameLayout that paints a filled rounded rectangle with a blurred shadow behind its children.
 * onDraw insets the rectangle by the shadow radius on every side so the blur has room inside the
 * view bounds, draws it, and then lets the children draw on top. The two color setters only store
 * the color and redraw; the 5dp shadow radius and 8dp corner radius are fixed at construction.
 */
package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的圆角容器：mShadowBackColor 填充，mShadowColor 为阴影色
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mShadowColor = Color.parseColor("#F2F6FC");
    private int mShadowBackColor = Color.WHITE;
    private float mShadowRadius;
    private float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 5 * density;
        mCornerRadius = 8 * density;
        // A ViewGroup skips onDraw by default, so without this the rectangle and its shadow would
        // never be painted.
        setWillNotDraw(false);
        // Software rendering is used so the paint's shadow layer is drawn; hardware rendering does
        // not draw shadow layers on shapes on many platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setmShadowColor(int mShadowColor) {
        this.mShadowColor = mShadowColor;
        invalidate();
    }

    public void setmShadowBackColor(int mShadowBackColor) {
        this.mShadowBackColor = mShadowBackColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow radius is used as the inset, e.g. a 300x200 view at density 2 gives a
        // rectangle from 10,10 to 290,190.
        rect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        paint.setColor(mShadowBackColor);
        paint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
        canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
        super.onDraw(canvas);
    }
}

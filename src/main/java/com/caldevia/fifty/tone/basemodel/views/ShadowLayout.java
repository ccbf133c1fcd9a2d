package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带底色与阴影的圆角容器：mShadowBackColor 为底色，mShadowColor 为外圈阴影色
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowWidth;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        shadowWidth = 4 * density;
        cornerRadius = 10 * density;
        shadowPaint.setColor(Color.parseColor("#F2F6FC"));
        backPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setmShadowColor(int mShadowColor) {
        shadowPaint.setColor(mShadowColor);
        invalidate();
    }

    public void setmShadowBackColor(int mShadowBackColor) {
        backPaint.setColor(mShadowBackColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius + shadowWidth, cornerRadius + shadowWidth, shadowPaint);
        rect.inset(shadowWidth, shadowWidth);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backPaint);
        super.onDraw(canvas);
    }
}

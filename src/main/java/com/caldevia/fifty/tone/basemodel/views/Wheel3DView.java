package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 立体效果的滚轮：离中心越远的项字越小、越淡，像绕在圆柱上
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float y, float distance, boolean selected) {
        float d = Math.min(1f, Math.abs(distance));
        float scale = (float) Math.cos(d * Math.PI / 2 * 0.8);
        float centerY = getHeight() / 2f;
        // 按余弦把项往中心压，模拟圆柱表面
        float drawY = centerY + (y - centerY) * (0.6f + 0.4f * scale);
        canvas.save();
        canvas.scale(1f, scale, getWidth() / 2f, drawY);
        textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        textPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, drawY - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
        textPaint.setAlpha(255);
    }
}

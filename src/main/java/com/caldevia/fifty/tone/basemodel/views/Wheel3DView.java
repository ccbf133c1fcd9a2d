/*
 * Draws WheelView items as if they were printed on a turning cylinder. An item's distance from the
 * center is mapped to an angle, clamped to ±90 degrees. The cosine of that angle squashes the item
 * vertically and fades it, and the sine places it. The radius is half the height of the five
 * visible rows.
 */
package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * 3D 滚轮：离中心越远的项越扁、越淡，像转动的圆柱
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
    protected void drawItem(Canvas canvas, String text, float x, float y, float offset) {
        float radius = itemHeight * VISIBLE_ITEMS / 2f;
        double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, offset / radius));
        float scale = (float) Math.cos(angle);
        // The item is repositioned on the cylinder, e.g. itemHeight 100 gives radius 250, and
        // offset 125 gives angle 0.5 rad, drawn about 120px below center and scaled to about 0.88.
        float drawY = getHeight() / 2f + (float) (radius * Math.sin(angle));
        canvas.save();
        canvas.scale(1f, scale, x, drawY);
        super.drawItem(canvas, text, x, drawY, offset);
        canvas.restore();
    }

    @Override
    protected int itemAlpha(float offset) {
        float radius = itemHeight * VISIBLE_ITEMS / 2f;
        double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, offset / radius));
        // Opacity never drops below 20 percent, alpha 51, so the items at the edges stay faintly
        // visible.
        return (int) (255 * Math.max(0.2, Math.cos(angle)));
    }
}

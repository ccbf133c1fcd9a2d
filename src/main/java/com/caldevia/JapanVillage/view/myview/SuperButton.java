/*
 * Gives a button a rounded, solid-colour rectangle background built in code. setShapeSolidColor
 * only stores the colour and setUseShape builds the drawable from it, so the colour must be set
 * first. Both return the button itself, so the two calls can be chained.
 */
package com.caldevia.JapanVillage.view.myview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button drawn with a shape background: setShapeSolidColor(color).setUseShape() fills it with a
 * rounded rectangle of that colour.
 */
public class SuperButton extends AppCompatButton {
    /**
     * Fill colour read by setUseShape; it stays fully transparent until setShapeSolidColor is
     * called.
     */
    private int solidColor = 0x00000000;
    //圆角，dp
    private static final float CORNER_DP = 20f;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperButton setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    //按设置的颜色重画背景
    public SuperButton setUseShape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        // The radius is converted from dp to px through the screen density, e.g. 20dp at density 3
        // gives 60px.
        drawable.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        setBackground(drawable);
        return this;
    }
}

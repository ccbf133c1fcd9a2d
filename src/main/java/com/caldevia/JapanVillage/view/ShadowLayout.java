/*
 * Gives this frame a fixed elevation of 4dp, converted to px once in the constructor.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that wraps a card-like block with a shadow (elevation).
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density turns dp into px: on a screen with density 3 this is 4 × 3 = 12 px.
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}

package com.caldevia.word.scene.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same refresh layout as the main app's, which this name inherits: touches are swallowed while a
 * refresh runs.
 */
public class CustomSwiperefreshlayout extends com.caldevia.JapanVillage.view.CustomSwiperefreshlayout {

    public CustomSwiperefreshlayout(Context context) {
        super(context);
    }

    public CustomSwiperefreshlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

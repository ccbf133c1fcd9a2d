package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView with a checked state (used for answer cards and option lists); the checked state is
 * reflected in state_checked of its background and text colour selectors.
 */
public class CheckedTextView extends android.widget.CheckedTextView {

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

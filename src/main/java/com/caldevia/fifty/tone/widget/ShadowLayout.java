package com.caldevia.fifty.tone.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same shadowed container as basemodel.views.ShadowLayout, under the name the kana layouts use.
 */
public class ShadowLayout extends com.caldevia.fifty.tone.basemodel.views.ShadowLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

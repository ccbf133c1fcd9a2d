package com.caldevia.JapanVillage.view.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager placed in a list header: when it is attached again after being recycled it lays out
 * its pages again, unless its page has been destroyed (setHasDestroy(true)).
 */
public class RecycleViewPager extends ViewPager {
    private boolean hasDestroy = false;

    public RecycleViewPager(Context context) {
        super(context);
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasDestroy(boolean hasDestroy) {
        this.hasDestroy = hasDestroy;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!hasDestroy && getAdapter() != null) {
            requestLayout();
        }
    }
}

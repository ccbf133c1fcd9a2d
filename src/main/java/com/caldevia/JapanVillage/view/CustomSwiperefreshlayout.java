/*
 * Keeps the pull-to-refresh layout from passing on touch input while a refresh is running.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwiperefreshlayout extends SwipeRefreshLayout {
    public CustomSwiperefreshlayout(Context context) {
        super(context);
    }
    public CustomSwiperefreshlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes every event, so neither this layout nor its children react until
        // the refresh ends.
        if (isRefreshing()){
            return true;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }
}

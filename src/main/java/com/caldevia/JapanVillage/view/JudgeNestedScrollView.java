/*
 * Lets a caller stop this scroll view from claiming drag gestures. While the flag is off, move
 * events are never intercepted, so they stay with the child under the finger. Down and up events
 * still go through the normal NestedScrollView interception.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that can stop taking touch moves for itself (setNeedScroll(false)), so a
 * nested list or pager gets them.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so by default this behaves like a plain NestedScrollView.
     */
    private boolean isNeedScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is filtered; ACTION_DOWN and the other actions still reach super, so
        // its tracking of the gesture continues.
        if (!isNeedScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * A ViewPager whose swipe paging can be blocked per finger direction through two flags, both on by
 * default. With both on, it behaves as a normal ViewPager. With both off, it neither intercepts
 * nor handles touches. With one off, dispatchTouchEvent compares each move's x with the previous
 * move's x and swallows moves in the blocked direction before the pager sees them.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CantSlidingViewpager extends ViewPager {
    private boolean isCanScrollLeft = true;
    private boolean isCanScrollRight = true;
    /**
     * The x of the last accepted down or move event, which is the reference point for the next
     * move's direction.
     */
    private float beforeX;

    public boolean isCanScrollLeft() {
        return isCanScrollLeft;
    }

    public void setCanScrollLeft(boolean canScrollLeft) {
        isCanScrollLeft = canScrollLeft;
    }

    public boolean isCanScrollRight() {
        return isCanScrollRight;
    }

    public void setCanScrollRight(boolean canScrollRight) {
        isCanScrollRight = canScrollRight;
    }

    public CantSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CantSlidingViewpager(Context context) {
        super(context);
    }

    /**
     * Touch paging is refused here only when both directions are blocked; a single blocked
     * direction is filtered in dispatchTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScrollLeft || isCanScrollRight) {
            return super.onTouchEvent(ev);
        } else {

            return false;
        }

    }

    /**
     * Same rule as onTouchEvent: with both directions off, the pager never intercepts, so children
     * get the whole gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScrollLeft || isCanScrollRight) {
            return super.onInterceptTouchEvent(ev);
        } else {

            return false;
        }

    }

    /**
     * Filters only when exactly one direction is blocked. Up and cancel events still pass through,
     * so the pager can settle normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isCanScrollLeft && isCanScrollRight) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Record the start point so the first move has something to compare against.
                    beforeX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float afterX = ev.getX();
                    float diff = afterX - beforeX;
                    // Example: a down at x=300 and a move to x=280 give diff = -20. If left is
                    // blocked, that move is consumed here and never reaches the pager.
                    if (!isCanScrollLeft && diff < 0)
                        return true;
                    if (!isCanScrollRight && diff > 0)
                        return true;
                    // beforeX advances on each accepted move, so direction is judged step by step,
                    // not from the down point. This case then falls into default, which only
                    // breaks.
                    beforeX = ev.getX();
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Wraps a ViewPager so that swipe paging can be blocked separately for each direction through two
 * flags, both true by default. When a direction is blocked, dispatchTouchEvent records the X
 * position at ACTION_DOWN and compares each ACTION_MOVE against it. Moves heading the blocked way
 * are swallowed, and the rest pass through to the pager.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanotSlidingViewpager1 extends ViewPager {

	public CanotSlidingViewpager1(Context context) {
		super(context);
	}

	/**
	 * Updated only on moves that pass through. A swallowed move keeps the older reference, so
	 * later deltas are measured from it.
	 */
	private float beforeX;

	public CanotSlidingViewpager1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isCanScrollLeft = true;
	private boolean isCanScrollRight = true;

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
	/**
	 * Touch paging is refused here and in onInterceptTouchEvent only when both directions are
	 * blocked; a single blocked direction is filtered in dispatchTouchEvent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isCanScrollLeft || isCanScrollRight)
			return super.onTouchEvent(event);
		return false;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (isCanScrollLeft || isCanScrollRight)
			return super.onInterceptTouchEvent(event);
		return false;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With both directions allowed, nothing is filtered and beforeX is not tracked.
		if (isCanScrollLeft && isCanScrollRight) {
			return super.dispatchTouchEvent(ev);
		} else {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				beforeX = ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// For example, beforeX 300 and an event at 280 give x = -20, a leftward finger
				// move. With left blocked it returns true and the pager never sees it. A zero
				// delta always passes.
				float x = ev.getX() - beforeX;
				if (!isCanScrollLeft && x < 0) {
					// 左滑动
					return true;
				} else if (!isCanScrollRight && x > 0) {
					// 右滑动
					return true;
				}
				beforeX = ev.getX();
				break;
			}
			return super.dispatchTouchEvent(ev);
		}
	}
}

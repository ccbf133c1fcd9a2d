/*
 * Acts as the nested-scrolling parent of the list inside the pager: onNestedPreScroll takes
 * vertical deltas first and moves the whole layout, and scrollTo clamps that movement to 0 through
 * topViewHeight. onMeasure sizes the pager and records topViewHeight, so the scroll limit follows
 * the latest measure pass. The three children are looked up by id once in onFinishInflate, so the
 * inflated XML must use those ids.
 */
package com.caldevia.word.scene.stickys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import com.caldevia.word.scene.R;

/**
 * 吸顶布局：顶部视图（id_stickynavlayout_topview）随列表上滑先滚出屏幕，指示器
 * （id_stickynavlayout_indicator）随后停在顶部，下面的 ViewPager（id_stickynavlayout_viewpager）
 * 占满余下的高度。列表滚到顶后再下拉，顶部视图重新滚回。
 * The layout's own scroll position changes as the top view scrolls away, so a
 * View.OnScrollChangeListener set on it sees scrollY run from 0 to the top view's height.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View topView;
    private View indicatorView;
    private View viewPager;
    private int topViewHeight;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without the indicator or the pager, the layout measures like a plain vertical
        // LinearLayout.
        if (viewPager != null && indicatorView != null) {
            // The pager fills what is left once the top view has scrolled away.
            viewPager.getLayoutParams().height = getMeasuredHeight() - indicatorView.getMeasuredHeight();
            // Measured again with an exact height because the first pass did not yet know the
            // pager's new height. For example, a 1000 px layout with a 120 px indicator gives an
            // 880 px pager, so top view, indicator and pager together exceed the layout, and that
            // overflow is what scrolls.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        // Upper bound for scrollTo and for how far the top view can be hidden; it is 0 when the
        // top view is missing, which stops any scrolling.
        topViewHeight = topView == null ? 0 : topView.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        // Accepts only scrolls that include the vertical axis; horizontal-only scrolls, such as
        // the pager's paging, are declined.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // An upward delta (dy > 0) is taken while part of the top view is still showing. A
        // downward delta is taken only once the list reports it cannot scroll further up, so the
        // list returns to its own top before the header reappears.
        boolean hideTop = dy > 0 && getScrollY() < topViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            // scrollBy goes through the clamped scrollTo, yet consumed[1] reports the whole dy.
            // For example, at scrollY 290 of 300 with dy 30, the layout moves 10 px and the list
            // receives none of the other 20.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are not taken here, so the list flings on its own and the top view does not move
        // with it.
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll, whatever its caller, into 0 through topViewHeight; with a 300 px
        // top view, scrollTo(0, 450) stops at 300.
        if (y < 0) {
            y = 0;
        }
        if (y > topViewHeight) {
            y = topViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }
}

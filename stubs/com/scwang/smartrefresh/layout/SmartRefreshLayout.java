// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame
// whose content can be pulled down (at half the finger's speed) while it is scrolled to its top.
// The pull is reported to the OnMultiPurposeListener, and on release the content springs back
// while the release is reported. No refresh is started.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout {
    private final int headerHeight = DensityUtil.dp2px(100);
    private final int extendHeight = DensityUtil.dp2px(150);
    private final int touchSlop;
    private final RefreshHeader refreshHeader;
    private OnMultiPurposeListener onMultiPurposeListener;
    private float downY;
    private boolean pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeader = new RefreshHeader() {
            @Override
            public View getView() {
                // Unlike SmartRefreshLayout, where the header's getView gives the header's own
                // view, this stub hands listeners the layout itself as the header view, so no
                // separate header is ever added or shown.
                return SmartRefreshLayout.this;
            }
        };
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.onMultiPurposeListener = listener;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null && event.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    pulling = true;
                    downY = event.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    pulling = true;
                    downY = event.getY();
                }
                if (pulling) {
                    int offset = (int) Math.max(0, (event.getY() - downY) / 2);
                    content.setTranslationY(offset);
                    if (onMultiPurposeListener != null) {
                        onMultiPurposeListener.onHeaderPulling(refreshHeader, offset / (float) headerHeight,
                                offset, headerHeight, extendHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    springBack(content);
                }
                return true;
            default:
                return true;
        }
    }

    private void springBack(final View content) {
        ValueAnimator animator = ValueAnimator.ofInt((int) content.getTranslationY(), 0);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                content.setTranslationY(offset);
                if (onMultiPurposeListener != null) {
                    onMultiPurposeListener.onHeaderReleasing(refreshHeader, offset / (float) headerHeight,
                            offset, headerHeight, extendHeight);
                }
            }
        });
        animator.start();
    }
}

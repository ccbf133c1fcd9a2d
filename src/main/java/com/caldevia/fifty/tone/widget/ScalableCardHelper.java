/*
 * Turns a horizontal RecyclerView into a card pager. A PagerSnapHelper snaps one card to the
 * centre, and each scroll rescales the visible cards by their distance from the centre. When
 * scrolling stops, the centred card's adapter position is reported, once per change. Nothing
 * happens until attachToRecyclerView is called, and that method also posts a first scaling pass.
 */
package com.caldevia.fifty.tone.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向卡片列表：一次滑动一张、居中卡片放大两侧缩小，停下后把居中卡片的位置告诉 OnPageChangeListener
 */
public class ScalableCardHelper {
    private static final float MIN_SCALE = 0.85f;
    private final OnPageChangeListener pageChangeListener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    /**
     * Starts at NO_POSITION, so the first card that settles with a valid position is reported.
     */
    private int currentPosition = RecyclerView.NO_POSITION;

    public ScalableCardHelper(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleChildren();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyPageSelected();
                }
            }
        });
        // Posting runs after layout, when the children have positions, so the cards are scaled
        // before the first scroll.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleChildren();
            }
        });
    }

    private void scaleChildren() {
        if (recyclerView == null) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance is measured in card widths and capped at 1, so cards one width or more from
            // the centre get the minimum scale. Math.max guards against a zero width.
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1f, child.getWidth()));
            // For example, a card half a width off centre scales to 1 − 0.15 × 0.5 = 0.925.
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private void notifyPageSelected() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        // Skipping an unchanged position means that settling back on the same card does not fire
        // the listener again.
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}

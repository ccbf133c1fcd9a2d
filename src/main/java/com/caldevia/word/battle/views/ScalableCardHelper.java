/*
 * Pairs a PagerSnapHelper with a scroll listener. On every scroll frame it rescales each visible
 * child by its distance from the RecyclerView's centre. Each time scrolling returns to idle, it
 * asks the snap helper which child is centred and reports that child's adapter position.
 * lastPosition holds the last reported page, so settling again on the same card reports nothing.
 * Each attachToRecyclerView call adds another scroll listener.
 */
package com.caldevia.word.battle.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向卡片：一次停一张并居中，离中间越远的卡片缩得越小。卡片停稳时，若 context 实现了
 * OnPageChangeListener，就把这张卡片的位置告诉它。
 */
public class ScalableCardHelper {

    /** 两侧卡片的最小缩放 */
    private static final float MIN_SCALE = 0.85f;

    private final OnPageChangeListener pageChangeListener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int lastPosition = RecyclerView.NO_POSITION;

    public ScalableCardHelper(Context context) {
        // The listener comes only from the context and is checked once here. If the context does
        // not implement the interface, the field stays null, and pages are tracked but not
        // reported.
        this.pageChangeListener = context instanceof OnPageChangeListener ? (OnPageChangeListener) context : null;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleChildren(rv);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Reporting waits for the idle state, so a fling across several cards reports only
                // the card it stops on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifySelected(rv);
                }
            }
        });
    }

    private void scaleChildren(RecyclerView rv) {
        float center = rv.getWidth() / 2f;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance is measured in card widths and capped at one; Math.max avoids dividing by a
            // zero width. Example: a card 300 wide whose centre is 150 from the middle gets
            // fraction 0.5, so its scale is 1 - 0.15 × 0.5 = 0.925. A card a full width or more
            // away gets 0.85.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1f, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private void notifySelected(RecyclerView rv) {
        if (rv.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(rv.getLayoutManager());
        if (snapView == null) {
            return;
        }
        int position = rv.getChildAdapterPosition(snapView);
        // NO_POSITION, returned for a view with no current adapter position, is skipped, and so is
        // a repeat of the last page. lastPosition is updated even when no listener is set.
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}

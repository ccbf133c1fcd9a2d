/*
 * Lays RecyclerView items in rows from left to right and wraps to a new row when the next item
 * would cross the right padding edge, then scrolls the whole block vertically. On each pass,
 * onLayoutChildren places every adapter item, not only the visible ones, and records totalHeight.
 * scrollVerticallyBy uses totalHeight to bound verticalOffset, the shared scroll position that
 * both methods subtract from item positions.
 */
package com.caldevia.fifty.tone.basemodel.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：从左到右排，放不下换行；内容高于列表时可上下滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int totalHeight;
    /**
     * Distance scrolled down in px, kept between 0 and totalHeight minus the view height.
     */
    private int verticalOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts from scrap so that items are re-added in adapter order.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalOffset = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int usedWidth = childWidth + lp.leftMargin + lp.rightMargin;
            int usedHeight = childHeight + lp.topMargin + lp.bottomMargin;
            // A wrap happens only when the row already holds an item, so an item wider than the
            // row gets a row to itself instead of wrapping forever, e.g. with no padding and width
            // 300, left 250 and an item needing 80 gives 330 > 300, so the item starts a new row.
            if (left + usedWidth > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Items are placed already shifted by the current scroll offset, so a relayout keeps
            // the scroll position.
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin - verticalOffset,
                    left + lp.leftMargin + childWidth, top + lp.topMargin + childHeight - verticalOffset);
            left += usedWidth;
            lineHeight = Math.max(lineHeight, usedHeight);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        // If the content shrank, the offset is clamped and the children are moved back, e.g.
        // offset 200, totalHeight 900 and height 800 give 100, and the children shift down by 100.
        int clampedOffset = Math.min(verticalOffset, Math.max(0, totalHeight - getHeight()));
        offsetChildrenVertical(verticalOffset - clampedOffset);
        verticalOffset = clampedOffset;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // travel is the part of dy actually applied; returning it tells RecyclerView how much of
        // the scroll was consumed at an edge.
        int travel = dy;
        if (verticalOffset + dy < 0) {
            travel = -verticalOffset;
        } else if (verticalOffset + dy > maxOffset) {
            travel = maxOffset - verticalOffset;
        }
        verticalOffset += travel;
        // Negative because scrolling down, a positive dy, moves the content up.
        offsetChildrenVertical(-travel);
        return travel;
    }
}

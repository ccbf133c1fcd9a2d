/*
 * Lays out a RecyclerView as a stack of centred cards. Only positions below
 * CardSetting.getShowCount() get views, and each card is shrunk and pushed down according to its
 * position. Position 0 is added last, so it is drawn above the others. The ItemTouchHelper passed
 * in is attached when this manager is attached to the RecyclerView, so swiping starts working
 * together with the layout.
 */
package com.caldevia.JapanVillage.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片堆叠布局：前 getShowCount() 张卡片叠在一起，下面的逐级缩小下移；最上面一张由
 * ItemTouchHelper（ReItemTouchHelper）滑走。
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final ItemTouchHelper mItemTouchHelper;
    private final CardSetting mSetting;

    public CardLayoutManager(ItemTouchHelper itemTouchHelper, CardSetting setting) {
        this.mItemTouchHelper = itemTouchHelper;
        this.mSetting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout pass rebuilds the stack from scratch: every current view goes to scrap
        // first, and positions beyond the shown count are never laid out.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int showCount = Math.min(itemCount, mSetting.getShowCount());
        float density = 0;
        //从最下面一张开始摆放，最上面的卡片最后加入
        for (int position = showCount - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Density is read once, from the first view placed, and reused for the rest of the
            // cards.
            if (density == 0) {
                density = view.getResources().getDisplayMetrics().density;
            }
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // Position 0 keeps full size. With a per-level scale of 0.05 and an offset of 15 dp at
            // density 2, position 2 is drawn at 0.9 of its size and 60 px lower.
            float scale = 1 - position * mSetting.getCardScale();
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(position * mSetting.getCardTranslateDistance() * density);
            // Clears any tilt a swipe may have left on a reused view.
            view.setRotation(0f);
        }
    }
}

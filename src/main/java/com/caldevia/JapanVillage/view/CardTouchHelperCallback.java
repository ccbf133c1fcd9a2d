/*
 * Drives swipe-to-dismiss for the card stack. ItemTouchHelper calls getMovementFlags to decide
 * which card may move, onChildDraw on each frame of a swipe to tilt the card and report progress,
 * and onSwiped once the card leaves. onSwiped then removes the item from the data list and
 * refreshes the whole adapter, so the stack is laid out again. Dragging to reorder is disabled.
 */
package com.caldevia.JapanVillage.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 卡片滑动的回调：只有最上面一张可以滑走；滑走后从数据中移除并通知 CardSetting 的监听。
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView mRecyclerView;
    /**
     * Items are removed here by adapter position, so this list must hold its items in the same
     * order as the adapter.
     */
    private final List<T> mDataList;
    private final CardSetting mSetting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> dataList, CardSetting setting) {
        this.mRecyclerView = recyclerView;
        this.mDataList = dataList;
        this.mSetting = setting;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //只有最上面的卡片可以滑动
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? mSetting.getSwipeDirection() : 0;
        // Drag flags are 0, so cards can only be swiped, never dragged to reorder.
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Drops any touch listener on the departing card so its view stops reacting while it is
        // recycled.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getAdapterPosition();
        // Guards against NO_POSITION (-1) when the holder is no longer bound to an item.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        T remove = mDataList.remove(position);
        if (mRecyclerView.getAdapter() != null) {
            // A full refresh, not a single removal, makes CardLayoutManager lay out every card
            // again, so each remaining card moves up one level.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        OnSwipeCardListener<T> listener = mSetting.getListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, remove, direction);
            // onSwipedClear fires only when a listener is set, right after the last item has been
            // removed.
            if (mDataList.size() == 0) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        // ratio is the horizontal drag relative to the swipe threshold, clamped to [-1, 1]. With a
        // 1000 px wide list and a 0.5 threshold, dX = 250 gives 0.5, so the card tilts by half of
        // getCardRotateDegree(); past 500 px it stays at the full angle.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        itemView.setRotation(ratio * mSetting.getCardRotateDegree());
        OnSwipeCardListener<T> listener = mSetting.getListener();
        if (listener != null) {
            // A dX of 0 is reported as RIGHT.
            int direction = dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
            float ratioY = recyclerView.getHeight() == 0 ? 0 : dY / recyclerView.getHeight();
            listener.onSwiping(viewHolder, ratio, ratioY, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the tilt when the gesture ends or the card snaps back, so a recycled view does
        // not keep it.
        viewHolder.itemView.setRotation(0f);
    }
}

package com.caldevia.JapanVillage.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper for the card stack, which can also throw the top card out by code (after an
 * evaluation is submitted): the card slides off to the side and the callback hears onSwiped as if
 * the user had swiped it.
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    private final Callback mCallback;
    private RecyclerView mRecyclerView;

    public ReItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    //direction：ItemTouchHelper.LEFT(4) 向左划出，RIGHT(8) 向右划出
    public void swipeManually(final int direction) {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder == null) {
            return;
        }
        View card = viewHolder.itemView;
        float distance = mRecyclerView.getWidth() > 0 ? mRecyclerView.getWidth() : card.getWidth();
        float target = (direction == RIGHT || direction == END) ? distance : -distance;
        card.animate().translationX(target).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewHolder.itemView.animate().setListener(null);
                mCallback.onSwiped(viewHolder, direction);
                mCallback.clearView(mRecyclerView, viewHolder);
            }
        }).start();
    }
}

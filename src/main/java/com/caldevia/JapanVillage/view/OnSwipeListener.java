package com.caldevia.JapanVillage.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * T is the value handed back with a swiped-out item.
 */
public interface OnSwipeListener<T> {
    /**
     * 滑动中
     *
     * @param viewHolder
     * @param f
     * @param direction  方向
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float f, int direction);

    /**
     * 滑动出去
     *
     * @param viewHolder
     * @param t
     * @param direction  方向
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * 滑动完成，清除ItemView
     */
    void onSwipedClear();
}

package com.caldevia.JapanVillage.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same as OnSwipeListener, but it also passes dY and reports exits through onSwipedOut.
 */
public interface OnSwipeCardListener<T> {
    /**
     * 滑动中
     *
     * @param viewHolder
     * @param f
     * @param dY
     * @param direction  方向
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float f, float dY, int direction);

    /**
     * 滑动出去
     *
     * @param viewHolder
     * @param t
     * @param direction  方向
     */
    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * 滑动完成，清除ItemView
     */
    void onSwipedClear();
}

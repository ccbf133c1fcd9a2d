/*
 * Callback receiving an item position, an integer type and its view holder.
 */
package com.caldevia.word.battle.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemClickInterfaces {
    void itemClickInterfaces(int position, int type, BaseViewHolder holder);
}

package com.caldevia.JapanVillage.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Callback for an item click, carrying the position, a click type and the view holder.
 */
public interface ItemClickInterfaces {
    void itemClickInterfaces(int position, int type, BaseViewHolder helper);
}

/*
 * Callback for list item clicks that passes a page, type and view holder.
 */
package com.caldevia.word.scene.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemClickInterfaces {
    void itemClickInterfaces(int page, int type, BaseViewHolder viewHolder);
}

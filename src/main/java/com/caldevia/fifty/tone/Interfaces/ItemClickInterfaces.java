/*
 * Callback for a click on an item, identified by a parent position and a sort position.
 */
package com.caldevia.fifty.tone.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemClickInterfaces {
    void itemClickInterfaces(int parentPosition, int sortPosition, BaseViewHolder baseViewHolder);
}

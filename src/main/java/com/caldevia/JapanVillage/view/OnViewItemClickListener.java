/*
 * Item click callback carrying the item's selected state, its view and its position.
 */
package com.caldevia.JapanVillage.view;

import android.view.View;

//条目的点击事件监听
public interface OnViewItemClickListener {
    void onItemClick(boolean isSelected,View view, int position);
}

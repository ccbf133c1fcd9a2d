/*
 * Generic item callback with click and long-click methods, each receiving the parent, view, item
 * and position.
 */
package com.caldevia.JapanVillage.view.countrycode;

import android.view.View;
import android.view.ViewGroup;

/**
 * OnItemClickListener
 * 写RecyclerView的通用OnItemClick接口
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}

package com.caldevia.JapanVillage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a plain RecyclerView adapter that binds one item of type T.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    //绑定数据，flag 为该条目的选中状态
    public abstract void bindHolder(T date, int position, boolean flag);

    public abstract void OnItemClick();
}

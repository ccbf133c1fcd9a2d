/*
 * Generic RecyclerView adapter. Every row inflates the same layout into the countrycode
 * ViewHolder, and binding passes that holder and the item at its position to the subclass's
 * convert().
 */
package com.caldevia.JapanVillage.view.countrycode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用的 RecyclerView 适配器：每行用 layoutId 布局，子类在 convert() 里填数据。
 */
public abstract class CountryCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * Stored by reference; the caller's later changes show once the adapter is notified.
     */
    protected List<T> mDatas;

    public CountryCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount() returns 0 for a null list, so RecyclerView asks for no binding then.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t);
}

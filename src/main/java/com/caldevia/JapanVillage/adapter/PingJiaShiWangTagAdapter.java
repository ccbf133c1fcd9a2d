/*
 * Supplies tag views to a tag layout from an internal list that grows only through onlyAddAll.
 * getView inflates a fresh tag view on every call and sets its text when the item is a String.
 * isSelectedPosition answers false for every position.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价老师：失望的标签（可多选），FlowTagLayout 的适配器。Only String items get text.
 */
public class PingJiaShiWangTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;

    private final List<T> mDataList;

    public PingJiaShiWangTagAdapter(Context mContext) {
        this.mContext = mContext;
        // The list starts empty and is never handed out, so callers can add tags but cannot remove
        // them.
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.teacherchoose_tag_item, null);
        TextView tv = (TextView) item.findViewById(R.id.teacher_choose_tv_tag);

        T t = mDataList.get(position);
        // Other element types keep the layout's own text, so an Integer 5 would not show "5".
        if (t instanceof String) {
            tv.setText((String) t);
        }

        return item;
    }

    public void onlyAddAll(List<T> childList) {
        // Appends and keeps duplicates. A null list makes addAll throw NullPointerException before
        // notifyDataSetChanged runs.
        mDataList.addAll(childList);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}

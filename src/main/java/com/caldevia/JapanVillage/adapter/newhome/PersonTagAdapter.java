/*
 * Shows a list of strings as display-only tags in a flow tag layout, inflating one fresh tag view
 * for each position.
 */
package com.caldevia.JapanVillage.adapter.newhome;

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
 * 定制课程的课程标签，FlowTagLayout 的适配器（只展示）。
 */
public class PersonTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * Only onlyAddAll adds to it, and nothing in this class removes entries.
     */
    private final List<String> mDataList = new ArrayList<>();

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
        // Inflated against the parent without attaching, so the item's layout params apply.
        // convertView is never reused.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacherchoose_tag_item, parent, false);
        TextView tv = (TextView) item.findViewById(R.id.teacher_choose_tv_tag);
        tv.setText(mDataList.get(position));
        return item;
    }

    public void onlyAddAll(List<String> childList) {
        // Appends without clearing, so calling twice with the same list shows each tag twice. A
        // null list only triggers a refresh.
        if (childList != null) {
            mDataList.addAll(childList);
        }
        notifyDataSetChanged();
    }

    /**
     * No tag starts selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}

/*
 * Supplies text tags to a flow tag layout. getView inflates a fresh tag for each position and
 * shows the item's title, and onlyAddAll swaps the whole tag set and then refreshes the layout.
 */
package com.caldevia.JapanVillage.adapter.classcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.OnInitSelectedPosition;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件中心：当前分类下的标签（单选），FlowTagLayout 的适配器。The tags on screen are always the
 * chosen category's, so onlyAddAll replaces them and the selected index reads that category's list.
 */
public class CourseFlowAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;

    /**
     * Kept inside this class, and only onlyAddAll changes it.
     */
    private final List<KejianTypeBean.DataBean.ListBean> mDataList = new ArrayList<>();

    public CourseFlowAdapter(Context mContext) {
        this.mContext = mContext;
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
        // convertView is ignored, so every call inflates a new tag. The null parent also means the
        // root layout params in the item XML are not applied.
        View item = LayoutInflater.from(mContext).inflate(R.layout.teacherchoose_tag_item, null);
        TextView tv = (TextView) item.findViewById(R.id.teacher_choose_tv_tag);
        tv.setText(mDataList.get(position).getTitle());
        return item;
    }

    public void onlyAddAll(List<KejianTypeBean.DataBean.ListBean> childList) {
        // Cleared first, so each call replaces the tags rather than adding to them. A null list
        // leaves no tags at all.
        mDataList.clear();
        if (childList != null) {
            mDataList.addAll(childList);
        }
        notifyDataSetChanged();
    }

    /**
     * Reports no tag as selected, so the layout starts with nothing chosen.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}

/*
 * Adapter for a tag layout that keeps its own list of items and shows String items as tag text.
 * The list is refilled through two methods that notify the view after changing it. Every position
 * reports as not selected initially.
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

public class TeacherChooseTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {


    private final Context mContext;

    private final List<T> mDataList;

    public TeacherChooseTagAdapter(Context mContext) {
        this.mContext = mContext;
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
        // A new row is inflated on every call, and items that are not String keep the layout's
        // default text.
        View item = LayoutInflater.from(mContext).inflate(R.layout.teacherchoose_tag_item, null);
        TextView tv = (TextView) item.findViewById(R.id.teacher_choose_tv_tag);

        T t = mDataList.get(position);
        if (t instanceof String) {
            tv.setText((String) t);
        }

        return item;
    }


    public void onlyAddAll(List<T> childList) {
        mDataList.addAll(childList);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating gives one notification showing only the new items.
     * Passing null makes ArrayList.addAll throw after the list has already been emptied.
     */
    public void clearAndAddAll(List<T> childList) {
        mDataList.clear();
        onlyAddAll(childList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        if (position % 2 == 0) {
            return false;
        } else {
            return false;
        }
    }
}

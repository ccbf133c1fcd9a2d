/*
 * Supplies groups and children to AnimatedExpandableListView. Each group is a lesson outline, and
 * its children are that lesson's child title strings. setData must be called before the list asks
 * for counts, because every accessor reads items directly. Child rows use the same layout as
 * ClassChildAdapter: a video button for the first three children of each group and a hint for the
 * rest.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.ToastUtil;
import com.caldevia.JapanVillage.view.myview.AnimatedExpandableListView;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

import java.util.List;

public class ExbandAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PersonClassDetailBean.DataBean.LessonDetailsBean> items;

    public ExbandAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Replaces the group list, and counts and views are read from it at the list's next query.
     */
    public void setData(List<PersonClassDetailBean.DataBean.LessonDetailsBean> items) {
        this.items = items;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getChildTitles().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String item = getChild(groupPosition, childPosition);
        ChildHolder holder = new ChildHolder();
        convertView = inflater.inflate(R.layout.item_child_class, parent, false);
        holder.title = (TextView) convertView.findViewById(R.id.tv_child);
        holder.hint = (TextView) convertView.findViewById(R.id.tv_right);
        holder.btn_video = (SuperButton) convertView.findViewById(R.id.btn_video);
        // Children 0 to 2 show the button; e.g. a group of 5 children shows buttons on the first
        // three and hints on the last two.
        if (childPosition<3){
            holder.hint.setVisibility(View.GONE);
            holder.btn_video.setVisibility(View.VISIBLE);
        }else {
            holder.hint.setVisibility(View.VISIBLE);
            holder.btn_video.setVisibility(View.GONE);
        }
        // The button here only shows a short toast.
        holder.btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              ToastUtil.showShort(context,"你大爷");
            }
        });

        convertView.setTag(holder);

        holder.title.setText(item);
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return items.get(groupPosition).getChildTitles().size();
    }

    @Override
    public PersonClassDetailBean.DataBean.LessonDetailsBean getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A group id is the group's position, matching the position-based child ids.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PersonClassDetailBean.DataBean.LessonDetailsBean titleGroup = getGroup(groupPosition);
        GroupHolder holder = new GroupHolder();
        convertView = inflater.inflate(R.layout.item_parent_class, parent, false);
        holder.title = (TextView) convertView.findViewById(R.id.tv_parent);
        convertView.setTag(holder);

        holder.title.setText(titleGroup.getOutLineTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    private class GroupHolder {
        TextView title;
    }

    private class ChildHolder {
        TextView title, hint;
        SuperButton btn_video;
    }
}

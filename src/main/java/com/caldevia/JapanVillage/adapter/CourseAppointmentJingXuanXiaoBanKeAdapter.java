/*
 * Lists small-group courses in a ListView, each with teacher name, level and course name, plus a
 * checkbox whose state is kept per row position in a static SparseBooleanArray. The constructor
 * replaces that array and marks every position unchecked. getView restores each checkbox from the
 * array, and user taps write back to it. Because the array is static, other code can read or
 * replace the selections through the static accessors without holding the adapter, and creating a
 * new adapter resets them for all code.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseAppJingXuanXiaoBanKeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseAppointmentJingXuanXiaoBanKeAdapter extends BaseAdapter {
    List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list;
    private Context mContext;
    private CourseAppointmentJingXuanXiaoBanKeHolder holder;
    private PopupWindow popUpWindow;
    /**
     * Selection keyed by list position, not by item id, and shared by every instance of this
     * adapter.
     */
    private static SparseBooleanArray isSelected;


    public CourseAppointmentJingXuanXiaoBanKeAdapter(Context context, List<CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean> list) {
        this.mContext = context;
        this.list = list;
        isSelected = new SparseBooleanArray();
        // Runs after the list is assigned. Positions added to the list later have no entry, and
        // get returns false for them.
        initData();

    }

    private void initData() {
        for (int i = 0; i < list.size(); i++) {

            getIsSelected().put(i, false);
        }
    }

    /**
     * Returns the live array, so changes made through it are seen by later getView calls.
     */
    public static SparseBooleanArray getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(SparseBooleanArray isSelected) {
        CourseAppointmentJingXuanXiaoBanKeAdapter.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // View-holder pattern: child views are looked up once per inflated row and cached in its
        // tag for reuse when the row is recycled.
        if (convertView == null) {
            holder = new CourseAppointmentJingXuanXiaoBanKeHolder();
            // Inflated with no parent, so layout params from the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_courseappointment_jingxuanxiaobanke_adapter, null);
            holder.item_courseapp_jingxuanxiaobanke_touxiang = (CircleImageView) convertView.findViewById(R.id.item_courseapp_jingxuanxiaobanke_touxiang);
            holder.item_courseapp_jingxuanxiaobanke_name = (TextView) convertView.findViewById(R.id.item_courseapp_jingxuanxiaobanke_name);
            holder.item_courseapp_jingxuanxiaobanke_CourseLevel = (TextView) convertView.findViewById(R.id.item_courseapp_jingxuanxiaobanke_CourseLevel);
            holder.item_courseapp_jingxuanxiaobanke_icon_circle = (CheckBox) convertView.findViewById(R.id.item_courseapp_jingxuanxiaobanke_icon_circle);

            convertView.setTag(holder);
        } else {
            holder = (CourseAppointmentJingXuanXiaoBanKeHolder) convertView.getTag();
        }
        String courseName = list.get(position).getCourseName();
        int id = list.get(position).getId();
        String courseTeacher = list.get(position).getCourseTeacher();
        int couserLevelint = list.get(position).getCourseLevel();
        String couserLevelStr = String.valueOf(couserLevelint);
        holder.item_courseapp_jingxuanxiaobanke_name.setText(courseTeacher);
        // Shown as "Level ", the level number, two spaces and the course name; level 2 gives
        // "Level 2  " followed by the name.
        holder.item_courseapp_jingxuanxiaobanke_CourseLevel.setText("Level " + couserLevelint + "  " + courseName);
        Object item = getItem(position);
        if ((CourseAppJingXuanXiaoBanKeBean.DataBean.DataListBean) item != null) {
            // setChecked runs while the listener from the view's previous binding is still
            // attached; that listener ignores the change because the box is not pressed.
            holder.item_courseapp_jingxuanxiaobanke_icon_circle.setChecked(isSelected.get(position));

        }

        holder.item_courseapp_jingxuanxiaobanke_icon_circle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only presses by the user are stored, so programmatic setChecked calls during
                // recycling cannot write state under another row's position.
                if (buttonView.isPressed()) {
                    isSelected.put(position, isChecked);
                }
            }
        });
        return convertView;
    }

    private class CourseAppointmentJingXuanXiaoBanKeHolder {
        CircleImageView item_courseapp_jingxuanxiaobanke_touxiang;
        TextView item_courseapp_jingxuanxiaobanke_name;
        TextView item_courseapp_jingxuanxiaobanke_CourseLevel;
        public CheckBox item_courseapp_jingxuanxiaobanke_icon_circle;

    }


}

/*
 * Shows one row per course report: a title chosen from the lesson type, and the item's number.
 */
package com.caldevia.JapanVillage.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CourseReportBean;

import java.util.List;

public class CourseReportAdapter extends BaseQuickAdapter<CourseReportBean.DataBean, BaseViewHolder> {
    public CourseReportAdapter(int view, List<CourseReportBean.DataBean> data) {
        super(view, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CourseReportBean.DataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_number = helper.getView(R.id.tv_number);

        // Types 1, 2 and 3 map to the three report titles. Any other value sets no title, so a
        // recycled row keeps its previous one.
        int lessonType = item.getLessonType(); //课程类型 1:新手测评课,2:晋级课,3:规划指导课

        if (lessonType == 1) {
            tv_title.setText("新手测评报告");
        } else if (lessonType == 2) {
            tv_title.setText("晋级课报告");
        } else if (lessonType == 3) {
            tv_title.setText("规划指导课报告");
        }
        // Concatenation makes the count into text, avoiding the int overload of setText that
        // expects a resource id.
        tv_number.setText(  item.getNum()+"");

    }
}

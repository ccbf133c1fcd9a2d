/*
 * Shows the class sizes offered for a booking and labels each row from its lesson type id. Chosen
 * rows are drawn in red with a selected tag, and the rest show dark text on grey with the tag
 * hidden. The adapter only reads the chosen flag, so the code that changes it must refresh the
 * list.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetChooseCourseBean;

import java.util.List;

/**
 * 预约详情
 */
public class AppointmentDetailsClassTypeAdapter extends BaseQuickAdapter<GetChooseCourseBean.DataBean.FrontCourseTypeListBean, BaseViewHolder> {

    public AppointmentDetailsClassTypeAdapter(int layoutResId, List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChooseCourseBean.DataBean.FrontCourseTypeListBean item) {
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        TextView tv_title = helper.getView(R.id.tv_title);

        boolean choice = item.isChoice();
        int adapterPosition = helper.getAdapterPosition();
        // Only id 1 maps to the three-person label. Every other id, for example 2 or 0, shows the
        // four-person label.
        if (item.getLessonTypeId() == 1) {
            tv_title.setText("3人班");
        } else {
            tv_title.setText("4人班");
        }

        // Each branch sets the background, tag and text colour together, so a recycled row never
        // keeps styling from the item it showed before.
        if (choice) {
            tv_title.setBackgroundResource(R.drawable.shape_appointmentdetails_palered);
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.mipmap.ic_appointmentdetails_sellect);
            tv_title.setTextColor(Color.parseColor("#FD5656"));
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_appointmentdetails_gray);
            // INVISIBLE keeps the tag's space, so chosen and unchosen rows line up the same.
            iv_tag.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(Color.parseColor("#333333"));
        }
    }
}

/*
 * Shows the bookable class times for a course type and styles each row from two flags on its item.
 * A full slot is greyed with a full tag, a chosen slot is drawn in red with a selected tag, and
 * any other slot shows dark text on grey with the tag hidden. The adapter only reads these flags,
 * so whatever code changes them must refresh the row for its look to update.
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

public class AppointmentDetailsClassTimeAdapter extends BaseQuickAdapter<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean, BaseViewHolder> {

    public AppointmentDetailsClassTimeAdapter(int layoutResId, List<GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChooseCourseBean.DataBean.FrontCourseTypeListBean.FrontCourseTimeListBean item) {
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTime());

        boolean isFull = item.isIsFull();
        boolean choice = item.isChoice();

        // The full flag is checked first, so a slot that is both full and chosen still shows as
        // full.
        if (isFull) {
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.mipmap.ic_appointmentdetails_man);
            tv_title.setTextColor(Color.parseColor("#D2D1D5"));
            tv_title.setBackgroundResource(R.drawable.shape_appointmentdetails_gray);
        } else {
            // A chosen free slot sets the tag image, red text and pale red background together, so
            // nothing is left over from a recycled row.
            if (choice) {
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.mipmap.ic_appointmentdetails_sellect);
                tv_title.setTextColor(Color.parseColor("#FD5656"));
                tv_title.setBackgroundResource(R.drawable.shape_appointmentdetails_palered);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so every row has the same
                // layout whether or not a tag shows.
                iv_tag.setVisibility(View.INVISIBLE);
                tv_title.setTextColor(Color.parseColor("#333333"));
                tv_title.setBackgroundResource(R.drawable.shape_appointmentdetails_gray);
            }
        }
    }
}

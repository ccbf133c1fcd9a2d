/*
 * Fills each compensation-hours row with the item's course type description, creation time, number
 * of hours and number of days.
 */
package com.caldevia.JapanVillage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.CompensationHoursBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class CompensationHoursAdapter  extends BaseQuickAdapter<CompensationHoursBean.DataBean.DataListBean, BaseViewHolder> {


    private Context mContext;

    public CompensationHoursAdapter(int view, List<CompensationHoursBean.DataBean.DataListBean> data, Context context) {
        super(view, data);
        mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CompensationHoursBean.DataBean.DataListBean item) {


        TextView chf_type = helper.getView(R.id.chf_type);
        TextView chf_date = helper.getView(R.id.chf_date);
        TextView chf_hours = helper.getView(R.id.chf_hours);
        TextView chf_days = helper.getView(R.id.chf_days);


        String courseTypeDesc = item.getCourseTypeDesc();
        String createTimeStr = item.getCreateTimeStr();
        // Hours are a double and get their text from SystemUtils.doubleTrans; days are an int.
        double courseNum = item.getCourseNum();
        int courseDay = item.getCourseDay();

        chf_type.setText(courseTypeDesc);
        chf_date.setText(createTimeStr);
        chf_hours.setText(SystemUtils.doubleTrans(courseNum));
        // Concatenating with an empty string turns the int into text. This calls
        // setText(CharSequence) rather than the int overload, which would treat the number as a
        // string resource id.
        chf_days.setText(courseDay + "");
    }
}

/*
 * Binds one class in a popup list of bookable classes: the class name, a shortened start time, and
 * a tag when the user is in that class. The booking row ll_yuyue is registered as a child view, so
 * its taps reach the host through the adapter's item-child click listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetClassOnAppointmentBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

public class GrammarClassPopAdapter extends BaseQuickAdapter<GetClassOnAppointmentBean.DataBeanX.DataBean, BaseViewHolder> {

    public GrammarClassPopAdapter(int layoutResId, List<GetClassOnAppointmentBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassOnAppointmentBean.DataBeanX.DataBean dataBean) {
        TextView tv_yuyue = helper.getView(R.id.tv_yuyue);
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        TextView tv_time = helper.getView(R.id.tv_time);


        String className = dataBean.getClassName();
        String startDate = dataBean.getStartDate();
        dataBean.getTitle();
        int inClass = dataBean.getInClass();

        tv_title.setText(className);
        // Reformats the start date from the "yyyy-MM-dd HH:mm:ss" pattern to "MM-dd HH:mm",
        // dropping the year and the seconds.
        tv_time.setText(SystemUtils.StringPattern(startDate,"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
        helper.addOnClickListener(R.id.ll_yuyue);
        // The tag shows only when inClass equals exactly 1.
        if (inClass==1){
            iv_tag.setVisibility(View.VISIBLE);
        } else {
            iv_tag.setVisibility(View.GONE);
        }
    }
}

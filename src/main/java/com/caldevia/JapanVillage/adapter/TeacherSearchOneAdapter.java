/*
 * Renders teacher-type search labels. Each label's text comes from the bean's title, and its check
 * flag switches between a light-red highlighted style and a grey default style. The check state is
 * kept in the beans, so toggling a label means changing the bean and then refreshing the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.TeacherSearchBean;

import java.util.List;

/**
 * 标签适配器
 */
public class TeacherSearchOneAdapter extends BaseQuickAdapter<TeacherSearchBean.DataBean.TeacherTypesBean, BaseViewHolder> {

    private Context context;

    public TeacherSearchOneAdapter(int layoutResId, @Nullable List<TeacherSearchBean.DataBean.TeacherTypesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherSearchBean.DataBean.TeacherTypesBean bean) {
        TextView tv_title = baseViewHolder.getView(R.id.its_label);
        boolean check = bean.isCheck();
        tv_title.setText(bean.getTitle());

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's styling.
        if (check) {
            tv_title.setBackgroundResource(R.drawable.ffeeee_bg_light_red);
            tv_title.setTextColor(Color.parseColor("#FD5656"));
        } else {
            tv_title.setBackgroundResource(R.drawable.happy_bg_grey);
            tv_title.setTextColor(Color.parseColor("#333333"));
        }

    }
}

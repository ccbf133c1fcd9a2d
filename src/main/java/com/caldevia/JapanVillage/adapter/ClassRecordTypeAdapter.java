/*
 * Renders a row of type filters as text chips, drawing the chosen one with a red background and
 * red text and the others in grey, based only on each bean's choice flag.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassRecordTypeBean;

import java.util.List;

public class ClassRecordTypeAdapter extends BaseQuickAdapter<ClassRecordTypeBean, BaseViewHolder> {
    public ClassRecordTypeAdapter(int layoutResId, @Nullable List<ClassRecordTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRecordTypeBean item) {

        TextView titleView = helper.getView(R.id.tv_title);
        String title = item.getTitle();

        boolean isChoice = item.isChoice();
        // Background and colour are set in both branches because rows are recycled and must not
        // keep the previous item's selected look.
        if (isChoice) {
            titleView.setBackgroundResource(R.drawable.shape_record_red_type_bg);
            titleView.setTextColor(Color.parseColor("#FD5656"));
        } else {
            titleView.setBackgroundResource(R.drawable.shape_record_grey_type_bg);
            titleView.setTextColor(Color.parseColor("#333333"));
        }
        titleView.setText(title);
    }
}

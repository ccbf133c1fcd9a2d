/*
 * Binds the days of the week to rows, each showing the day text and either a selected image or an
 * empty circle, chosen by item.isChecked(). A tap on the row's week_ll layout goes to whatever
 * item-child click listener is set on this adapter. The image changes only when the row is rebound
 * after its checked flag changes.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<StudyWeChatSettingBean.DataBean.DaysInWeekBean, BaseViewHolder> {
    private Context context;
    BaseViewHolder helper;

    public WeekAdapter(int layoutResId, List<StudyWeChatSettingBean.DataBean.DaysInWeekBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyWeChatSettingBean.DataBean.DaysInWeekBean item) {
        LinearLayout week_ll = helper.getView(R.id.week_ll);
        ImageView week_img = helper.getView(R.id.week_img);
        TextView week_tv = helper.getView(R.id.week_tv);
        int adapterPosition = helper.getAdapterPosition();

        String text = item.getText();
        week_tv.setText(text);
        // Both branches set the image, so a recycled row never keeps the previous day's selected
        // state.
        if (item.isChecked()) {
            week_img.setImageResource(R.mipmap.week_pic_select);
        } else {
            week_img.setImageResource(R.mipmap.week_pic_circle);

        }
        // This registers week_ll as a child-click target, so the adapter's item-child listener
        // receives the tap with this row's position.
        helper.addOnClickListener(R.id.week_ll);
    }

}

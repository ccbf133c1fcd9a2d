/*
 * Shows time slot titles and colors one selected row red and the rest grey, comparing each row's
 * adapter position with a single stored index.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.OneToFourTimeSlotBean;

import java.util.List;

public class TimeScreeningAdapter extends BaseQuickAdapter<OneToFourTimeSlotBean.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int position = 0;

    public TimeScreeningAdapter(int layoutResId, List<OneToFourTimeSlotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFourTimeSlotBean.DataBean item) {
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        int adapterPosition = helper.getAdapterPosition();
        String title = item.getTitle();
        if (position == adapterPosition) {

            tv_time.setTextColor(Color.parseColor("#fffd5656"));
        }else{

            tv_time.setTextColor(Color.parseColor("#ff9695a0"));
        }
        helper.setText(R.id.tv_time, title);

    }

    /**
     * Only stores the index; rows change color when they are next bound, such as after a data set
     * refresh.
     */
    public void setAdapterPosition(int position) {
        this.position = position;

    }


}

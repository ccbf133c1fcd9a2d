/*
 * Offers extension periods as a list of month counts, each row showing the months and the 学点 cost,
 * with one row highlighted as chosen. The caller moves the highlight through setPosition. The cost
 * per month is fixed in the constructor.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;

import java.util.List;

/**
 * 设置延期
 */
public class SetDelayAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, so the first row appears chosen until setPosition says otherwise.
     */
    private int position;
    private int delayCost;

    public SetDelayAdapter(int layoutResId, List<Integer> data, Context context, int delayCost) {
        super(layoutResId, data);
        this.context =context;
        this.delayCost = delayCost;
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView tv_month = helper.getView(R.id.tv_month);
        TextView tv_class_hour = helper.getView(R.id.tv_class_hour);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // This local shadows the field of the same name, so the comparison below uses
        // this.position for the chosen row.
        int position = helper.getAdapterPosition();

        if (position == this.position){
            ll_bg.setBackgroundResource(R.drawable.shape_delay_red_bg);
            tv_month.setTextColor(context.getResources().getColor(R.color.white));
            tv_class_hour.setTextColor(context.getResources().getColor(R.color.white));

        }
        else{
            ll_bg.setBackgroundResource(R.drawable.shape_delay_red_no_choice_bg);
            tv_month.setTextColor(context.getResources().getColor(R.color.color_FA6868));
            tv_class_hour.setTextColor(context.getResources().getColor(R.color.color_FF9D9D));
        }
        // With delayCost 30 and item 3, the row reads "3个月" and "需90学点".
        int num = delayCost * item;
        tv_month.setText(item+"个月");
        tv_class_hour.setText("需"+num+"学点");


    }


    public void setPosition(int position) {
        this.position = position;
    }
}

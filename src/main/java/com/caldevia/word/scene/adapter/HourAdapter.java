/*
 * Hour picker list that appears to scroll endlessly. It reports Integer.MAX_VALUE items and maps
 * every adapter position back onto the real data with a modulo. convert zero-pads values below 10,
 * so 7 shows "07" and 12 shows "12".
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;

import java.util.List;

public class HourAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;
    BaseViewHolder helper;

    public HourAdapter(int layoutResId, List<Integer> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer s) {
        TextView hour_tv = holder.getView(R.id.hour_tv);
        int adapterPosition = holder.getAdapterPosition();
        if (s < 10) {
            hour_tv.setText("0" + s);
        } else {
            hour_tv.setText(s + "");

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The size is forced to at least 1 so the modulo never divides by zero; for example, with
        // 24 hours and no headers, position 50 takes the view type of position 2.
        int size = getData().size() + getHeaderLayoutCount() <= 0 ? 1 : getData().size() + getHeaderLayoutCount();
        return super.getItemViewType(position % size);
    }

    @Override
    public Integer getItem(int position) {
        // For example, with 24 entries, position 25 maps to index 1; this needs a non-empty list.
        int IN = position % getData().size(); //逻辑位置 , 由总个数取余得之
        return getData().get(IN);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;  //设为最大数,实现循环滚动
    }

}

/*
 * Fills a popup list of course types with their names. A tick image shows only on the row whose
 * adapter position equals the index given at construction, and is hidden on every other row.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.PingJiaCenterKeChengTypeBean;

import java.util.List;

public class AllCoursesPopupAdapter extends BaseQuickAdapter<PingJiaCenterKeChengTypeBean.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row. It is fixed at construction with no setter, so showing a
     * different selection needs a new adapter; an out-of-range value such as -1 ticks no row.
     */
    private int position;

    public AllCoursesPopupAdapter(int layoutResId, List<PingJiaCenterKeChengTypeBean.DataBean> data,int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PingJiaCenterKeChengTypeBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_textView);
        ImageView iv_xuanze = helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item.getName());

        // Visibility is set in both branches so that a recycled row never keeps a tick from its
        // earlier item.
        int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition){
            iv_xuanze.setVisibility(View.VISIBLE);
        }else {
            iv_xuanze.setVisibility(View.GONE);
        }
    }
}

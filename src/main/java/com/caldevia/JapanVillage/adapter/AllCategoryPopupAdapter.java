/*
 * Fills a popup list of courseware categories with their titles. A tick image shows only on the
 * row whose adapter position equals the index given at construction, and is hidden on every other
 * row.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;

import java.util.List;

public class AllCategoryPopupAdapter extends BaseQuickAdapter<KejianTypeBean.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row. It is set once in the constructor and has no setter, so the tick
     * stays on that row for this adapter's life; a value such as -1 marks no row.
     */
    private int position;

    public AllCategoryPopupAdapter(int layoutResId, List<KejianTypeBean.DataBean> data, int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, KejianTypeBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_textView);
        ImageView iv_xuanze = helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item.getTitle());

        // Both branches set the visibility because a recycled view keeps the state of the row it
        // last showed.
        int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition) {
            iv_xuanze.setVisibility(View.VISIBLE);
        } else {
            iv_xuanze.setVisibility(View.GONE);
        }
    }
}

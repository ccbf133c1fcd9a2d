/*
 * Fills a popup list of state names from plain strings. A tick image shows only on the row whose
 * adapter position equals the index given at construction, and is hidden on all others.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;

import java.util.List;

public class AllStatePopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected row index, fixed in the constructor with no setter. A value such as -1 leaves every
     * tick hidden.
     */
    private int position;

    public AllStatePopupAdapter(int layoutResId, List<String> data,int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_textView);
        ImageView iv_xuanze = helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item);


        // Each branch sets visibility, so a recycled row drops any tick left over from the item it
        // showed before.
        int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition){
            iv_xuanze.setVisibility(View.VISIBLE);
        }else {
            iv_xuanze.setVisibility(View.GONE);
        }

    }
}

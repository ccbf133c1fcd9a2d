/*
 * Fills a popup list of courseware levels with each entry's current level text. A tick image shows
 * only on the row whose adapter position matches the index given at construction, and is hidden
 * elsewhere.
 */
package com.caldevia.JapanVillage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;

import java.util.List;

public class AllGradePopupAdapter extends BaseQuickAdapter<KeJianCenterLevelListBean.DataBean, BaseViewHolder> {


    /**
     * Index of the ticked row, fixed in the constructor with no setter. For example, 2 ticks the
     * third row, and -1 ticks none.
     */
    private int position;

    public AllGradePopupAdapter(int layoutResId, List<KeJianCenterLevelListBean.DataBean> data,int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeJianCenterLevelListBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_textView);
        ImageView iv_xuanze = helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item.getCurrentLevel());

        // Both branches set visibility because a recycled view would otherwise keep the tick state
        // of the row it showed before.
        int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition){
            iv_xuanze.setVisibility(View.VISIBLE);
        }else {
            iv_xuanze.setVisibility(View.GONE);
        }
    }
}

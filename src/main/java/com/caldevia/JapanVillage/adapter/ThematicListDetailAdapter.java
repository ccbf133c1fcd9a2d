/*
 * Binds each program entry to a numbered row and highlights rows from a SparseBooleanArray that
 * the caller supplies, keyed by adapter position, rather than from the entry's own fields.
 * getSparseBooleanArray must be called before the first row binds, because convert reads that
 * array with no null check.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ThematicListDetailsBean;

import java.util.List;

//专题的全部列表
public class ThematicListDetailAdapter extends BaseQuickAdapter<ThematicListDetailsBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Positions with no key read as false, so only rows set to true are highlighted.
     */
    private SparseBooleanArray mBooleanArray;

    public ThematicListDetailAdapter(int layoutResId, List<ThematicListDetailsBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicListDetailsBean.DataBean.ListBean item) {
        TextView tv_choice = (TextView) helper.getView(R.id.tv_choice);
        TextView tv_position = (TextView) helper.getView(R.id.tv_position);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        RelativeLayout rl_play = (RelativeLayout) helper.getView(R.id.rl_play);
        boolean choose = item.isChoose();
        String programName = item.getProgramName();

        int position = helper.getAdapterPosition();
        // The number shown is the adapter position itself; a row at position 3 shows 3.
        tv_position.setText(position + "");
        tv_title.setText(programName);

        if (mBooleanArray.get(position)) {
            tv_choice.setVisibility(View.VISIBLE);
            tv_position.setTextColor(context.getResources().getColor(R.color.color_FD5656));
            tv_title.setTextColor(context.getResources().getColor(R.color.color_FD5656));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned across
            // rows.
            tv_choice.setVisibility(View.INVISIBLE);
            tv_position.setTextColor(context.getResources().getColor(R.color.color_9695A06));
            tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

    }

    public void getSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {

        // The caller's array is kept by reference, so later changes to it appear once rows are
        // bound again.
        mBooleanArray = sparseBooleanArray;// 初始化数据
    }


}

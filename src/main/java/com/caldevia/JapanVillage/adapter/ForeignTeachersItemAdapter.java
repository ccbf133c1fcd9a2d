/*
 * Renders the lesson rows of one course card as a timeline. Each row has a dot and a start time,
 * and booked lessons also get a success mark and a lesson-type badge. getItemCount caps the rows
 * at three while the card is collapsed, so convert binds only the first three entries unless it is
 * expanded. The owning adapter sets the flag through getExpand and must then call
 * notifyDataSetChanged for the new count to take effect.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.SmallClassFrontListBean;

import java.util.List;

public class ForeignTeachersItemAdapter extends BaseQuickAdapter<SmallClassFrontListBean.DataBean.FrontClassListBean, BaseViewHolder> {
    /**
     * The adapter starts collapsed. size is the lesson count given at construction, and the cap is
     * checked against it rather than against the live data size.
     */
    private boolean isExpand = false;
    private int size;
    ForeignTeachersItemAdapter(int layoutResId, List<SmallClassFrontListBean.DataBean.FrontClassListBean> data,int size) {
        super(layoutResId, data);
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallClassFrontListBean.DataBean.FrontClassListBean item) {
        View ll_line_top = helper.getView(R.id.ll_line_top);
        View v_bottom = helper.getView(R.id.v_bottom);
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_success = helper.getView(R.id.iv_success);
        ImageView iv_number = helper.getView(R.id.iv_number_class);
        ImageView iv_dot = helper.getView(R.id.iv_dot);
        TextView tv_time = helper.getView(R.id.tv_time);
        item.getLessonType();
        String time = item.getStartHHmm();
        boolean isOrder = item.isIsOrder();
        int lessonTypeId = item.getLessonTypeId();
        tv_time.setText(time);
        // Booked lessons turn red and show a badge. Type id 1 uses one badge image and every other
        // id uses the other.
        if (isOrder){
            iv_success.setVisibility(View.VISIBLE);
            iv_number.setVisibility(View.VISIBLE);
            iv_dot.setImageResource(R.mipmap.ic_privatec_lassna_red);
            tv_time.setTextColor(Color.parseColor("#FD5656"));
            switch (lessonTypeId){
                case 1:
                    iv_number.setImageResource(R.mipmap.ic_privatec_lassnav_3);
                    break;
                default:
                    iv_number.setImageResource(R.mipmap.ic_privatec_lassnav_4);
                    break;
            }
        }else{
            iv_success.setVisibility(View.GONE);
            iv_number.setVisibility(View.GONE);
            iv_dot.setImageResource(R.mipmap.ic_privatec_lassna_grey);
            tv_time.setTextColor(Color.parseColor("#9695A0"));
        }
        // This compares against the capped count, so a collapsed card hides the lower connector on
        // its third row. For example, 5 lessons collapsed give a count of 3, and row 2 is the last
        // one.
        if (adapterPosition == getItemCount() - 1){
            v_bottom.setVisibility(View.INVISIBLE);
        }else {
            v_bottom.setVisibility(View.VISIBLE);
        }
        // The first row hides the upper connector, so the timeline starts at its dot.
        if (adapterPosition == 0){
            ll_line_top.setVisibility(View.INVISIBLE);
        }else {
            ll_line_top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, size 5 returns 3 when collapsed and 5 when expanded, while size 2 returns 2
        // either way.
        if (isExpand){
            return super.getItemCount();
        }
        if (size <= 3){
            return super.getItemCount();
        }
        return 3;
    }

    void getExpand(boolean isExpands) {
        this.isExpand = isExpands;

    }
}

/*
 * Binds a day's class-time rows into a vertical timeline, colouring each row by whether it is
 * booked and hiding the connector line above the first row and below the last. The list can be
 * collapsed: getItemCount reports at most three rows until getExpand(true) is called. The setter
 * only stores the flag, so the caller must refresh the adapter after toggling before the change
 * shows.
 */
package com.caldevia.JapanVillage.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetCourseListByDayBean;

import java.util.List;

public class PrivateClassItemAdapter extends BaseQuickAdapter<GetCourseListByDayBean.DataBean.FrontClassListBean, BaseViewHolder> {


    /**
     * Row count given by the caller and compared against three to decide whether collapsing has
     * any effect; it is set only in the constructor.
     */
    private int size;
    private boolean isExpand = false;

    PrivateClassItemAdapter(int layoutResId, @Nullable List<GetCourseListByDayBean.DataBean.FrontClassListBean> data,int size) {
        super(layoutResId, data);
        this.size=size;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseListByDayBean.DataBean.FrontClassListBean bean) {
        View llLineTop = helper.getView(R.id.ll_line_top);
        View vBottom = helper.getView(R.id.v_bottom);
        int position = helper.getAdapterPosition();
        ImageView ivSuccess=helper.getView(R.id.iv_success);
        ImageView ivNumberClass=helper.getView(R.id.iv_number_class);
        ImageView ivDot=helper.getView(R.id.iv_dot);

        TextView tvTime=helper.getView(R.id.tv_time);

        bean.getLessonType();
        String time=bean.getStartHHmm();
        boolean isOrder=bean.isIsOrder();
        int lessonTypeId=bean.getLessonTypeId();
        tvTime.setText(time);
        if (isOrder){
            ivSuccess.setVisibility(View.VISIBLE);
            ivNumberClass.setVisibility(View.VISIBLE);
            ivDot.setImageResource(R.mipmap.ic_privatec_lassna_red);
            tvTime.setTextColor(Color.parseColor("#FD5656"));
            // A lesson type id of 1 selects one badge image; every other id, including 0, selects
            // the second.
            if (lessonTypeId==1){
                ivNumberClass.setImageResource(R.mipmap.ic_privatec_lassnav_3);
            }else {
                ivNumberClass.setImageResource(R.mipmap.ic_privatec_lassnav_4);
            }
        }else {
            ivSuccess.setVisibility(View.GONE);
            ivNumberClass.setVisibility(View.GONE);
            ivDot.setImageResource(R.mipmap.ic_privatec_lassna_grey);
            tvTime.setTextColor(Color.parseColor("#9695A0"));
        }

        // getItemCount is capped while collapsed, so the last row here is the last visible one.
        // For example, in a ten-item list shown collapsed, row 2 loses its bottom connector.
        if (position == (getItemCount()-1) ){
            vBottom.setVisibility(View.INVISIBLE);
        }else {
            vBottom.setVisibility(View.VISIBLE);
        }
        if (position ==0){
            llLineTop.setVisibility(View.INVISIBLE);
        }else {
            llLineTop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (isExpand){
            return super.getItemCount();
        }else {
            // Example: size 5 while collapsed reports 3, and size 2 reports the real count of the
            // data list.
            if (size<=3){
                return super.getItemCount();
            }else {
                return 3;
            }
        }

    }

    void getExpand(boolean isExpand) {
        this.isExpand=isExpand;
    }

}

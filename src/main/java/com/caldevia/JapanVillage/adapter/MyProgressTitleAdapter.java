/*
 * Draws a vertical timeline of lessons. Each row gets a dot, a title and at most one trailing
 * control, chosen by whether the lesson is linked to a class and whether it has been attended. The
 * connector above the first row is hidden. The connector below the last row is hidden too, and
 * that row is found by comparing against tol, which the host sets through getTol. Taps on the
 * play, booked and bookable views are registered as child clicks, so the host handles them through
 * the library's child-click listener.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.MyprogressBean;

import java.util.List;

/**
 * @description: 我的进度
 */
public class MyProgressTitleAdapter extends BaseQuickAdapter<MyprogressBean.DataBean.DataListBean, BaseViewHolder> {


    private Context mContext;

    public MyProgressTitleAdapter(int layoutResId, List<MyprogressBean.DataBean.DataListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyprogressBean.DataBean.DataListBean item) {
        View viewTopLine = helper.getView(R.id.ll_line_top);
        ImageView ivDot = helper.getView(R.id.iv_dot);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewBottomLine = helper.getView(R.id.v_bottom);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        TextView tvYuYue = helper.getView(R.id.tv_yuyue);
        TextView tvKeyYuyu = helper.getView(R.id.tv_keyuyue);

        // Used only to hide the timeline connectors at the two ends of the list.
        int nowAdapterPosition = helper.getAdapterPosition();


        String title = item.getTitle();
        int number = item.getNumber();
        int appointment = item.getAppointment();
        int attendClass = item.getAttendClass();
        String time = item.getDateTimeStr();
        //0 没有关联班级 显示可预约数字；
        if (appointment == 1) {
            //1 有关联班级
            if (attendClass == 1) {
                //1 已上课
                tvTitle.setTextColor(Color.parseColor("#494949"));
                // An attended lesson shows only the play icon and a dark title.
                ivPlay.setVisibility(View.VISIBLE);
                tvYuYue.setVisibility(View.GONE);
                tvKeyYuyu.setVisibility(View.GONE);
                ivDot.setImageResource(R.mipmap.ic_myprogress_dot);

            } else {
                // 0 未上课
                tvTitle.setTextColor(Color.parseColor("#BDC5CF"));
                ivPlay.setVisibility(View.GONE);
                tvYuYue.setVisibility(View.VISIBLE);
                tvKeyYuyu.setVisibility(View.GONE);
                // With no time string the booked label reads "已预约 " alone.
                if (!TextUtils.isEmpty(time)) {
                    tvYuYue.setText("已预约 " + time);
                } else {
                    tvYuYue.setText("已预约 ");
                }
                ivDot.setImageResource(R.mipmap.ic_myprogress_dot_gray);

            }
        } else {
            //0 没有关联班级
            tvTitle.setTextColor(Color.parseColor("#494949"));
            ivPlay.setVisibility(View.GONE);
            tvYuYue.setVisibility(View.GONE);
            // The text is set whether or not the view is shown; number 3, for example, yields
            // "3个班级可预约".
            if (number == 0) {
                tvKeyYuyu.setVisibility(View.GONE);
            } else {
                tvKeyYuyu.setVisibility(View.VISIBLE);
            }
            tvKeyYuyu.setText(number + "个班级可预约");
            ivDot.setImageResource(R.mipmap.ic_myprogress_dot_gray);
        }

        tvTitle.setText(title);
        //第一个item
        if (nowAdapterPosition == 0) {
            // INVISIBLE rather than GONE keeps the space, so dots stay aligned across rows.
            viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            viewTopLine.setVisibility(View.VISIBLE);
        }

        // 最后一个item
        if (tol == nowAdapterPosition + 1) {
            // With tol 5, the row at position 4 gives 4 + 1 == 5 and hides its bottom line. While
            // tol is still 0, no row matches.
            viewBottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }

        // These ids only fire when the host has set an item child click listener on the adapter.
        helper.addOnClickListener(R.id.iv_play)
                .addOnClickListener(R.id.tv_keyuyue)
                .addOnClickListener(R.id.tv_yuyue);
    }

    /**
     * Total row count used to detect the last row; it must match the list size for the bottom line
     * to be hidden correctly.
     */
    private int tol;

    /**
     * Acts as a setter despite its name. Call it before rows bind; rows already on screen change
     * only when rebound.
     */
    public void getTol(int tol) {
        this.tol = tol;
    }
}

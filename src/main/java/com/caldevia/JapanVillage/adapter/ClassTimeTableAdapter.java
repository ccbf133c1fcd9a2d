/*
 * Binds each class-session row of a timetable list: a dot image, title, start date and an optional
 * playback button, with connector lines above and below the dot. For each row, the item's
 * live-class flag, booking state, payment state and end flag choose the date label text, the text
 * colours, the dot image, and whether the playback button or the date is shown. Adapter position 1
 * is treated as the first row and the value set through count(int) as the last, so count must be
 * set before rows are bound. Taps on playback go to the ItemClickInterfaces passed to the
 * constructor.
 */
package com.caldevia.JapanVillage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassTimeTableListBean;
import com.caldevia.JapanVillage.utils.SystemUtils;

import java.util.List;

/**
 * 课时表
 */

public class ClassTimeTableAdapter extends BaseQuickAdapter<ClassTimeTableListBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Receives playback taps with the row index, action code 1 and the row's holder.
     */
    private ItemClickInterfaces itemClickInterfaces;
    private Context mContext;
    /**
     * Adapter position of the last row, whose bottom connector is hidden; it stays 0 until
     * count(int) is called.
     */
    private int count;

    public ClassTimeTableAdapter(int view, List<ClassTimeTableListBean.DataBean.DataListBean> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(view, data);
        this.mContext = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder helper, ClassTimeTableListBean.DataBean.DataListBean item) {
        View line_top = helper.getView(R.id.line_top);
        View line_bottom = helper.getView(R.id.line_bottom);
        ImageView img = helper.getView(R.id.ictt_img);
        TextView title = helper.getView(R.id.ictt_title);
        TextView playback = helper.getView(R.id.ictt_playback);
        TextView time = helper.getView(R.id.ictt_time);

        // Read once at bind time. The click listener below keeps this value, so it is not
        // refreshed if rows move without being rebound.
        final int adapterPosition = helper.getAdapterPosition();

        // Position 1 is the first row here, so only its upward connector is hidden. Setting
        // VISIBLE on every other row also resets recycled views.
        if (adapterPosition == 1) {
            line_top.setVisibility(View.INVISIBLE);
        } else {
            line_top.setVisibility(View.VISIBLE);
        }

        // With 5 rows at positions 1 to 5 and count(5), only the row at position 5 hides its
        // bottom connector.
        if (adapterPosition == count) {
            line_bottom.setVisibility(View.INVISIBLE);
        } else {
            line_bottom.setVisibility(View.VISIBLE);
        }

        title.setText(item.getTitle());

        boolean isShowBuyBtn = item.isIsShowBuyBtn();
        // Start date converted from the full date-time pattern to the month-day pattern; every
        // branch below reuses it as the date label.
        String replace = SystemUtils.StringPattern(item.getStartDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
        //是否直播课（0 否，1 是）
        int isJoinClass = item.getIsJoinClass();
        //0未预约，1已预约
        int orderState = item.getOrderState();
        //0未支付，1已支付
        int payState = item.getPayState();
        //0未结束 1已结束
        int isGreaterNow = item.getIsGreaterNow();
        // If isJoinClass is neither 0 nor 1, nothing below is set, and a recycled row keeps its
        // previous text, colours and dot.
        if (isJoinClass == 0) {//不是直播课
            playback.setVisibility(View.GONE);
            time.setVisibility(View.VISIBLE);
            // Not booked: dark text for both title and date. The dot is gray when the end flag is
            // 1 and the progress dot otherwise.
            if (orderState == 0) {  //未预约
                if (isGreaterNow == 1) {
                    time.setText(replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    img.setBackgroundResource(R.mipmap.ic_calss_dot_gray);
                } else {
                    time.setText(replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    img.setBackgroundResource(R.mipmap.ic_myprogress_dot);
                }

            } else if (orderState == 1) {  //已预约
                // Booked: lighter text with the booked prefix. When the end flag is 0 the prefix
                // depends on payState, and paid rows show the bought-playback label instead.
                if (isGreaterNow == 1) {
                    time.setText("已预约 " + replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    img.setBackgroundResource(R.mipmap.ic_calss_dot_gray);

                } else {

                    if (payState == 0) { //未支付
                        time.setText("已预约 " + replace);
                    } else {
                        time.setText("已购买回放 " + replace);
                    }
                    time.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    img.setBackgroundResource(R.mipmap.ic_myprogress_dot);
                }
            }
        } else if (isJoinClass == 1) { //是直播课
            if (orderState == 0) { //未预约
                // For live classes, the playback button can appear only on this path: not booked,
                // end flag 0, payState 0 and isShowBuyBtn true. In that case the date is hidden
                // instead.
                if (isGreaterNow == 1) {

                    playback.setVisibility(View.GONE);
                    time.setVisibility(View.VISIBLE);
                    time.setText(replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    img.setBackgroundResource(R.mipmap.ic_calss_dot_gray);
                } else if (payState == 0) { //未支付
                    //直播过期
                    if (isShowBuyBtn) {
                        playback.setVisibility(View.VISIBLE);
                        time.setVisibility(View.GONE);
                    } else {
                        playback.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        // Without the buy button, the plain date is shown in dark text, the same
                        // as the not-booked case.
                        time.setText(replace);
                        time.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    }
                    title.setTextColor(mContext.getResources().getColor(R.color.color_494949));
                    img.setBackgroundResource(R.mipmap.ic_myprogress_dot);

                } else {
                    playback.setVisibility(View.GONE);
                    time.setVisibility(View.VISIBLE);
                    time.setText("已购买回放 " + replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    img.setBackgroundResource(R.mipmap.ic_myprogress_dot);
                }
            } else { //已预约
                // Every booked live row hides the playback button, so its labels follow the same
                // rules as the booked non-live case.
                playback.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);

                if (isGreaterNow == 1) {
                    time.setText("已预约 " + replace);
                    time.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    img.setBackgroundResource(R.mipmap.ic_calss_dot_gray);
                } else {
                    //直播过期
                    if (payState == 0) { //未支付
                        time.setText("已预约 " + replace);
                    } else {
                        time.setText("已购买回放 " + replace);
                    }

                    time.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    title.setTextColor(mContext.getResources().getColor(R.color.color_BDC5CF));
                    img.setBackgroundResource(R.mipmap.ic_myprogress_dot);
                }

            }
        }

        // Each bind replaces the old listener. Subtracting 1 turns position 1 into index 0 for the
        // callback.
        playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickInterfaces.itemClickInterfaces(adapterPosition - 1, 1, helper);
            }
        });

    }

    /**
     * Takes the adapter position of the last row, which with rows starting at 1 equals the row
     * count.
     */
    public void count(int count) {
        this.count = count;
    }
}

/*
 * Renders a lesson card in a course list: cover image, teacher avatar, title, marks, start time,
 * and a status area. The status area's icon, text and color come from three inputs: whether the
 * lesson is paid (payAmt above 0), whether the user has booked it, and lessonStatusId (0 not
 * started, 1 live, 2 ended, per the case comments). Paid lessons show the price and a
 * booked/capacity count, and free ones show a booked-count line. A tap on the status area goes to
 * the ItemClickInterfaces callback with the row position, an action code and the holder.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FamousTeacBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FamousTeacAdapter extends BaseQuickAdapter<FamousTeacBean.DataBean.DataListBean, BaseViewHolder> {


    /**
     * Receives taps on the status area. The listener calls it directly, so it must be non-null.
     */
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Passed to GlideLoadUtil for the images and to Glide for the live status icon.
     */
    private Context context;

    public FamousTeacAdapter(int layoutResId, @Nullable List<FamousTeacBean.DataBean.DataListBean> data, ItemClickInterfaces itemClickInterfaces, Context context) {
        super(layoutResId, data);
        this.itemClickInterfaces = itemClickInterfaces;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FamousTeacBean.DataBean.DataListBean item) {
        ImageView is_order_img = helper.getView(R.id.is_order_img);
        ImageView ift_bg_img = helper.getView(R.id.ift_bg_img);
        CircleImageView ift_head_pic = helper.getView(R.id.ift_head_pic);
        TextView ift_teac_name = helper.getView(R.id.ift_teac_name);
        TextView ift_title = helper.getView(R.id.ift_title);
        TextView ift_money = helper.getView(R.id.ift_money);
        LinearLayout ift_money_ll = helper.getView(R.id.ift_money_ll);
        TextView ift_number = helper.getView(R.id.ift_number);
        TextView ift_type = helper.getView(R.id.ift_type);
        TextView ift_time = helper.getView(R.id.ift_time);
        TextView ift_interactive_tv = helper.getView(R.id.ift_interactive_tv);
        ImageView ift_interactive_icon = helper.getView(R.id.ift_interactive_icon);
        LinearLayout ift_interactive_ll = helper.getView(R.id.ift_interactive_ll);
        LinearLayout pay_ll = helper.getView(R.id.pay_ll);
        TextView pay_tv1 = helper.getView(R.id.pay_tv1);
        TextView pay_tv2 = helper.getView(R.id.pay_tv2);
        // Read once at bind time and captured by the listener, so a tap reports the index from the
        // last bind.
        final int adapterPosition = helper.getAdapterPosition();

        String imgUrl = item.getImgUrl();//课程主页配图
        String teacherImgUrl = item.getTeacherImgUrl();//老师头像
        final int userCount = item.getUserCount();
        ift_teac_name.setText(item.getTeacherName());
        // This is the free-lesson count line: userCount 3 gives 3人已预约. The paid branch below hides
        // it.
        ift_number.setText(userCount + "人已预约");
        ift_title.setText(item.getTitle());
        ift_type.setText(item.getCourseMarks());
        ift_time.setText(item.getStartTimeStr());
        final int maxPerson = item.getMaxPerson();

        // The cover and the avatar each pass one drawable for both resource arguments.
        GlideLoadUtil.getInstance().glideLoad(context, imgUrl, ift_bg_img, R.mipmap.def_home_banner , R.mipmap.def_home_banner);
        GlideLoadUtil.getInstance().glideLoad(context, teacherImgUrl, ift_head_pic , R.mipmap.default_headpic, R.mipmap.default_headpic);
        boolean isOrder = item.isIsOrder();//是否已预约
        final double payAmt = item.getPayAmt();//课时费
        int lessonStatusId = item.getLessonStatusId();
        // Paid lessons show the price box and a split count: with userCount 3 and maxPerson 5,
        // pay_tv1 reads 3 and pay_tv2 reads /5. Free lessons hide both and show the 人已预约 line
        // instead. Both branches set all three views, so a recycled card does not keep the other
        // mode's layout.
        if (payAmt > 0.0D) {
            ift_money_ll.setVisibility(View.VISIBLE);
            ift_money.setText(SystemUtils.doubleTrans(payAmt));
            pay_ll.setVisibility(View.VISIBLE);
            ift_number.setVisibility(View.GONE);
            pay_tv1.setText(userCount + "");
            pay_tv2.setText("/" + maxPerson);
        } else {
            ift_money_ll.setVisibility(View.GONE);
            pay_ll.setVisibility(View.GONE);
            ift_number.setVisibility(View.VISIBLE);
        }
        // The booked badge depends only on isOrder, for paid and free lessons alike.
        if (isOrder) {
            is_order_img.setVisibility(View.VISIBLE);
        } else {
            is_order_img.setVisibility(View.GONE);
        }

        // Booked lessons, paid or free, use the same three cases: the 未开始 icon, the live icon with
        // 直播中, or no icon with 已结束. A lessonStatusId outside 0 to 2 matches no case and sets
        // nothing, so the status area keeps whatever the recycled view last showed.
        if (payAmt > 0.0D) {//付费
            if (isOrder) {//已预约
                switch (lessonStatusId) {
                    case 0://未开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        ift_interactive_icon.setImageResource(R.mipmap.bc_icon_notstart);
                        ift_interactive_tv.setText("未开始");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                    case 1://开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.mipmap.big_palying).into(ift_interactive_icon);
                        ift_interactive_tv.setText("直播中");
                        ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        break;
                    case 2://结束
                        ift_interactive_icon.setVisibility(View.GONE);
                        ift_interactive_tv.setText("已结束");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                }
            } else {//未预约
                // Unbooked paid lessons check capacity before offering a booking.
                switch (lessonStatusId) {
                    case 0://未开始
                        //判断人数是否已经达到最大人数
                        if (maxPerson == userCount) {
                            ift_interactive_icon.setVisibility(View.GONE);
                            ift_interactive_tv.setText("已约满");
                            ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        } else {
                            // The price moves into the status text on this path, so the separate
                            // price box set above is hidden here only.
                            ift_money_ll.setVisibility(View.GONE);
                            ift_interactive_icon.setVisibility(View.VISIBLE);
                            ift_interactive_icon.setImageResource(R.mipmap.bc_icon_order);
                            ift_interactive_tv.setText("￥" + SystemUtils.doubleTrans(payAmt));
                            ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        }
                        break;
                    case 1://开始
                        //判断人数是否已经达到最大人数
                        if (maxPerson == userCount) {
                            ift_interactive_icon.setVisibility(View.GONE);
                            ift_interactive_tv.setText("已约满");
                            ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        } else {
                            ift_interactive_icon.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.mipmap.big_palying).into(ift_interactive_icon);
                            ift_interactive_tv.setText("直播中");
                            ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        }
                        break;
                    // Ended lessons show 已结束 whatever the capacity.
                    case 2://结束
                        ift_interactive_icon.setVisibility(View.GONE);
                        ift_interactive_tv.setText("已结束");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                }
            }

        } else {//免费
            if (isOrder) {//已预约
                switch (lessonStatusId) {
                    case 0://未开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        ift_interactive_icon.setImageResource(R.mipmap.bc_icon_notstart);
                        ift_interactive_tv.setText("未开始");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                    case 1://开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.mipmap.big_palying).into(ift_interactive_icon);
                        ift_interactive_tv.setText("直播中");
                        ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        break;
                    case 2://结束
                        ift_interactive_icon.setVisibility(View.GONE);
                        ift_interactive_tv.setText("已结束");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                }
            } else {//未预约
                // Unbooked free lessons skip the capacity check. Status 0 always offers 免费预约 with
                // the order icon, even when maxPerson equals userCount.
                switch (lessonStatusId) {
                    case 0://未开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        ift_interactive_icon.setImageResource(R.mipmap.bc_icon_order);
                        ift_interactive_tv.setText("免费预约");
                        ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        break;
                    case 1://开始
                        ift_interactive_icon.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.mipmap.big_palying).into(ift_interactive_icon);
                        ift_interactive_tv.setText("直播中");
                        ift_interactive_tv.setTextColor(Color.parseColor("#FD5656"));
                        break;
                    case 2://结束
                        ift_interactive_icon.setVisibility(View.GONE);
                        ift_interactive_tv.setText("已结束");
                        ift_interactive_tv.setTextColor(Color.parseColor("#F7C5C4"));
                        break;
                }
            }
        }

        // The action code is 0 only when the lesson is full (maxPerson equals userCount) and paid.
        // Every other case sends 1, including free full lessons and any lesson not full. For
        // example, maxPerson 5, userCount 5 and payAmt 0 send 1. Neither isOrder nor
        // lessonStatusId affects the code.
        ift_interactive_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxPerson == userCount) {
                    if (payAmt > 0) {//付费
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 0, helper);
                    } else {//免费
                        itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                    }
                } else {
                    itemClickInterfaces.itemClickInterfaces(adapterPosition, 1, helper);
                }
            }
        });

    }
}

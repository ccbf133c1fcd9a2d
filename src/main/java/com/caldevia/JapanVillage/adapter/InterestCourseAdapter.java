/*
 * Shows course cards through BaseQuickAdapter's convert: each card gets a cover image through
 * Fresco, a teacher avatar, a title, a booking count, a start time and an hours label. It then
 * picks a tag image and which of six status labels to show, based on isPast, isOrder and
 * lessonStatusId. The appointment and go-to buttons do not act on their own: they report to the
 * ItemClickInterfaces callback with the bound position, a numeric type code and the holder. The
 * caller then decides what to do, such as booking the course or entering class. The type field is
 * shared by every row and holds the code of the most recent click.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 课程列表的适配器
 */

public class InterestCourseAdapter extends BaseQuickAdapter<LiveBroadcastBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * Receives every button click from every row; it is set once in the constructor and is never
     * replaced.
     */
    private ItemClickInterfaces itemClickInterfaces;
    private Context context;
    /**
     * The last click code: 1 for appointment, 2 for go-to on an unbooked course, 3 for go-to on a
     * booked course. It is one field for the whole adapter, so each click overwrites it.
     */
    private int type = 0;


    /**
     * The layout id and data go to BaseQuickAdapter, which inflates that layout for each row and
     * calls convert with the matching item.
     */
    public InterestCourseAdapter(int layoutResId, @Nullable List<LiveBroadcastBean.DataBean.ListBean> data,
                                 Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LiveBroadcastBean.DataBean.ListBean item) {
        SimpleDraweeView sdv_live_broadcast = helper.getView(R.id.sdv_live_broadcast);
        TextView tv_title = helper.getView(R.id.title);
        CircleImageView iv_teacherimg = helper.getView(R.id.iv_teacherimg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_usercount = helper.getView(R.id.tv_usercount);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_class_tag = helper.getView(R.id.iv_class_tag);
        final TextView tv_appointment = helper.getView(R.id.tv_appointment);
        final TextView tv_goto = helper.getView(R.id.tv_goto);
        TextView tv_end = helper.getView(R.id.tv_end);
        TextView tv_not_yet_begun = helper.getView(R.id.tv_not_yet_begun);
        TextView tv_transcoding = helper.getView(R.id.tv_transcoding);
        TextView tv_complete = helper.getView(R.id.tv_complete);
        TextView tv_classhour = helper.getView(R.id.tv_classhour);


        String img = item.getOssImgUrl();
        final String title = item.getTitle();
        String teacherImg = item.getOssTeacherImg();
        String teacherName = item.getName();
        int userCount = item.getUserCount();
        String startTimeStr = item.getStartTimeStr();
        String lessonStatus = item.getLessonStatus();//课程状态名称
        int lessonStatusId = item.getLessonStatusId();//课程状态id
        // isOrder is final so the go-to listener can read it; the value is fixed at bind time.
        final boolean isOrder = item.isIsOrder();//是否预约
        int isPast = item.getIsPast();//1为过期，0为没有过期
        int costHours = item.getCostHours();//课时
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        final int adapterPosition = helper.getAdapterPosition();
        tv_title.setText(title);
        sdv_live_broadcast.setImageURI(Uri.parse(img));
        // The avatar goes through the shared Glide helper, with the default avatar resource passed
        // as both fallback images.
        GlideLoadUtil.getInstance().glideLoad(context,teacherImg,iv_teacherimg,R.mipmap.pic_touxiang,R.mipmap.pic_touxiang);
        tv_name.setText(teacherName);
        // The count and its suffix are joined as text, so a userCount of 12 shows "12人已约".
        tv_usercount.setText(userCount+"人已约");
        // startTimeStr is shown as it comes, with a Beijing-time prefix and no parsing.
        tv_time.setText("北京时间:"+startTimeStr);
        // For example, a costHours of 2 shows "2课时".
        tv_classhour.setText(costHours+"课时");
        // Expired courses always show the review tag, whether or not they were booked; the other
        // branches split on booking and then on lessonStatusId. For example, isPast 0, isOrder
        // false and status 1 give the public tag and only the go-to button, while isPast 1 and
        // status 3 give the review tag and only the transcoding label.
        if (isPast==1){//已过期的课程

            // The completed label is the default for past courses, so statuses 0, 1 and any value
            // other than 2 or 3 end up showing it.
            iv_class_tag.setImageResource(R.mipmap.tag_review);
            tv_appointment.setVisibility(View.GONE);
            tv_goto.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_not_yet_begun.setVisibility(View.GONE);
            tv_transcoding.setVisibility(View.GONE);
            tv_complete.setVisibility(View.VISIBLE);

            if (lessonStatusId==2){//已结束
                tv_appointment.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.VISIBLE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);

            }else if (lessonStatusId==3){//转码中
                tv_appointment.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.VISIBLE);
                tv_complete.setVisibility(View.GONE);

            }else if (lessonStatusId==4){// 已完成
                tv_appointment.setVisibility(View.GONE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
            }

            }else {
            // An unbooked course shows the appointment button by default; that button stays for
            // status 0 and for any value not listed below.
            if (isOrder==false){//没有预约的课程
                iv_class_tag.setImageResource(R.mipmap.pulic_class_tag);
                tv_appointment.setVisibility(View.VISIBLE);
                tv_goto.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_not_yet_begun.setVisibility(View.GONE);
                tv_transcoding.setVisibility(View.GONE);
                tv_complete.setVisibility(View.GONE);

                // A lesson in progress swaps the appointment button for the go-to button, so an
                // unbooked user can enter with type code 2.
                if (lessonStatusId==1){//进行中
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.VISIBLE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);

                }else if (lessonStatusId==2){//已结束
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.VISIBLE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.GONE);

                }else if (lessonStatusId==3){//转码中
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);

                }else if (lessonStatusId==4){//已完成
                    tv_appointment.setVisibility(View.GONE);
                    tv_goto.setVisibility(View.GONE);
                    tv_end.setVisibility(View.GONE);
                    tv_not_yet_begun.setVisibility(View.GONE);
                    tv_transcoding.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                }

            }else {//已预约
                    // A booked course never shows the appointment button; each listed status shows
                    // exactly one label.
                    iv_class_tag.setImageResource(R.mipmap.class_tag_booked);
                    // Status 0 shows a not-started label in place of a button, because the booking
                    // already exists.
                    if (lessonStatusId==0){//未开始

                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.VISIBLE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);

                    }else if (lessonStatusId==1){//进行中
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.VISIBLE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);

                    }else if (lessonStatusId==2){//已结束
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.VISIBLE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.GONE);

                    }else if (lessonStatusId==3){//转码中
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.VISIBLE);
                        tv_complete.setVisibility(View.GONE);

                    }else if (lessonStatusId==4){//已完成
                        tv_appointment.setVisibility(View.GONE);
                        tv_goto.setVisibility(View.GONE);
                        tv_end.setVisibility(View.GONE);
                        tv_not_yet_begun.setVisibility(View.GONE);
                        tv_transcoding.setVisibility(View.GONE);
                        tv_complete.setVisibility(View.VISIBLE);
                    }
                }
            }

        //点击预约按钮
        tv_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = tv_goto.getText().toString();
                // Both buttons get a new listener on each bind, which replaces the one from the
                // row's earlier item, so clicks use the values captured for the current item.
                type = 1;
                // The holder is passed along so that the callback can change this row's views, for
                // example after a booking succeeds.
                itemClickInterfaces.itemClickInterfaces(adapterPosition,type,helper);

            }
        });

        //点击去上课按钮
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The go-to button shows for status 1 in both unbooked and booked rows, so the
                // captured booking flag tells the caller which case it is: 3 for booked, 2 for
                // unbooked.
                if (isOrder==true){//已预约的课
                    type = 3;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition,type,helper);
                }else {//未预约的课
                    type = 2;
                    itemClickInterfaces.itemClickInterfaces(adapterPosition,type,helper);
                }

            }
        });

    }
}

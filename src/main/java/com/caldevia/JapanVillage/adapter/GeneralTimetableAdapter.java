/*
 * Binds one timetable course per row of a BaseQuickAdapter list. convert shows the start time and
 * teacher, chooses the action buttons by lesson type, then corrects them using the cancel flags
 * and the countdown window built from server-sent times. Every action button calls
 * TodayTimetableInterfaces.itemThumbsUp with the row's position, an action code and the holder, so
 * the host decides what each click does. Rows are recycled, so visibilities are set in both
 * directions and not left to layout defaults.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.TodayTimetableInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GeneralTimetableAdapter extends BaseQuickAdapter<myCourseKeChengBiaoBean.DataBean, BaseViewHolder> {


    private Context context;
    /**
     * Receives every button click from the rows, told apart by the action code.
     */
    private TodayTimetableInterfaces todayTimetableInterfaces;
    private CountDownTimer timer;
    private TextView tv_time;
    private ArrayList<Integer> integers;

    public GeneralTimetableAdapter(int item_today_timetable, @Nullable List<myCourseKeChengBiaoBean.DataBean> data, Context context, TodayTimetableInterfaces todayTimetableInterfaces) {
        super(item_today_timetable, data);
        this.context = context;
        this.todayTimetableInterfaces = todayTimetableInterfaces;
        integers = new ArrayList<>();
    }

    /**
     * Called each time a row is bound or rebound to a course item.
     */
    @Override
    protected void convert(BaseViewHolder helper, myCourseKeChengBiaoBean.DataBean item) {
        integers.clear();
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_no_level = helper.getView(R.id.tv_no_level);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_testclassroom = helper.getView(R.id.tv_testclassroom);
        TextView tv_courseware = helper.getView(R.id.tv_courseware);
        TextView tv_look_courseware = helper.getView(R.id.tv_lookcourseware);
        TextView tv_goclass = helper.getView(R.id.tv_goclass);
        TextView tv_goclass_paleRed = helper.getView(R.id.tv_goclass_pale_red);
        TextView tv_to_evaluate = helper.getView(R.id.tv_to_evaluate);
        CircleImageView civHead = helper.getView(R.id.civ_head);
        TextView tvLessontype = helper.getView(R.id.tv_lessontype);
        TextView tvCountDown = helper.getView(R.id.tv_count_down);
        TextView tvViewReviews = helper.getView(R.id.tv_view_reviews);
        ImageView iv_more = helper.getView(R.id.iv_more);
        RelativeLayout rl_more = helper.getView(R.id.rl_more);
        ImageView ivClassTag = helper.getView(R.id.iv_class_tag);
        LinearLayout ll_level = helper.getView(R.id.ll_level);

        String CountdownStart = item.getCountdownStart();
        String StartTime = item.getStartTime();
        String SystemTime = item.getSystemTime();
        String CountdownEnd = item.getCountdownEnd();
        String ossTeacherImg = item.getOssTeacherImg();
        Object teacherType = item.getTeacherType();

        String lessonType = item.getLessonType();
        String courseTitle = item.getCourseTitle();
        int courseWareId = item.getCourseWareId();
        int EvaluateReocrdId = item.getEvaluateReocrdId();
        int TestRoomCount = item.getTestRoomCount();
        boolean canCancel = item.isCanCancel();
        boolean pubCanCancel = item.isPubCanCancel();
        // The server sends its time strings in this pattern. The same pattern is used again below
        // for the countdown times.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Shows the start time without seconds, for example "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd HH:mm". If parsing fails, the raw string is shown unchanged.
        try {
            Date date1 = formatter.parse(StartTime);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String string = formatter2.format(date1);
            tv_time.setText(string);
        } catch (ParseException e) {
            e.printStackTrace();
            tv_time.setText(StartTime);

        }
        // Hidden first, so only a 体验课 row with test rooms shows it again, and a recycled row
        // cannot keep it.
        tv_testclassroom.setVisibility(View.GONE);
        // Sets the courseware buttons, class tag and no-level note by lesson type. The rl_more
        // values set here are all overwritten by the cancel check after the switch.
        switch (lessonType) {
            case "一对一":
                //  一对一：显示课件，没有课件时显示没有等级，显示更多
                if (courseWareId == 0) {
                    tv_courseware.setVisibility(View.VISIBLE);
                    tv_no_level.setVisibility(View.VISIBLE);
                } else {
                    tv_courseware.setVisibility(View.VISIBLE);
                    tv_no_level.setVisibility(View.GONE);
                }
                tv_look_courseware.setVisibility(View.GONE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                break;
            case "外教小班课":
                //  外教小班课：查看课件，显示更多
                tv_look_courseware.setVisibility(View.VISIBLE);
                tv_courseware.setVisibility(View.GONE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_no_level.setVisibility(View.GONE);
                break;
            case "一对四":
                //  一对四：查看课件，显示更多
                tv_look_courseware.setVisibility(View.VISIBLE);
                tv_courseware.setVisibility(View.GONE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_no_level.setVisibility(View.GONE);
                break;
            case "公开课":
                //公开课：没有课件，没有评价
                tv_look_courseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tvViewReviews.setVisibility(View.GONE);
                break;
            case "体验课":
                //体验课：显示体验课标签，有试教室时显示试教室
                ivClassTag.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.GONE);
                tv_look_courseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                if (TestRoomCount > 0) {
                    tv_testclassroom.setVisibility(View.VISIBLE);
                } else {
                    tv_testclassroom.setVisibility(View.GONE);
                }

                tv_no_level.setVisibility(View.GONE);
                break;
            // 语法小班课 uses the view-courseware button, like 外教小班课 and 一对四.
            case "语法小班课":
                tv_look_courseware.setVisibility(View.VISIBLE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_no_level.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                break;
            //其他课程：不显示课件，显示更多
            default:
                tv_look_courseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                ivClassTag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_no_level.setVisibility(View.GONE);
                break;
        }


        // Decides rl_more from the flags and not the lesson type. For example, a 公开课 with
        // canCancel and pubCanCancel false and TestRoomCount 0 hides it even though the switch
        // showed it. A 体验课 always hides it.
        if (canCancel || TestRoomCount > 0 || pubCanCancel) {
            if (lessonType.equals("体验课")) {
                rl_more.setVisibility(View.GONE);
            } else {
                rl_more.setVisibility(View.VISIBLE);
            }
        } else {
            rl_more.setVisibility(View.GONE);
        }

        //加载时显示默认头像
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);

        // Shows the default avatar while loading. Loads through the application context, so the
        // request is not tied to an activity's lifecycle.
        Glide.with(MyApplication.getContext()).load(ossTeacherImg).apply(options).into(civHead);
        helper.setText(R.id.tv_name, item.getTeacherName());


        // For 一对一 the label is "1v1", then the teacherType string, then "课". Other types show
        // lessonType unchanged.
        if (lessonType.equals("一对一")) {
            tvLessontype.setText("1v1" + teacherType.toString() + "课");
        } else {
            tvLessontype.setText(lessonType);
        }


        // A null or empty title hides the whole level row.
        if (TextUtils.isEmpty(courseTitle)) {
            ll_level.setVisibility(View.GONE);
        } else {
            ll_level.setVisibility(View.VISIBLE);
            tv_level.setText(courseTitle);
        }

        // Compares the three server times as epoch milliseconds, using the server's SystemTime
        // instead of the device clock.
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date CountdownStartTime = formatter1.parse(CountdownStart);
            Date date2 = formatter1.parse(SystemTime);
            Date date1 = formatter1.parse(CountdownEnd);
            long StartTime1 = CountdownStartTime.getTime();
            long SystemTime1 = date2.getTime();
            long EndTime1 = date1.getTime();
            // Example: countdown start 10:00, system 09:50, end 11:00 gives the not-started state
            // with the countdown. System 10:30 gives the in-class state. System 11:00 or later
            // counts as ended, because the test is strict.
            if (EndTime1 > SystemTime1) {
                tv_to_evaluate.setVisibility(View.GONE);
                tvViewReviews.setVisibility(View.GONE);
                if (StartTime1 > SystemTime1) {
                    //没开始
                    tv_goclass.setVisibility(View.GONE);
                    tv_goclass_paleRed.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.VISIBLE);
                    //倒计时
                } else {
                    // In progress: only the go-to-class button stays, and the courseware buttons
                    // set by the switch are hidden.
                    tvCountDown.setVisibility(View.GONE);
                    tv_goclass.setVisibility(View.VISIBLE);
                    tv_goclass_paleRed.setVisibility(View.GONE);
                    tv_courseware.setVisibility(View.GONE);
                    tv_look_courseware.setVisibility(View.GONE);
                    //  开始
                }
            } else {
                //结束
                tvCountDown.setVisibility(View.GONE);
                tv_goclass_paleRed.setVisibility(View.GONE);
                tv_goclass.setVisibility(View.GONE);

                // 一对一 and 规划指导课 need an exact match, while 外教小班课 and 一对四 match any type that
                // contains them.
                if (lessonType.equals("一对一") || lessonType.equals("规划指导课") || lessonType.contains("外教小班课") || lessonType.contains("一对四")) {
                    // A record ID above 0 means an evaluation exists, so the view-reviews button
                    // shows in place of the evaluate button.
                    if (EvaluateReocrdId > 0) {
                        //显示查看评价
                        tvViewReviews.setVisibility(View.VISIBLE);
                        tv_to_evaluate.setVisibility(View.GONE);
                    } else {
                        //显示评价
                        tv_to_evaluate.setVisibility(View.VISIBLE);
                        tvViewReviews.setVisibility(View.GONE);
                    }


                } else {
                    tv_to_evaluate.setVisibility(View.GONE);
                    tvViewReviews.setVisibility(View.GONE);
                }
                // Once the class has ended, the courseware and test-classroom buttons are hidden
                // whatever the lesson type set.
                tv_courseware.setVisibility(View.GONE);
                tv_look_courseware.setVisibility(View.GONE);
                tv_testclassroom.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Action codes sent to the callback: 0 courseware, 1 view courseware, 2 go to class, 4
        // more, 5 test classroom, 6 not-started class button, 7 evaluate, 8 view reviews.
        tv_courseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the row is bound, so
                // it follows the row if the list shifts.
                int position = helper.getPosition();
                todayTimetableInterfaces.itemThumbsUp(position, 0, helper);
            }
        });

        tv_look_courseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(helper.getPosition(), 1, helper);
            }
        });


        tv_goclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getPosition();
                todayTimetableInterfaces.itemThumbsUp(position, 2, helper);
            }
        });

        // Code 4 is sent only while rl_more is visible, which the cancel-flag check above decides.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getPosition();
                todayTimetableInterfaces.itemThumbsUp(position, 4, helper);
            }
        });
        tv_testclassroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getPosition();
                todayTimetableInterfaces.itemThumbsUp(position, 5, helper);
            }
        });
        // Code 6 comes from the pale-red button, which is shown only before the countdown start
        // time.
        tv_goclass_paleRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(helper.getPosition(), 6, helper);
            }
        });
        tv_to_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(helper.getPosition(), 7, helper);
            }
        });

        tvViewReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(helper.getPosition(), 8, helper);
            }
        });
    }

}

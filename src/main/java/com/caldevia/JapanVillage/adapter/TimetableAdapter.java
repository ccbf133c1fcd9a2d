/*
 * Binds each timetable entry to a list row. It picks which buttons, labels and icons show from the
 * lesson type string and the entry's flags, and loads the teacher photo with Glide. Using
 * server-supplied times, it then puts the row in one of three states: ended with review buttons,
 * running with a "go to class" button, or waiting with a live countdown to the start. Clicks on
 * the row's buttons go to the TodayTimetableInterfaces callback with the row position and a
 * numeric action code. Countdown timers are kept one per holder and also in a shared set: binding
 * a holder cancels its old timer, recycling cancels it, and detaching from the RecyclerView
 * cancels every timer still in the set.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.caldevia.JapanVillage.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Uses CountDownHolder as its holder type so each row can carry its own countdown timer across
 * rebinds.
 */
public class TimetableAdapter extends BaseQuickAdapter<myCourseKeChengBiaoBean.DataBean, TimetableAdapter.CountDownHolder> {

    private Context context;
    private TextView tv_time;
    /**
     * Receives every button click from the rows, as a position, an action code and the holder.
     */
    private TodayTimetableInterfaces todayTimetableInterfaces;
    /**
     * Timers that were started and have neither finished nor been cancelled. onFinish, rebinding
     * and recycling remove entries, so onDetachedFromRecyclerView can stop all running timers in
     * one pass.
     */
    private final Set<CountDownTimer> timers = new HashSet<>();
    // When the list (and the server time in it) came; a later bind moves the server time on by as much.
    private final long loadedAt = SystemClock.elapsedRealtime();

    /**
     * BaseQuickAdapter inflates layoutResId for each row, and data may be null as annotated.
     */
    public TimetableAdapter(int layoutResId, @Nullable List<myCourseKeChengBiaoBean.DataBean> data, Context context, TodayTimetableInterfaces todayTimetableInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.todayTimetableInterfaces = todayTimetableInterfaces;
    }

    @Override
    protected void convert(TimetableAdapter.CountDownHolder helper, myCourseKeChengBiaoBean.DataBean item) {

        String ossTeacherImg;
        Object teacherType;
        String lessonType;
        String courseTitle;
        boolean pubCanCancel;

        TextView tv_time = helper.getView(R.id.tv_time);
        TextView level_tips = helper.getView(R.id.tv_no_level);

        TextView tv_level = helper.getView(R.id.tv_level);
        TextView inspect_class = helper.getView(R.id.tv_testclassroom);
        TextView lookcourseware = helper.getView(R.id.tv_courseware);
        TextView tv_looktwo = helper.getView(R.id.tv_lookcourseware);
        TextView classcommence = helper.getView(R.id.tv_goclass);
        TextView classcommence_pale_red = helper.getView(R.id.tv_goclass_pale_red);
        TextView PJ = helper.getView(R.id.tv_to_evaluate);
        TextView tv_view_reviews = helper.getView(R.id.tv_view_reviews);
        CircleImageView head_image = helper.getView(R.id.civ_head);
        TextView tv_lessontype = helper.getView(R.id.tv_lessontype);
        TextView tv_count_down = helper.getView(R.id.tv_count_down);
        ImageView iv_more = helper.getView(R.id.iv_more);
        RelativeLayout rl_more = helper.getView(R.id.rl_more);

        ImageView tag = helper.getView(R.id.iv_class_tag);
        LinearLayout ll_level = helper.getView(R.id.ll_level);
        TextView tv_contact = helper.getView(R.id.tv_contact);
        TextView tv_arrange = helper.getView(R.id.tv_arrange);
        ImageView iv_naozhong = helper.getView(R.id.iv_naozhong);
        TextView tv_wait_title = helper.getView(R.id.tv_wait_title);
        String countdownStart = item.getCountdownStart();
        String startTime = item.getStartTime();
        String systemTime = item.getSystemTime();
        String countdownEnd = item.getCountdownEnd();
        ossTeacherImg = item.getOssTeacherImg();
        teacherType = item.getTeacherType();
        lessonType = item.getLessonType();
        courseTitle = item.getCourseTitle();
        int courseWareId = item.getCourseWareId();
        int testRoomCount = item.getTestRoomCount();
        boolean canCancel = item.isCanCancel();
        boolean quickly = item.isQuickly();
        // Drops the seconds for display, so a start time ending in 19:30:00 shows as 19:30.
        // Parsing and formatting use the same default time zone, so the shown clock time matches
        // the string. If parsing fails, the raw string is shown instead.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startTimeDate = inputDateFormat.parse(startTime);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateStartStr = outputDateFormat.format(startTimeDate);
            // Trial-lesson applications get an "application time" prefix, since their time is when
            // the request was made.
            if (lessonType.equals("体验课申请")) {
                tv_time.setText("申请时间："+dateStartStr);
            } else {
                tv_time.setText(dateStartStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            tv_time.setText(startTime);
        }
        pubCanCancel = item.isPubCanCancel();
        int evaluateReocrdId = item.getEvaluateReocrdId();
        // Switches on the exact lesson type text. Each case sets the visibility of the row's
        // optional views for that type, and any type not listed, such as "规划指导课", falls to the
        // default layout.
        switch (lessonType) {
            case "一对一":
                inspect_class.setVisibility(View.GONE);
                // A one-to-one row always shows the course-ware link. The "no level" tip appears
                // only when courseWareId is 0, meaning no course ware is attached.
                if (courseWareId == 0) {
                    lookcourseware.setVisibility(View.VISIBLE);
                    level_tips.setVisibility(View.VISIBLE);
                } else {
                    lookcourseware.setVisibility(View.VISIBLE);
                    level_tips.setVisibility(View.GONE);
                }
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);

                tv_looktwo.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "一对四":

                // Group-class types show the second course-ware view (action code 1) rather than
                // the one-to-one one (code 0).
                tv_looktwo.setVisibility(View.VISIBLE);
                inspect_class.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);

                level_tips.setVisibility(View.GONE);
                lookcourseware.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "公开课":
                tv_looktwo.setVisibility(View.GONE);
                lookcourseware.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);

                PJ.setVisibility(View.GONE);
                level_tips.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "外教小班课":
                tv_looktwo.setVisibility(View.VISIBLE);
                inspect_class.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);

                level_tips.setVisibility(View.GONE);
                lookcourseware.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "语法小班课":
                tv_looktwo.setVisibility(View.VISIBLE);
                inspect_class.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);

                level_tips.setVisibility(View.GONE);
                lookcourseware.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "体验课":
                tag.setVisibility(View.VISIBLE);
                tv_looktwo.setVisibility(View.GONE);
                rl_more.setVisibility(View.GONE);
                // The test-room button appears only when the entry has at least one test room.
                if (testRoomCount > 0) {
                    inspect_class.setVisibility(View.VISIBLE);
                } else {
                    inspect_class.setVisibility(View.GONE);
                }

                lookcourseware.setVisibility(View.GONE);
                level_tips.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
            case "体验课申请":
                // Applications have no teacher yet, so the photo is hidden and the alarm icon and
                // waiting title show instead. The quickly flag chooses between the arrange label
                // and the contact button.
                tag.setVisibility(View.VISIBLE);
                rl_more.setVisibility(View.GONE);
                if (testRoomCount > 0) {
                    inspect_class.setVisibility(View.VISIBLE);
                } else {
                    inspect_class.setVisibility(View.GONE);
                }
                lookcourseware.setVisibility(View.GONE);
                level_tips.setVisibility(View.GONE);
                head_image.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.VISIBLE);
                tv_wait_title.setVisibility(View.VISIBLE);
                if (quickly) {
                    tv_contact.setVisibility(View.GONE);
                    tv_arrange.setVisibility(View.VISIBLE);
                } else {
                    tv_contact.setVisibility(View.VISIBLE);
                    tv_arrange.setVisibility(View.GONE);
                }
                break;
            default:
                tv_looktwo.setVisibility(View.GONE);
                lookcourseware.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                inspect_class.setVisibility(View.GONE);
                level_tips.setVisibility(View.GONE);
                tv_contact.setVisibility(View.GONE);
                iv_naozhong.setVisibility(View.GONE);
                tv_wait_title.setVisibility(View.GONE);
                tv_arrange.setVisibility(View.GONE);
                head_image.setVisibility(View.VISIBLE);
                break;
        }

        RequestOptions myOptions;
        myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pic_touxiang);
        // Loading with the application context ties the request to the application's lifecycle
        // rather than to a screen's. The placeholder stays if the URL is null or loading fails.
        Glide.with(MyApplication.getContext())
                .load(ossTeacherImg)
                .apply(myOptions)
                .into(head_image);
        helper.setText(R.id.tv_name, item.getTeacherName());

        // teacherType is an Object and is turned to text with toString. A teacherType whose text
        // is X gives the label "1v1X课".
        if (lessonType.equals("一对一")) {
            tv_lessontype.setText("1v1" + teacherType.toString() + "课");
        } else if (lessonType.equals("体验课申请")) {
            tv_lessontype.setText("体验课");
        } else {
            tv_lessontype.setText(lessonType);
        }

        // Overrides what the switch chose for the more-menu: it shows only when some action
        // exists, namely cancel, test room or public cancel. Plain trial lessons never show it,
        // but a trial-lesson application with any of these flags set does.
        if (canCancel || testRoomCount > 0 || pubCanCancel) {
            if (lessonType.equals("体验课")) {
                rl_more.setVisibility(View.GONE);
            } else {
                rl_more.setVisibility(View.VISIBLE);
            }
        } else {
            rl_more.setVisibility(View.GONE);
        }
        // A null or empty course title hides the whole level row.
        if (TextUtils.isEmpty(courseTitle)) {
            ll_level.setVisibility(View.GONE);
        } else {
            ll_level.setVisibility(View.VISIBLE);
            tv_level.setText(courseTitle);
        }
        // If any of the three times fails to parse, the catch skips this whole block. The
        // countdown, class and review views then keep the visibility set above or left from the
        // row's previous bind, and the holder's old timer is not cancelled.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateStart = sdf.parse(countdownStart);
            Date dateNow = sdf.parse(systemTime);
            Date dateEnd = sdf.parse(countdownEnd);
            long start = dateStart.getTime();
            // For example, a systemTime of 09:58:30 and a bind 20 seconds after loading give now =
            // 09:58:50.
            long now = dateNow.getTime() + SystemClock.elapsedRealtime() - loadedAt;
            long end = dateEnd.getTime();
            //先清空一下， 防止重复
            helper.getAdapterPosition();
            // Cancel the timer left on this holder from an earlier entry first. Otherwise two
            // timers would write into the same countdown view, and the old one's onFinish could
            // flip the new entry's buttons.
            if (helper.timer != null) {
                helper.timer.cancel();
                timers.remove(helper.timer);
            }
            // Three states come from end and start against now. With start 10:00, end 10:50 and
            // now 10:20, the first test fails and start > now fails, so the row gets the "go to
            // class" state at the inner else.
            if (end <= now) {
                tv_count_down.setVisibility(View.GONE);
                classcommence_pale_red.setVisibility(View.GONE);
                classcommence.setVisibility(View.GONE);
                // Only these types can be reviewed. "规划指导课" must match exactly, while the other
                // two match any type containing them. An evaluation record id of zero or less
                // means no review yet, so the "evaluate" button shows; a positive id shows "view
                // reviews".
                if (lessonType.equals("一对一") || lessonType.equals("规划指导课") || lessonType.contains("外教小班课") || lessonType.contains("一对四")) {
                    if (evaluateReocrdId <= 0) {
                        PJ.setVisibility(View.VISIBLE);
                        tv_view_reviews.setVisibility(View.GONE);
                    } else {
                        tv_view_reviews.setVisibility(View.VISIBLE);
                        PJ.setVisibility(View.GONE);
                    }
                }else{
                    PJ.setVisibility(View.GONE);
                    tv_view_reviews.setVisibility(View.GONE);
                }
                // An ended lesson hides the course-ware and test-room buttons whatever the switch
                // chose.
                lookcourseware.setVisibility(View.GONE);
                tv_looktwo.setVisibility(View.GONE);
                inspect_class.setVisibility(View.GONE);

            } else {
                PJ.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                if (start > now) {
                    classcommence.setVisibility(View.GONE);
                    classcommence_pale_red.setVisibility(View.VISIBLE);
                    tv_count_down.setVisibility(View.VISIBLE);
                    // The wait is measured against the item's systemTime plus the time since the
                    // list came, not the device's date.
                    // For example, start 10:00:00 and systemTime 09:58:30 give 90000 ms, ticked
                    // down in 1000 ms steps.
                    long millisUntilStart = start - now;
                    // The anonymous timer can only capture effectively final locals, so the views
                    // it touches are copied into final ones.
                    TextView finalTv_count_down = tv_count_down;
                    TextView finalClasscommence_pale_red = classcommence_pale_red;
                    TextView finalClasscommence = classcommence;
                    classcommence_pale_red = finalClasscommence_pale_red;
                    TextView finalLookcourseware = lookcourseware;
                    TextView finalTv_looktwo = tv_looktwo;
                    // Ticks every 1000 ms, rewriting the label with the remaining time.
                    // CountDownTimer posts its callbacks on the looper of the thread that created
                    // it, which here is the binding UI thread, so the views can be touched
                    // directly.
                    helper.timer = new CountDownTimer(millisUntilStart, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            finalTv_count_down.setText("距开课："+DateFormatUtils.getDay(millisUntilFinished));
                         }

                        @Override
                        public void onFinish() {
                            // Puts the row into the same state as the already-started branch
                            // below, without waiting for a rebind.
                            finalTv_count_down.setVisibility(View.GONE);
                            finalClasscommence.setVisibility(View.VISIBLE);
                            finalClasscommence_pale_red.setVisibility(View.GONE);
                            finalLookcourseware.setVisibility(View.GONE);
                            finalTv_looktwo.setVisibility(View.GONE);
                            // Drops itself from the shared set once done. helper.timer still
                            // references it, which is harmless because cancelling a finished timer
                            // does nothing.
                            timers.remove(this);
                        }
                    };
                    helper.timer.start();
                    // Registered only after start, so onDetachedFromRecyclerView can stop it if
                    // the list goes away before it finishes.
                    timers.add(helper.timer);
                } else {
                    tv_count_down.setVisibility(View.GONE);
                    classcommence.setVisibility(View.VISIBLE);
                    classcommence_pale_red.setVisibility(View.GONE);
                    lookcourseware.setVisibility(View.GONE);
                    tv_looktwo.setVisibility(View.GONE);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The position is taken once per bind and captured by every listener below. A click
        // reports the position the row had when last bound. Each setOnClickListener replaces the
        // listener from the previous bind.
        final int position = helper.getAdapterPosition();
        lookcourseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action codes: 0 one-to-one course ware, 1 group course ware, 2 go to class, 4
                // more-menu, 5 test room, 6 not-yet-started class button, 7 evaluate, 8 view
                // reviews, 9 contact.
                todayTimetableInterfaces.itemThumbsUp(position, 0, helper);
            }
        });
        tv_looktwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 1, helper);
            }
        });
        classcommence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 2, helper);
            }
        });
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 4, helper);
            }
        });
        inspect_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 5, helper);
            }
        });
        classcommence_pale_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 6, helper);
            }
        });
        PJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 7, helper);
            }
        });
        tv_view_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 8, helper);
            }
        });
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(position, 9, helper);

            }
        });

    }

    @Override
    public void onViewRecycled(CountDownHolder holder) {
        super.onViewRecycled(holder);
        if (holder.timer != null) {
            holder.timer.cancel();
            timers.remove(holder.timer);
            holder.timer = null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (CountDownTimer t : timers) {
            t.cancel();
        }
        timers.clear();
    }

    /**
     * Holder that adds a per-row timer slot to BaseViewHolder. Only convert and onViewRecycled set
     * or clear it.
     */
    public class CountDownHolder extends BaseViewHolder {
        /**
         * The countdown last started for this row. It is null before any countdown and after
         * recycling, and it may still point to a finished or cancelled timer.
         */
        private CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }
    }
}

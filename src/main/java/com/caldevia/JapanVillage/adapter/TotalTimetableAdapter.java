/*
 * Binds each timetable entry to one list row. The lesson type first decides which buttons, tags
 * and title icon are visible. The row then gets its teacher name, course title, start time and
 * avatar. Finally the server's countdown start, countdown end and system time decide whether the
 * lesson is upcoming, live or finished, and that result overrides many of the earlier visibility
 * choices. Upcoming lessons on today's list get a CountDownTimer stored on the holder, which
 * switches the row to its live look when it ends. Every tap is forwarded to
 * TodayTimetableInterfaces.itemThumbsUp with the row position, a numeric action code and the
 * holder.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.TodayTimetableInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows use CountDownHolder rather than a plain BaseViewHolder so each row can carry its own timer
 * across rebinds.
 */
public class TotalTimetableAdapter extends BaseQuickAdapter<myCourseKeChengBiaoBean.DataBean, TotalTimetableAdapter.CountDownHolder> {
    /**
     * When false, an upcoming lesson shows only the pale-red button: no countdown digits and no
     * timer.
     */
    private boolean isToday;
    /**
     * Receives every click from a row, identified by position plus an action code (0, 1, 2, 4, 6,
     * 7, 8, 9 or 10).
     */
    private TodayTimetableInterfaces todayTimetableInterfaces;
    // When the list (and the server time in it) came; a later bind moves the server time on by as much.
    private final long loadedAt = SystemClock.elapsedRealtime();

    /**
     * The data list goes straight to BaseQuickAdapter. loadedAt is a field initializer, so it is
     * fixed when this constructor runs, and all later binds measure elapsed time from that moment.
     */
    public TotalTimetableAdapter(int layoutResId, List<myCourseKeChengBiaoBean.DataBean> data, Context context, TodayTimetableInterfaces todayTimetableInterfaces, boolean isToday) {
        super(layoutResId, data);
        this.context = context;
        this.todayTimetableInterfaces = todayTimetableInterfaces;
        this.isToday = isToday;
    }

    /**
     * Used to load the title icon drawable and to call GlideLoadUtil for the avatar. The live icon
     * uses the base class's mContext instead.
     */
    private Context context;

    /**
     * Holds the row's running timer, if any, so the next bind of the same recycled row can cancel
     * it before reusing the views.
     */
    public class CountDownHolder extends BaseViewHolder {
        /**
         * Stays null until an upcoming lesson on today's list is bound. It is not cleared after
         * cancel or finish, so a later cancel may hit an already finished timer.
         */
        private CountDownTimer timer;

        public CountDownHolder(View view) {
            super(view);
        }

    }

    /**
     * Runs on every bind of a row, including rebinds of recycled rows, so each view's state must
     * be set again here. Order matters: the lesson-type switch sets defaults, then the iv_more
     * check, then the time-state block. Each later step overrides the ones before it. For example,
     * a "一对一" row with courseware shows tv_preview after the switch, but the live branch hides it
     * again.
     */
    @Override
    protected void convert(CountDownHolder helper, myCourseKeChengBiaoBean.DataBean bean) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_count_down = helper.getView(R.id.tv_count_down);
        CircleImageView civ_head = helper.getView(R.id.civ_head);
        RelativeLayout rl_live_broadcast = helper.getView(R.id.rl_live_broadcast);
        ImageView iv_live_broadcast = helper.getView(R.id.iv_live_broadcast);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_no_level = helper.getView(R.id.tv_no_level);
        ImageView iv_lessontype = helper.getView(R.id.iv_lessontype);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_courseware = helper.getView(R.id.tv_courseware);
        TextView tv_lookcourseware = helper.getView(R.id.tv_lookcourseware);
        TextView tv_goclass_pale_red = helper.getView(R.id.tv_goclass_pale_red);
        TextView tv_goclass = helper.getView(R.id.tv_goclass);
        TextView tv_lessontype = helper.getView(R.id.tv_lessontype);
        ImageView iv_more = helper.getView(R.id.iv_more);
        TextView tv_to_evaluate = helper.getView(R.id.tv_to_evaluate);
        TextView tv_view_reviews = helper.getView(R.id.tv_view_reviews);
        TextView tv_hour = helper.getView(R.id.tv_hour);
        TextView tv_minute = helper.getView(R.id.tv_minute);
        TextView tv_second = helper.getView(R.id.tv_second);
        LinearLayout ll_count_down = helper.getView(R.id.ll_count_down);
        CardView cv_formal_course = helper.getView(R.id.cv_formal_course);
        RelativeLayout rl_experience_lesson = helper.getView(R.id.rl_experience_lesson);
        TextView tv_contact = helper.getView(R.id.tv_contact);
        TextView tv_arrange = helper.getView(R.id.tv_arrange);
        TextView tv_preview = helper.getView(R.id.tv_preview);
        TextView tv_experience_lesson_time = helper.getView(R.id.tv_experience_lesson_time);
        // Kept as Object and only used through toString() when building the "一对一" tag text.
        Object teacherType = bean.getTeacherType();
        String lessonType = bean.getLessonType();
        String teacherName = bean.getTeacherName();
        String courseTitle = bean.getCourseTitle();
        String startTime = bean.getStartTime();
        String ossTeacherImg = bean.getOssTeacherImg();
        String countdownStart = bean.getCountdownStart();
        String systemTime = bean.getSystemTime();
        String countdownEnd = bean.getCountdownEnd();
        int evaluateReocrdId = bean.getEvaluateReocrdId();
        boolean isquickly = bean.isQuickly();
        int courseWareId = bean.getCourseWareId();
        boolean canCancel = bean.isCanCancel();
        int testRoomCount = bean.getTestRoomCount();

        boolean pubCanCancel = bean.isPubCanCancel();
        int sortId = bean.getSortId();
        String customTag = bean.getCustomTag();
        // The drawable is only attached for "一对一" rows that have courseware. setCompoundDrawables
        // draws nothing unless the drawable has bounds, which is why its intrinsic minimum size is
        // applied on the next line.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_xiugaimingcheng);
        //设置图片宽高
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // An empty or null type is treated as "公开课". This guarantees a non-null string for the
        // switch and for the equals/contains calls further down.
        if (TextUtils.isEmpty(lessonType)) {
            lessonType = "公开课";
        }
        // The cases set most of the same views explicitly because a recycled row keeps whatever
        // visibility its previous item left. Any type not listed falls to default, which matches
        // the "公开课" case.
        switch (lessonType) {
            case "一对一":
                tv_lookcourseware.setVisibility(View.GONE);
                // courseWareId 0 means no courseware is attached. The row then offers the
                // tv_courseware button and tv_no_level, with a plain title. Any other id shows the
                // preview button and puts the drawable at the right of the title; the title click
                // listener at the end relies on that.
                if (courseWareId == 0) {
                    tv_courseware.setVisibility(View.VISIBLE);
                    tv_preview.setVisibility(View.GONE);
                    tv_no_level.setVisibility(View.VISIBLE);
                    tv_level.setCompoundDrawables(null, null, null, null);
                } else {
                    tv_courseware.setVisibility(View.GONE);
                    tv_preview.setVisibility(View.VISIBLE);
                    tv_no_level.setVisibility(View.GONE);
                    tv_level.setCompoundDrawables(null, null, drawable, null);
                }
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                break;
            // "一对四" shows the preview button unconditionally, with no dependence on courseWareId.
            case "一对四":
                tv_preview.setVisibility(View.VISIBLE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            // This is the only case that hides the formal-course card and shows the
            // experience-lesson panel instead.
            case "体验课申请":
                tv_preview.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
                cv_formal_course.setVisibility(View.GONE);
                rl_experience_lesson.setVisibility(View.VISIBLE);
                tv_no_level.setVisibility(View.GONE);
                // isQuickly picks which action the panel offers: tv_arrange when true, tv_contact
                // (action code 9) when false.
                if (isquickly) {
                    tv_contact.setVisibility(View.GONE);
                    tv_arrange.setVisibility(View.VISIBLE);
                } else {
                    tv_contact.setVisibility(View.VISIBLE);
                    tv_arrange.setVisibility(View.GONE);
                }
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            // Both labels share one branch, and its settings are identical to the default branch.
            case "名师大班课":
            case "公开课":
                tv_preview.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            // This is the only case that makes tv_goclass_pale_red visible up front. Its iv_more
            // is also kept hidden by the cancel check further down.
            case "体验课":
                tv_preview.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_goclass_pale_red.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            case "语法小班课":
                tv_preview.setVisibility(View.VISIBLE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            case "外教小班课":
                tv_preview.setVisibility(View.VISIBLE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
            default:
                tv_preview.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
                tv_courseware.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                cv_formal_course.setVisibility(View.VISIBLE);
                rl_experience_lesson.setVisibility(View.GONE);
                tv_no_level.setVisibility(View.GONE);
                tv_to_evaluate.setVisibility(View.GONE);
                tv_view_reviews.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);
                break;
        }

        // After the "公开课" fallback this test always passes, so a type tag is set on every row.
        if (!TextUtils.isEmpty(lessonType)) {
            // sortId 4 replaces the type tag with customTag text. When customTag is empty, setText
            // is skipped and the text view keeps its current text.
            if (sortId == 4) {
                iv_lessontype.setVisibility(View.GONE);
                tv_lessontype.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(customTag)) {
                    tv_lessontype.setText(customTag);
                }
            } else {
                // Tag mapping: "一对一" shows "一对一" followed by teacherType's string, "体验课申请" shows
                // "体验课", and "外教小班课" and "一对四" show image tags. Any other type shows its own name
                // as text.
                if (lessonType.equals("一对一")) {
                    iv_lessontype.setVisibility(View.GONE);
                    tv_lessontype.setVisibility(View.VISIBLE);
                    tv_lessontype.setText("一对一" + teacherType.toString());
                } else if (lessonType.equals("体验课申请")) {
                    iv_lessontype.setVisibility(View.GONE);
                    tv_lessontype.setVisibility(View.VISIBLE);
                    tv_lessontype.setText("体验课");
                } else if (lessonType.equals("外教小班课")) {
                    iv_lessontype.setVisibility(View.VISIBLE);
                    tv_lessontype.setVisibility(View.GONE);
                    iv_lessontype.setImageResource(R.mipmap.ic_waijiao_tag2);
                } else if (lessonType.equals("一对四")) {
                    iv_lessontype.setVisibility(View.VISIBLE);
                    tv_lessontype.setVisibility(View.GONE);
                    iv_lessontype.setImageResource(R.mipmap.ic_waijiao_tag1);
                } else {
                    iv_lessontype.setVisibility(View.GONE);
                    tv_lessontype.setVisibility(View.VISIBLE);
                    tv_lessontype.setText(lessonType);
                }
            }
        }
        // Null or empty name and title become "" so the views never show leftover text from a
        // recycled row.
        if (TextUtils.isEmpty(teacherName)) {
            teacherName = "";
        }
        tv_name.setText(teacherName);
        if (TextUtils.isEmpty(courseTitle)) {
            courseTitle = "";
        }
        tv_level.setText(courseTitle);

        // startTime must match yyyy-MM-dd HH:mm:ss. A value ending in 19:30:00 shows 19:30 in
        // tv_time, and the experience panel shows the date plus 19:30 after its label. If parsing
        // fails, the raw string is shown and the panel time is left unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = sdf.parse(startTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String format2 = sdf2.format(parse);
            tv_time.setText(format2);
            tv_experience_lesson_time.setText("申请时间 " + time.format(parse));
        } catch (ParseException e) {
            e.printStackTrace();
            tv_time.setText(startTime);
        }

        // The same default avatar resource is passed for both fallback arguments.
        GlideLoadUtil.getInstance().glideLoad(context, ossTeacherImg, civ_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
        // The more button is offered only when at least one of the cancel or test-room conditions
        // holds, and never for "体验课". For instance, canCancel true on a "一对一" row shows it, and
        // all three false hide it. The live and finished branches below hide it again regardless.
        if (canCancel || testRoomCount > 0 || pubCanCancel) {
            if (lessonType.equals("体验课")){
                iv_more.setVisibility(View.GONE);
            }else {
                iv_more.setVisibility(View.VISIBLE);
            }
        } else {
            iv_more.setVisibility(View.GONE);
        }

        // mContext comes from BaseQuickAdapter. Any exception thrown while loading the live icon
        // is printed and the bind continues without it.
        if (mContext != null) {
            try {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.gift_banner);
                Glide.with(mContext).load(R.mipmap.ic_zhibo).apply(options).into(iv_live_broadcast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The previous timer must be stopped before this row is reused. Otherwise it would keep
        // writing digits into, and later finish over, views that now show a different lesson.
        if (helper.timer != null) {
            helper.timer.cancel();
        }
        try {

            // All three strings must parse with this pattern. If any one fails, the whole
            // time-state block is skipped and the row keeps the visibilities chosen by the
            // lesson-type switch.
            Date start_time = format.parse(countdownStart);
            Date system_time = format.parse(systemTime);
            Date end_time = format.parse(countdownEnd);
            final long startTime2 = start_time.getTime();
            // Server time is moved forward by the time elapsed since the adapter was built. For
            // example, a server time of 10:00:00 bound 90 s after construction becomes 10:01:30.
            // elapsedRealtime keeps counting during device sleep and ignores changes to the
            // phone's clock.
            final long systemTime2 = system_time.getTime() + SystemClock.elapsedRealtime() - loadedAt;
            final long endTime = end_time.getTime();
            int adapterPosition = helper.getAdapterPosition();
            // Three states are checked in order: end at or before now means finished; otherwise
            // start after now means upcoming; otherwise live. With start 10:05:00, end 10:50:00
            // and now 10:01:30, the row is upcoming with 3 min 30 s to go.
            if (endTime > systemTime2) {
                if (startTime2 > systemTime2) {
                    // Not started yet: count down to the start on today's list
                    tv_goclass.setVisibility(View.GONE);
                    tv_goclass_pale_red.setVisibility(View.VISIBLE);
                    // On non-today lists an upcoming lesson shows no countdown and starts no
                    // timer. helper.timer stays whatever the cancel above left.
                    if (!isToday) {
                        ll_count_down.setVisibility(View.GONE);
                        iv_live_broadcast.setVisibility(View.GONE);
                        rl_live_broadcast.setVisibility(View.GONE);
                    } else {
                        ll_count_down.setVisibility(View.VISIBLE);
                        iv_live_broadcast.setVisibility(View.GONE);
                        rl_live_broadcast.setVisibility(View.GONE);
                        // The countdown runs for exactly the gap to the start, 210000 ms in the
                        // example above, ticking every 1000 ms. onTick fires once right after
                        // start(), so the digits fill in immediately.
                        helper.timer = new CountDownTimer(startTime2 - systemTime2, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The formatted remaining time is split on ':', and its first
                                // three parts go to the three digit views in order, with "0"
                                // replacing an empty part. The string therefore needs at least two
                                // colons.
                                String[] split = DateFormatUtils.getHours1(millisUntilFinished).split(":");
                                String d = split[0];
                                String h = split[1];
                                String m = split[2];
                                tv_hour.setText(TextUtils.isEmpty(d) ? "0" : d);
                                tv_minute.setText(TextUtils.isEmpty(h) ? "0" : h);
                                tv_second.setText(TextUtils.isEmpty(m) ? "0" : m);
                            }

                            @Override
                            public void onFinish() {
                                // Reaching the start time turns the row into the same look as the
                                // live branch below without a rebind. This works because the
                                // callback captured this holder's views.
                                ll_count_down.setVisibility(View.GONE);
                                tv_goclass.setVisibility(View.VISIBLE);
                                tv_goclass_pale_red.setVisibility(View.GONE);
                                tv_courseware.setVisibility(View.GONE);
                                iv_live_broadcast.setVisibility(View.VISIBLE);
                                rl_live_broadcast.setVisibility(View.VISIBLE);
                                iv_more.setVisibility(View.GONE);
                                tv_preview.setVisibility(View.GONE);
                                tv_level.setCompoundDrawables(null, null, null, null);
                            }
                        };
                        helper.timer.start();
                    }
                } else {
                    // In progress
                    rl_live_broadcast.setVisibility(View.VISIBLE);
                    iv_live_broadcast.setVisibility(View.VISIBLE);
                    ll_count_down.setVisibility(View.GONE);
                    tv_goclass.setVisibility(View.VISIBLE);
                    tv_goclass_pale_red.setVisibility(View.GONE);
                    tv_courseware.setVisibility(View.GONE);
                    tv_lookcourseware.setVisibility(View.GONE);
                    iv_more.setVisibility(View.GONE);
                    tv_preview.setVisibility(View.GONE);
                    tv_level.setCompoundDrawables(null, null, null, null);
                }
            } else {
                // Finished
                rl_live_broadcast.setVisibility(View.GONE);
                iv_live_broadcast.setVisibility(View.GONE);
                ll_count_down.setVisibility(View.GONE);
                tv_goclass_pale_red.setVisibility(View.GONE);
                tv_goclass.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
                tv_preview.setVisibility(View.GONE);
                tv_level.setCompoundDrawables(null, null, null, null);

                // Only finished lessons of these types get an evaluation action. "一对一" and "规划指导课"
                // must match exactly, while the other two only need to be contained in the type.
                if (lessonType.equals("一对一") || lessonType.equals("规划指导课") ||
                        lessonType.contains("外教小班课") || lessonType.contains("一对四")) {
                    // A positive record id means an evaluation already exists, so the row offers
                    // viewing it (code 8) instead of writing one (code 7).
                    if (evaluateReocrdId>0){
                        tv_view_reviews.setVisibility(View.VISIBLE);
                        tv_to_evaluate.setVisibility(View.GONE);
                    }else {
                        tv_to_evaluate.setVisibility(View.VISIBLE);
                        tv_view_reviews.setVisibility(View.GONE);
                    }
                } else {
                    tv_to_evaluate.setVisibility(View.GONE);
                    tv_view_reviews.setVisibility(View.GONE);
                }
                tv_courseware.setVisibility(View.GONE);
                tv_lookcourseware.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The position is read once per bind and captured by every listener below. A click reports
        // the position the row had at its last bind.
        int adapterPosition = helper.getAdapterPosition();
        // Action code 0 is shared with the title click for "一対一" rows, so the receiver sees both
        // as the same request.
        tv_courseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 0, helper);
            }
        });
        tv_lookcourseware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 1, helper);
            }
        });
        tv_goclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 2, helper);
            }
        });
        // Code 4 is sent only when iv_more is visible, which requires a cancel condition and an
        // upcoming lesson.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 4, helper);
            }
        });
        // Code 6 comes from the pale-red button, which is visible for upcoming lessons and for
        // "体验课" rows.
        tv_goclass_pale_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 6, helper);
            }
        });
        tv_to_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 7, helper);
            }
        });
        tv_view_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 8, helper);
            }
        });
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 9, helper);
            }
        });
        // Code 10 is sent from the preview button, which the live and finished branches hide.
        tv_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayTimetableInterfaces.itemThumbsUp(adapterPosition, 10, helper);
            }
        });
        // For "一对一" rows a title tap sends code 0 only while the preview button is visible and
        // courseware exists. This is the same case where the switch put the drawable on the title.
        if (lessonType.equals("一对一")) {
            tv_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_preview.getVisibility() == View.VISIBLE) {
                        if (courseWareId > 0) {
                            todayTimetableInterfaces.itemThumbsUp(adapterPosition, 0, helper);
                        }
                    }
                }
            });
        }
    }

}

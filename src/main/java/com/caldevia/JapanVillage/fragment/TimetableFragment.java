/*
 * Shows the signed-in user's classes for one chosen day under a month calendar. It also sends each
 * row's buttons to the courseware, preview, classroom, test-room, evaluation and cancel screens.
 * Two presenters share the work. The contract presenter given through setPresenter is started with
 * startformatDate. The TimetablePresenter built in setData fetches the month's class days, the
 * total attended-class count and the banner flag. Their answers come back through the
 * show*DataInfo callbacks, whose types match the contract's generics. startformatDate, token and
 * id are the shared state, and they are re-read or reset before most reloads.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eduhdsdk.room.RoomClient;
import com.lxj.xpopup.XPopup;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.caldevia.JapanVillage.Interfaces.TodayTimetableInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.CeShiJiaoShiActivity;
import com.caldevia.JapanVillage.activity.KeQianYuXiActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.PingJiaActivity;
import com.caldevia.JapanVillage.activity.PreviewClassActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TextbookBrowsingActivity;
import com.caldevia.JapanVillage.activity.timetable.TestClassroomActivity;
import com.caldevia.JapanVillage.adapter.TotalTimetableAdapter;
import com.caldevia.JapanVillage.bean.CancelCourseBean;
import com.caldevia.JapanVillage.bean.MonthClassScheduleBean;
import com.caldevia.JapanVillage.bean.MyCourseKeChengBiaoQuXiaoKeChengBean;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.TimetablePresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.EvaluationBottomPopup;
import com.caldevia.JapanVillage.view.TimetablePopupView;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

/**
 * 类描述：时课表
 */
public class TimetableFragment extends BasicFragment implements View.OnClickListener,  DataSevenContract.View<myCourseKeChengBiaoBean,MyCourseKeChengBiaoQuXiaoKeChengBean,CancelCourseBean,String,String, MonthClassScheduleBean,String>, TodayTimetableInterfaces {

    /**
     * Contract presenter stored by setPresenter. Most reload paths here call its start with
     * startformatDate. Only the calendar listener, onResume, setData and the "TimetableTime"
     * branch of setUserVisibleHint call it without a null check.
     */
    private DataSevenContract.Presenter presenter;
    /**
     * True only while setUserVisibleHint last reported the fragment visible. showDataInfo checks
     * it, so the error-code "100" logout runs only for the page the user is looking at.
     */
    protected boolean isVisible = false;
    /**
     * Gray loading dialog made in getView. showLoading and four of the cancel dialogs show it;
     * dismissLoading closes it only when it is showing.
     */
    private Dialog progressDialog;
    /**
     * Read from the SharedPreferences key "Token", with an empty default. It is returned by
     * loadUserToken. An empty value makes onClick open the login screen instead of acting.
     */
    private String token;
    /**
     * User id from the preferences key "id". It is returned by loadId and passed to
     * getMonthClassSchedule and getGoToClass. The cancel dialogs take their own id parameter,
     * which hides this field inside them.
     */
    private String id;
    private Miui10Calendar miui10Calendar;
    private TextView tv_time;
    private RecyclerView recyclerView;
    /**
     * The selected day as text. Its form depends on who set it: getView and the scroll path store
     * "yyyy-MM-dd HH:mm:ss"; the tap path and tv_day store "yyyy-MM-dd"; a pending "TimetableTime"
     * value is used as stored. Code that needs the day alone splits at the space, which returns
     * the whole string when there is no time part.
     */
    private String startformatDate;
    /**
     * Set in onPause and cleared in onResume. Because of this, the reload in onResume runs only
     * when the fragment returns from a pause, not on its first resume.
     */
    private boolean up = false;
    /**
     * Rebuilt on every successful showDataInfo. itemThumbsUp reads rows from it by position, so it
     * must match the list on screen.
     */
    private TotalTimetableAdapter adapter;
    /**
     * Created in setData, in the "TimetableTime" branch when still missing, and again after each
     * successful cancel in showTwoDataInfo and showThreeDataInfo.
     */
    private TimetablePresenter timetablePresenter;
    private RelativeLayout rl_head;
    private TextView tv_goto;
    /**
     * True when the selected day equals today's date in GMT+08. It is handed to each new
     * TotalTimetableAdapter.
     */
    private boolean isDate;
    private TextView tv_day;
    /**
     * Total attended-class count from showSevenDataInfo. It stays 0 until that answer arrives. The
     * empty-day footer prints whatever value it holds when showDataInfo runs.
     */
    private int allAttendClassCount;

    /**
     * Only delegates to the base class; all setup happens in getView, setListener and setData.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Finds the views and sets the first selected day to today in GMT+08. It also offsets the
     * header below the status bar, creates the loading dialog and writes the month title.
     */
    @Override
    protected void getView(View view) {

        // The current instant is formatted in GMT+08, so the first day loaded is today's date
        // there, whatever the device zone.
        long currentTime = System.currentTimeMillis();
        Date d = new Date(currentTime);
        SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfTwo.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String data = sdfTwo.format(d);
        startformatDate = data;

        // Cached credentials. onResume, setUserVisibleHint, onClick and the evaluation callback
        // read them again before they act.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(),"id", "");
        tv_time = view.findViewById(R.id.tv_time);
        recyclerView = view.findViewById(R.id.recyclerView);
        RelativeLayout timetableRelative = view.findViewById(R.id.timetable_relative);
        rl_head = view.findViewById(R.id.rl_head);
        tv_goto = view.findViewById(R.id.tv_goto);
        tv_day = view.findViewById(R.id.tv_day);

        // The cast requires timetable_relative to sit in a LinearLayout. requireNonNull throws if
        // the fragment has no activity at this point.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timetableRelative.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getActivity()));
        timetableRelative.setLayoutParams(layoutParams);

        // One shared dialog, reused for every day load and for most cancel requests.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
        miui10Calendar = view.findViewById(R.id.miui10Calendar);
        // The calendar gets only the day part, the text before the space in "yyyy-MM-dd HH:mm:ss".
        miui10Calendar.setInitializeDate(startformatDate.split(" ")[0]);

        // The time is formatted and then parsed with the same pattern and zone only to get a Date
        // back for the month title.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String format = simpleDateFormat.format(new Date());

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // Parsing text produced by the same pattern and zone succeeds. The catch exists
            // because parse declares the checked ParseException.
            Date date = formatter.parse(format);

            // Renders the title as the year and month in the pattern "yyyy年MM月".
            SimpleDateFormat formatTwo = new SimpleDateFormat("yyyy年MM月");
            String s = formatTwo.format(date);
            tv_time.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the two header buttons, gives the list a vertical layout and installs the calendar
     * listener. Every date change in the listener updates the title, startformatDate and the today
     * flag, then reloads.
     */
    @Override
    protected void setListener() {
        // onClick handles both buttons, and also tv_appointment from the empty-day footer.
        tv_day.setOnClickListener(this);
        tv_goto.setOnClickListener(this);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // Vertical, non-reversed list for the day's rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The listener calls timetablePresenter with no null check, so setData must have created
        // it before the calendar reports a change.
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarStateChanged(boolean b) {
                //月状态和周状态切换的时候会回调这个函数
            }

            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // Tap path: the selected day is stored as "yyyy-MM-dd" with no time part.
                if (isClick) {
                    LocalDate localDate = date.localDate;

                    // Title text for the tapped day in the "yyyy年MM月" pattern.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    String formatDate = format.format(localDate.toDate());
                    format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    tv_time.setText(formatDate);

                    SimpleDateFormat formatTwo = new SimpleDateFormat("yyyy-MM-dd");
                    startformatDate = formatTwo.format(localDate.toDate());

                    // Today in GMT+08 in the same "yyyy-MM-dd" form, so the two strings can be
                    // compared directly.
                    long currentTime = System.currentTimeMillis();
                    Date d = new Date(currentTime);
                    SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd");
                    sdfTwo.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String data = sdfTwo.format(d);

                    // Both the presenter and the adapter flag learn whether the day is today.
                    // tv_day gets one color for today and a different one for any other day.
                    if (startformatDate.equals(data)) {
                        timetablePresenter.isToday(true);
                        isDate = true;
                        tv_day.setTextColor(Color.parseColor("#9695A0"));
                    } else {
                        timetablePresenter.isToday(false);
                        isDate = false;
                        tv_day.setTextColor(Color.parseColor("#FD5656"));
                    }
                    // Reloads the day's rows and the month's class-day marks for the new date.
                    presenter.start(startformatDate);
                    timetablePresenter.getMonthClassSchedule(id,startformatDate);
                } else {
                    LocalDate localDate = date.localDate;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String formatDate = format.format(localDate.toDate());
                    tv_time.setText(formatDate);

                    // sdf has no zone set, so it formats the midnight that localDate.toDate()
                    // gives in the default zone. startformatDate therefore holds the day followed
                    // by that midnight time, and jumpDate gets only the day part.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    miui10Calendar.notifyAllView();
                    startformatDate = sdf.format(localDate.toDate());
                    miui10Calendar.jumpDate(startformatDate.split(" ")[0]);

                    long currentTime = System.currentTimeMillis();
                    Date d = new Date(currentTime);
                    SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd");
                    sdfTwo.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String format2 = sdfTwo.format(d);

                    // The stored value has a time part here, so only its day part is compared with
                    // today's "yyyy-MM-dd" string.
                    if (startformatDate.split(" ")[0].equals(format2)) {
                        timetablePresenter.isToday(true);
                        isDate = true;
                        tv_day.setTextColor(Color.parseColor("#9695A0"));
                    } else {
                        timetablePresenter.isToday(false);
                        isDate = false;
                        tv_day.setTextColor(Color.parseColor("#FD5656"));
                    }
                    // Same reload as the tap path, using the date-time form of startformatDate.
                    presenter.start(startformatDate);
                    timetablePresenter.getMonthClassSchedule(id,startformatDate);

                }
                //点击或者滑动都会回调函数
            }
        });
    }

    /**
     * Creates the TimetablePresenter, which every later call to it depends on. It then loads the
     * selected day, the banner flag and the attended-class count, requested with the parameter
     * "1".
     */
    @Override
    protected void setData(boolean isNetWork) {
        timetablePresenter = new TimetablePresenter(getContext(),this);
        presenter.start(startformatDate);
        timetablePresenter.getIsShowTestRommBanner();
        timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
    }

    /**
     * Ends the analytics page "time", which onResume starts. It also marks that a pause happened,
     * so the next onResume reloads.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("time");
        up = true;
    }

    /**
     * On return from a pause, reads the credentials again and refreshes the count, the month
     * marks, the banner and the day.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("time");
        // Skipped on the first resume because up starts false. setData does the first load
        // instead.
        if (up) {
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            id = SharedPreferencesUtil.getString(getContext(),"id", "");
            // timetablePresenter may still be null if setData has not run. The contract presenter
            // is started either way.
            if (timetablePresenter != null){
                timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
                //刷新月上课行程
                timetablePresenter.getMonthClassSchedule(id, startformatDate);
                timetablePresenter.getIsShowTestRommBanner();
            }
            presenter.start(startformatDate);
            // Cleared so the next refresh waits for another pause.
            up = false;
        }
    }

    /**
     * Runs when a pager changes visibility, possibly before the views exist, which is why
     * miui10Calendar and timetablePresenter are null-checked here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //fragment可见时刷新数据
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            id = SharedPreferencesUtil.getString(getContext(),"id", "");
            isVisible = true;
            // A non-empty "TimetableTime" value in the "user" store is a date to open. It replaces
            // startformatDate, moves the calendar and is then overwritten with an empty string, so
            // it applies only once.
            String timetableTime = SPUtils.getString(getActivity(), "TimetableTime", "", "user");
            if (!TextUtils.isEmpty(timetableTime)){
                startformatDate = timetableTime;
                if (miui10Calendar != null){
                    miui10Calendar.jumpDate(startformatDate);
                }
                SPUtils.saveString(getActivity(), "TimetableTime", "", "user");
                // Both branches issue the same four refreshes, with start called on
                // timetablePresenter. The else branch first builds the presenter when visibility
                // arrives before setData.
                if (timetablePresenter != null){
                    timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
                    //刷新月上课行程
                    timetablePresenter.getMonthClassSchedule(id, startformatDate);
                    timetablePresenter.getIsShowTestRommBanner();
                    timetablePresenter.start(startformatDate);
                }else {
                    timetablePresenter = new TimetablePresenter(getContext(), this);
                    timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
                    //刷新月上课行程
                    timetablePresenter.getMonthClassSchedule(id, startformatDate);
                    timetablePresenter.getIsShowTestRommBanner();
                    timetablePresenter.start(startformatDate);
                }
            }else {
                // With no pending date, a refresh happens only when timetablePresenter exists. The
                // day itself is reloaded through the contract presenter.
                if (timetablePresenter != null){
                    timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
                    //刷新月上课行程
                    timetablePresenter.getMonthClassSchedule(id, startformatDate);
                    timetablePresenter.getIsShowTestRommBanner();
                    presenter.start(startformatDate);
                }
            }
        } else {
            // A hidden page no longer triggers the error-code "100" logout in showDataInfo.
            isVisible = false;
        }
    }

    /**
     * Reads the credentials again on every tap. An empty token opens OneLoginActivity and skips
     * the button's own action.
     */
    @Override
    public void onClick(View v) {
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(),"id", "");
        if (TextUtils.isEmpty(token)){
            startActivity(new Intent(getContext(), OneLoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.tv_day:
                // Gives tv_day the today color before jumping back to the current day.
                tv_day.setTextColor(Color.parseColor("#9695A0"));

                //获取当前时间的时间戳
                long currentTime = System.currentTimeMillis();
                Date d = new Date(currentTime);
                SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd");
                sdfTwo.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                // Today in GMT+08 as "yyyy-MM-dd". It becomes startformatDate and the calendar
                // target. No reload call is made here directly.
                String formatDate = sdfTwo.format(d);

                startformatDate = formatDate;
                miui10Calendar.jumpDate(formatDate);
                break;
            case R.id.tv_goto:
                // Opens the test classroom; the banner holding this button is shown or hidden by
                // showFourDataInfo.
                startActivity(new Intent(getContext(), TestClassroomActivity.class));
                break;

            // tv_appointment exists only in the empty-day footer built by showDataInfo. It posts
            // GoToAppointmentSuccess(true) on the default EventBus.
            case R.id.tv_appointment:
                EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                break;
            default:
                break;
        }
    }

    /**
     * Action callback for a timetable row. This fragment is passed to each TotalTimetableAdapter.
     * type picks the action, position indexes adapter.getData(), and helper supplies the row's
     * views. Nothing happens while adapter is null or when type is outside 0 to 10.
     */
    @Override
    public void itemThumbsUp(int position, int type, BaseViewHolder helper) {
        if (adapter != null){
            // The cast assumes the adapter holds DataBean rows. position must be a valid index
            // into the current data.
            myCourseKeChengBiaoBean.DataBean dataBean = (myCourseKeChengBiaoBean.DataBean) adapter.getData().get(position);
            int courseId = dataBean.getID();
            int IscourseArrangeID = dataBean.getCourseArrangeID();
            String IsLessonType = dataBean.getLessonType();
            int LessonTypeId = dataBean.getLessonTypeId();
            int courseWareId = dataBean.getCourseWareId();
            String CourseTime = dataBean.getStartTime();
            // Anchor view for the popups in cases 3 and 4.
            View iv_more = helper.getView(R.id.iv_more);

            switch (type) {
                //课件
                case 0:
                    // Courseware: the textbook screen opens with the row's ID as "courseId".
                    if (getContext() != null) {
                        Intent intent = new Intent(getContext(), TextbookBrowsingActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                    }
                    break;
                //课前预习
                case 1:
                    // IsLessonType must not be null, because a switch on a null String throws
                    // NullPointerException. Example: "一对四" and "外教小班课" share one case and pass
                    // courseArrangeID; "语法小班课" passes courseWareId as "tiaomuId"; any other type
                    // opens the textbook screen.
                    switch (IsLessonType) {
                        //语法小班课
                        case "语法小班课":
                            Intent intenttwo = new Intent(getContext(), KeQianYuXiActivity.class);
                            intenttwo.putExtra("tiaomuId", courseWareId);
                            startActivity(intenttwo);
                            break;
                        //一对四课程
                        case "一对四":
                        case "外教小班课":
                            Intent intentthree = new Intent(getContext(), KeQianYuXiActivity.class);
                            intentthree.putExtra("courseArrangeID", IscourseArrangeID);
                            startActivity(intentthree);
                            break;
                        default:
                            Intent intent = new Intent(getContext(), TextbookBrowsingActivity.class);
                            intent.putExtra("courseId", courseId);
                            startActivity(intent);
                            break;
                    }
                    break;
                //进入教室
                case 2:
                    // This return leaves itemThumbsUp entirely, not just the switch.
                    if (getActivity() == null) {
                        return;
                    }
                    
                    int coursePlatform = dataBean.getCoursePlatform();
                    String roomKey = dataBean.getRoomKey();
                    // The cast expects getNickName to return a String or null. An empty name falls
                    // back to the "nickName" preference.
                    String nickName = (String) dataBean.getNickName();
                    if (TextUtils.isEmpty(nickName)){
                        nickName = SharedPreferencesUtil.getString(getContext(),"nickName", "");
                    }
                    boolean isHavCourse = dataBean.isIsHavCourse();
                    String studentPwd = dataBean.getStudentPwd();
                    int courseId1 = dataBean.getID();
                    // Platforms 0, 2 and 4 join through RoomClient, and platform 3 goes through
                    // SelmeliaUtils. Any other value neither opens a class nor reports one.
                    if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                        // Both RoomClient branches send host, port 443, the room key as "serial",
                        // the nickname and clientType "2". With courseware the map adds userrole 4
                        // and the student password; without it, userrole 2 and no password.
                        if (isHavCourse) {
                            //有课件
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("host", RoomClient.webServer);
                            map.put("port", 443);
                            map.put("serial", roomKey);
                            map.put("nickname", nickName);
                            map.put("clientType", "2");
                            map.put("userrole", 4);
                            map.put("password", studentPwd);
                            //显示进入教室加载对话框
                            final Dialog dialog = ProgressDialogUtil.createGray(getContext(), "进入教室中...");
                            if (dialog != null) {
                                dialog.show();
                            }
                            new Handler().postDelayed(
                                    () -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        //进入教室，开始上课
                                        timetablePresenter.getGoToClass(IsLessonType, courseId1 + "", id);
                                        RoomClient.getInstance().joinRoom(getActivity(), map);
                                    },
                                    1000);
                        } else {
                            //无课件
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("host", RoomClient.webServer);
                            map.put("port", 443);
                            map.put("serial", roomKey);
                            map.put("nickname", nickName);
                            map.put("clientType", "2");
                            map.put("userrole", 2);
                            //显示进入教室加载对话框
                            final Dialog dialog = ProgressDialogUtil.createGray(getContext(), "进入教室中...");
                            if (dialog != null) {
                                dialog.show();
                            }
                            // Same delay as above, but here joinRoom runs before getGoToClass.
                            new Handler().postDelayed(
                                    () -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        RoomClient.getInstance().joinRoom(getActivity(), map);
                                        timetablePresenter.getGoToClass(IsLessonType, courseId1 + "", id);
                                    },
                                    1000);
                        }
                    } else if (coursePlatform == 3) {
                        // Example: a "公开课" row with a non-empty roomKey opens with mode 1. A type
                        // outside the five listed opens with mode 2. An empty roomKey opens
                        // nothing, yet getGoToClass below still runs.
                        if (IsLessonType.equals("公开课") || IsLessonType.equals("外教口语课") || IsLessonType.equals("语法小班课") || IsLessonType.equals("N2保过班") || IsLessonType.equals("名师大班课")) {
                            if (!TextUtils.isEmpty(roomKey)){
                                SelmeliaUtils.gotoClass(getContext(), roomKey, false, 1);
                            }
                        } else {
                            if (!TextUtils.isEmpty(roomKey)){
                                SelmeliaUtils.gotoClass(getContext(), roomKey, false, 2);
                            }
                        }
                        timetablePresenter.getGoToClass(IsLessonType, courseId1 + "", id);
                    }
                    break;
                //测试教室
                case 3:
                    if (getContext() == null) {
                        return;
                    }
                    // The menu gets its single "测试教室" entry only when testRoomCount is above 0.
                    // Otherwise no popup appears.
                    int testRoomCount = dataBean.getTestRoomCount();
                    List<String> list = new ArrayList<>();
                    if (testRoomCount > 0) {
                        list.add("测试教室");
                    }
                    if (list.size() > 0) {
                        new XPopup.Builder(getContext())
                                .hasShadowBg(false)
                                .atView(iv_more)
                                .asCustom(new TimetablePopupView(getContext()).asAttachList(list)
                                        .setOnSelectListener((position1, second) -> {
                                            String courseType = dataBean.getLessonType();
                                            int strparentID = dataBean.getParentID();
                                            int transferParentID = dataBean.getTransferParentID();
                                            Intent intent = new Intent(getContext(), CeShiJiaoShiActivity.class);
                                            intent.putExtra("CourseType", courseType);
                                            intent.putExtra("CourseId", courseId);
                                            intent.putExtra("StrparentID", strparentID);
                                            intent.putExtra("courseArrangeID", IscourseArrangeID);
                                            intent.putExtra("transferParentID", transferParentID);
                                            getContext().startActivity(intent);
                                        }))
                                .show();
                    }
                    break;
                //XPop的item
                case 4:
                    if (getContext() == null) {
                        return;
                    }
                    // Builds the row's "more" menu from its flags. Example: pubCanCancel true,
                    // isCanCancel false and testRoomCount 1 give ["取消课程", "测试教室"]. All flags false
                    // give an empty list, so no popup appears.
                    boolean isCanCancel = dataBean.isCanCancel();
                    boolean pubCanCancel = dataBean.isPubCanCancel();
                    int courseTestRoomCount = dataBean.getTestRoomCount();
                    String typeName = dataBean.getLessonType();

                    List<String> pop_list = new ArrayList<>();
                    if (pubCanCancel) {
                        pop_list.add("取消课程");
                    }
                    if (isCanCancel) {
                        pop_list.add("取消课程");
                    }
                    if (courseTestRoomCount > 0) {
                        pop_list.add("测试教室");
                    }
                    if (pop_list.size() > 0) {
                        new XPopup.Builder(getContext())
                                .hasShadowBg(false)
                                .atView(iv_more)
                                .asCustom(new TimetablePopupView(getContext()).asAttachList(pop_list)
                                        .setOnSelectListener((position1, second) -> {
                                            // Choices are matched by label text, so these strings
                                            // must stay identical to the ones added to pop_list.
                                            if (second.equals("取消课程")) {
                                                //按课程类型弹出取消确认
                                                switch (typeName) {
                                                    case "语法小班课":
                                                        showDialogGrammar(courseId, helper.getAdapterPosition());
                                                        break;
                                                    case "一对四":
                                                        showDialogOneToFourCurriculum(courseId, helper.getAdapterPosition());
                                                        break;
                                                    case "公开课":
                                                        showDialogFreeClass(courseId, helper.getAdapterPosition());
                                                        break;
                                                    case "外教口语课":
                                                        showDialogInterestClass(courseId, helper.getAdapterPosition());
                                                        break;
                                                    case "外教小班课":
                                                        showDialogPrivateClass(courseId, helper.getAdapterPosition());
                                                        break;
                                                    default:
                                                        showDialog(courseId, helper.getAdapterPosition());
                                                        break;
                                                }
                                            } else if (second.equals("测试教室")) {
                                                String courseType = dataBean.getLessonType();
                                                int strparentID = dataBean.getParentID();
                                                int transferParentID = dataBean.getTransferParentID();
                                                Intent intent = new Intent(getContext(), CeShiJiaoShiActivity.class);
                                                intent.putExtra("CourseType", courseType);
                                                intent.putExtra("CourseId", courseId);
                                                intent.putExtra("StrparentID", strparentID);
                                                intent.putExtra("courseArrangeID", IscourseArrangeID);
                                                intent.putExtra("transferParentID", transferParentID);
                                                startActivity(intent);
                                            }
                                        }))
                                .show();
                    }
                    break;
                //测试教室
                case 5:
                    // The extras match cases 3 and 4: "StrparentID" carries getParentID and
                    // "transferParentID" carries getTransferParentID, whatever the local names
                    // suggest.
                    int parentID_two = dataBean.getTransferParentID();
                    String CourseTypetwo = dataBean.getLessonType();
                    int CoursetransferParentID_two = dataBean.getParentID();
                    Intent intent_two = new Intent(getContext(), CeShiJiaoShiActivity.class);
                    intent_two.putExtra("CourseType", CourseTypetwo);
                    intent_two.putExtra("CourseId", courseId);
                    intent_two.putExtra("StrparentID", CoursetransferParentID_two);
                    intent_two.putExtra("courseArrangeID", IscourseArrangeID);
                    intent_two.putExtra("transferParentID", parentID_two);
                    startActivity(intent_two);
                    break;
                //进入教室
                case 6:
                    if (getContext() != null) {
                        // Shown when the row is not yet open for entry; the toast says the
                        // classroom opens 10 minutes before class.
                        Toasty.normal(getContext(), "开课前10分钟可进入教室").show();
                    }
                    break;
                //课后评价
                case 7:
                    if (getContext() != null) {
                        // Opens the evaluation sheet without raising the keyboard. A true success
                        // state reads the credentials again and reloads the day, so the row can
                        // show its new evaluation state.
                        new XPopup.Builder(getContext())
                                .autoOpenSoftInput(false)//是否自动显示软键盘
                                .moveUpToKeyboard(false)// 是否移动到软键盘上面
                                .asCustom(new EvaluationBottomPopup(getContext(),dataBean.getID(),dataBean.getTeacherID(),dataBean.getEvaluateType()).onSuccess(state -> {
                                    if (state) {
                                        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
                                        id = SharedPreferencesUtil.getString(getContext(),"id", "");
                                        if (presenter!=null) {
                                            presenter.start(startformatDate);
                                        }
                                    }
                                }))
                                .show();
                    }
                    break;
                //查看评价
                case 8:
                    // Opens the saved evaluation, passing its record id, the fixed status text
                    // "已评价" and the evaluation detail type.
                    Intent intent1 = new Intent(getContext(), PingJiaActivity.class);
                    intent1.putExtra("id", dataBean.getEvaluateReocrdId());
                    intent1.putExtra("isStdEvaluation", "已评价");
                    intent1.putExtra("CourseType", dataBean.getLessonTypeEvaluteDetailType());
                    startActivity(intent1);
                    break;
                
                //上课指引
                case 9:
                    Utils.popGuideDialog(getActivity(), 2, 3, "0");
                    break;
                //继续学习
                case 10:
                    // Continue studying: every type opens PreviewClassActivity with "tiaomuId",
                    // "CourseId", "CourseType" (the int LessonTypeId) and "CourseTime". Only "一对四"
                    // and "外教小班课" add courseArrangeID and IsSmallClass true.
                    switch (IsLessonType) {
                        //语法小班课
                        case "语法小班课":
                            Intent intent = new Intent(getContext(), PreviewClassActivity.class);
                            intent.putExtra("tiaomuId", courseWareId);
                            intent.putExtra("CourseId", courseId);
                            intent.putExtra("CourseType", LessonTypeId);
                            intent.putExtra("CourseTime", CourseTime);
                            startActivity(intent);
                            break;
                        //一对四课程
                        case "一对四":
                        case "外教小班课":
                            Intent intenttwo = new Intent(getContext(), PreviewClassActivity.class);
                            intenttwo.putExtra("courseArrangeID", IscourseArrangeID);
                            intenttwo.putExtra("tiaomuId", courseWareId);
                            intenttwo.putExtra("CourseId", courseId);
                            intenttwo.putExtra("CourseType", LessonTypeId);
                            intenttwo.putExtra("IsSmallClass", true);
                            intenttwo.putExtra("CourseTime", CourseTime);
                            startActivity(intenttwo);
                            break;
                        default:
                            Intent intentthree = new Intent(getContext(), PreviewClassActivity.class);
                            intentthree.putExtra("tiaomuId", courseWareId);
                            intentthree.putExtra("CourseId", courseId);
                            intentthree.putExtra("CourseType", LessonTypeId);
                            intentthree.putExtra("CourseTime", CourseTime);
                            startActivity(intentthree);
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Stores the contract presenter that the reload paths start.
     */
    @Override
    public void setPresenter(DataSevenContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void showLoading() {
        // May be called before getView has created the dialog, hence the null check.
        if (progressDialog!=null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The isShowing check keeps a repeated dismiss from acting on a dialog that is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Receives the day's rows. Status 1 builds a new adapter with the current isDate. A non-empty
     * list is shown directly; an empty list gets a footer with the attended count and the
     * appointment button; null data changes nothing. Any other status logs out, but only for error
     * code "100" while the page is visible.
     */
    @Override
    public void showDataInfo(myCourseKeChengBiaoBean kechengbiao) {
        if (kechengbiao !=null){
            if (kechengbiao.getStatus() == 1) {
                List<myCourseKeChengBiaoBean.DataBean> data = kechengbiao.getData();
                adapter = new TotalTimetableAdapter(R.layout.item_total_timetable, data, getContext(), this,isDate);
                if (data != null) {
                    if (data.size() > 0) {
                        // getResources throws IllegalStateException on a detached fragment, so the
                        // views are touched only while the activity exists and is not destroyed.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.color_line));
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                            recyclerView.setVisibility(View.VISIBLE);
                            // The footer is inflated without a parent. Old footers are removed
                            // first, so repeated empty loads do not stack them.
                            View view = View.inflate(getContext(), R.layout.layout_timetable_empty, null);
                            TextView tv_appointment = view.findViewById(R.id.tv_appointment);
                            TextView tv_allAttendClassCount = view.findViewById(R.id.tv_allAttendClassCount);
                            if (tv_allAttendClassCount != null){
                                // Example: before showSevenDataInfo has answered, the footer shows
                                // "0".
                                tv_allAttendClassCount.setText(""+allAttendClassCount);
                            }
                            tv_appointment.setOnClickListener(this);
                            recyclerView.setAdapter(adapter);
                            if (adapter != null){
                                adapter.removeAllFooterView();
                                adapter.addFooterView(view);
                            }
                        }
                    }
                }
            } else {
                // Clears both preference stores, then writes the listed flags back with fixed
                // values so they survive the clear. Finally it opens the login screen.
                if (kechengbiao.getErrorCode().equals("100")&&isVisible) {
                    SharedPreferencesUtil.clear(getContext());
                    SPUtils.clear(getContext(),"user");
                    SPUtils.saveBoolean(getContext(),"spAnniversary", false);
                    SPUtils.saveBoolean(getContext(),"isBuriedPoint", false);
                    SPUtils.saveBoolean(getContext(),"isOldUser", true);
                    SPUtils.saveBoolean(getContext(),"IsLevelTestShare", true);
                    SPUtils.saveBoolean(getContext(),"firstEnter",false);
                    SPUtils.saveBoolean(getContext(),"isDialog",false);
                    SPUtils.saveInt(getContext(),"authorityInt", 1);
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                }
            }
        }
    }

    /**
     * Result of the CancelCourse requests. On status 1 the presenter is rebuilt and the count,
     * month marks, banner and day are refreshed. The server message is shown as a toast either
     * way.
     */
    @Override
    public void showTwoDataInfo(MyCourseKeChengBiaoQuXiaoKeChengBean quXiaoKeChengBean) {
        if (quXiaoKeChengBean.getStatus() == 1) {
            timetablePresenter = new TimetablePresenter(getContext(),TimetableFragment.this);
            timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
            //刷新月上课行程
            timetablePresenter.getMonthClassSchedule(id, startformatDate);
            timetablePresenter.getIsShowTestRommBanner();
            timetablePresenter.start(startformatDate);
            if (getContext() != null) {
                Toasty.normal(getContext(), quXiaoKeChengBean.getMsg()).show();
            }
        } else {
            if (getContext() != null) {
                Toasty.normal(getContext(), quXiaoKeChengBean.getMsg()).show();
            }
        }
    }

    /**
     * Result of the other cancel requests, handled exactly like showTwoDataInfo: refresh on status
     * 1, toast in every case with a context.
     */
    @Override
    public void showThreeDataInfo(CancelCourseBean madapter) {
        if (madapter.getStatus() == 1) {
            timetablePresenter = new TimetablePresenter(getContext(),TimetableFragment.this);
            timetablePresenter.GetAllAttendClassCount(ParameterMap.getAllAttendClassCount("1"));
            //刷新月上课行程
            timetablePresenter.getMonthClassSchedule(id, startformatDate);
            timetablePresenter.getIsShowTestRommBanner();
            timetablePresenter.start(startformatDate);
            if (getContext() != null) {
                Toasty.normal(getContext(), madapter.getMsg()).show();
            }
        } else {
            if (getContext() != null) {
                Toasty.normal(getContext(), madapter.getMsg()).show();
            }
        }
    }

    /**
     * Banner flag as JSON text. With Status 1, rl_head is shown when Data is true and hidden when
     * it is false or missing. Any other Status, or empty text, leaves rl_head as it was.
     */
    @Override
    public void showFourDataInfo(String s) {

        if (!TextUtils.isEmpty(s)) {
            int Status = JsonUtils.getInt(s, "Status", 0);
            boolean Data = JsonUtils.getBoolean(s, "Data", false);
            if (Status == 1) {
                if (Data) {
                    rl_head.setVisibility(View.VISIBLE);
                } else {
                    rl_head.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A JSON Status of 1 reloads the day. A missing Status defaults to 0, so no reload happens.
     */
    @Override
    public void showFiveDataInfo(String s) {
        if (!TextUtils.isEmpty(s)) {
            int Status = JsonUtils.getInt(s, "Status", 0);
            if (Status == 1){
                if (presenter != null){
                    presenter.start(startformatDate);
                }
            }
        }
    }

    /**
     * 获取上课日期
     */
    @Override
    public void showSixDataInfo(MonthClassScheduleBean monthClassScheduleBean) {
        // Each ClassDate is cut at the space to its day part, for example "yyyy-MM-dd HH:mm:ss" to
        // "yyyy-MM-dd", and the list goes to the calendar painter. The cast requires the calendar
        // to use InnerPainter.
        if (monthClassScheduleBean !=null){
            List<MonthClassScheduleBean.DataBean> dataBeans = monthClassScheduleBean.getData();
            if (dataBeans != null){
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    list.add(dataBeans.get(i).getClassDate().split(" ")[0]);
                }
                // notifyAllView runs before the new list is set on the painter.
                miui10Calendar.notifyAllView();
                InnerPainter painter = (InnerPainter) miui10Calendar.getCalendarPainter();
                painter.setHolidayAndWorkdayList(list);
            }
        }
    }

    /**获取总学习的课程数
     */
    @Override
    public void showSevenDataInfo(String s) {
        // The Status default here is 1, so text without Status still updates the count. Data
        // defaults to 0.
        if (!TextUtils.isEmpty(s)){
            int status = JsonUtils.getInt(s, "Status", 1);
            if (status == 1){
                allAttendClassCount = JsonUtils.getInt(s, "Data", 0);
            }
        }
    }

    /**
     * Hands out the cached token, refreshed at the points where the preferences are read again.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    /**
     * 外教小班课取消上课
     */
    private void showDialogPrivateClass(int id, int position) {
        // The course id parameter hides the user-id field. A missing context shows nothing.
        // Confirming calls CancelCourse only if timetablePresenter exists, and the loading dialog
        // is not shown.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("您确定取消吗？");
        builder.setMessage("外教小班课提前4个小时取消，返回全部学点，确认取消课程吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (timetablePresenter != null) {
                timetablePresenter.CancelCourse(id, position);
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * 一对四课程取消上课
     */
    private void showDialogOneToFourCurriculum(int id, int position) {
        // Confirming calls CancelCourse without checking timetablePresenter and without showing
        // the loading dialog.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("您确定取消吗？");
        builder.setMessage("一对四小班课提前4个小时取消，返回全部学点，确认取消课程吗？");
        builder.setPositiveButton("确定", (dialog, which) -> timetablePresenter.CancelCourse(id, position));
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * 语法小班课取消上课
     */
    private void showDialogGrammar(int id, int position) {
        // Grammar lessons use their own request, CancelGrammarLesson, and show the loading dialog
        // first.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("开课前15分钟可以取消，返还1个学点，确认取消课程吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (progressDialog != null) {
                progressDialog.show();
            }
            timetablePresenter.CancelGrammarLesson(id, position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * 一对一的课程取消上课
     */
    private void showDialog(int id, int position) {
        // Fallback for lesson types with no dedicated dialog. It shows the loading dialog and then
        // sends CancelCourse.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("一对一课程提前12个小时取消，返回全额学点，提前4个小时取消，返还2个学点，确认取消课程吗？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (progressDialog != null) {
                progressDialog.show();
            }
            timetablePresenter.CancelCourse(id, position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    //外教口语课
    private void showDialogInterestClass(int id, int position) {
        // Uses getCancelCoursePublicL like the public-class dialog, with its own title and
        // message.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定取消本次预约吗？");
        builder.setMessage("取消后将返还您1外教口语课学点。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (progressDialog != null) {
                progressDialog.show();
            }
            timetablePresenter.getCancelCoursePublicL(id, position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * 公开课
     */
    private void showDialogFreeClass(int id, int position) {
        // Shares getCancelCoursePublicL with the oral-class dialog. The negative button, like in
        // every cancel dialog, dismisses only while the activity exists and is not destroyed.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定取消本次预约吗？");
        builder.setMessage("");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (progressDialog != null) {
                progressDialog.show();
            }
            timetablePresenter.getCancelCoursePublicL(id, position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only passes the permission result on to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated for this fragment; getView looks up its view ids.
        return R.layout.fragment_timetable;
    }
}

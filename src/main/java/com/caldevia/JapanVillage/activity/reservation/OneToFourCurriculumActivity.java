/*
 * Runs the booking screen for one-to-four small-group lessons: a week calendar, a horizontal strip
 * of time slots, and the list of lessons for the chosen day and slot. setData shows the loader,
 * asks the presenter for time slots and for the seven-day timetable, and limits the calendar to
 * that week. showTwoDataInfo marks the days that have lessons, and showThreeDataInfo fills the
 * slot strip and loads lessons for the first slot. Tapping a lesson opens a confirm dialog that
 * posts a reservation, whose reply comes back to showFourDataInfo. The fields strToday and
 * screenTime hold the chosen day and slot and are shared by every reload path.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.OneToFourCurriculumAdapter;
import com.caldevia.JapanVillage.adapter.TimeScreeningAdapter;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.OneToFourCurriculumBean;
import com.caldevia.JapanVillage.bean.OneToFourTimeSlotBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OneToFourCurriculumPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

/**
 * 一对四预约
 */
public class OneToFourCurriculumActivity extends BasicActivity implements
        DataFourContract.View<OneToFourCurriculumBean, ClassTimetableBean,
                OneToFourTimeSlotBean, String>, ItemClickInterfaces, View.OnClickListener {

    private OneToFourCurriculumPresenter oneToFourCurriculumPresenter;
    private Dialog progressDialog;
    private Miui10Calendar calendar;
    private ImageView iv_back;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private OneToFourCurriculumAdapter oneToFourCurriculumAdapter;
    /**
     * Set only through setPresenter and kept apart from oneToFourCurriculumPresenter; every
     * lesson-list load (slot tap, pull-to-refresh, refresh button, after a booking) calls its
     * start method.
     */
    private DataFourContract.Presenter presenter;
    private VpSwipeRefreshLayout swipe_refresh;
    private String token, userId, typeId;
    private TimeScreeningAdapter timeScreeningAdapter;
    private RecyclerView rv_time_screening;
    private String startformatDate;
    private TextView tv_time, tv_refresh;
    private List<String> curriculumdayList;
    /**
     * Chosen day as "yyyy-MM-dd " with a trailing space, so that strToday + a slot start time
     * reads as a date followed by a time. It is assigned only in the calendar listener.
     */
    private String strToday;
    /**
     * Index of the highlighted slot in the time strip; reset to 0 whenever the calendar day
     * changes.
     */
    private int adapterPosition;
    /**
     * Day plus slot start sent to GetOnlineList; refresh paths reuse it, so they reload whatever
     * slot was last chosen.
     */
    private String screenTime;
    private RelativeLayout rl_no_data;
    private int curr = 1;
    private int pageSize = 10;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onetofour_curriculum;
    }

    @Override
    protected void getView() {

        // Lesson type from the launching intent; its only use here is as a filter in the timetable
        // request.
        typeId = getIntent().getStringExtra("TypeId");

        // Both values fall back to "" when not stored, and the presenter reads them through
        // loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(OneToFourCurriculumActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(OneToFourCurriculumActivity.this, "id", "");
        FitStateUI.setWindowStatusBarColor(OneToFourCurriculumActivity.this, R.color.white);

        calendar = findViewById(R.id.miui10Calendar);
        iv_back = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_right);
        recyclerView = findViewById(R.id.recyclerView);
        rv_time_screening = findViewById(R.id.rv_time_screening);
        rl_no_data = findViewById(R.id.rl_no_data);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        tv_refresh = findViewById(R.id.tv_refresh);

        //时间格式
        SimpleDateFormat sdHM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted as GMT+08 wall time and then parsed back in the device
        // zone. The header therefore shows the year and month in GMT+08 even on a device set to
        // another zone.
        sdHM.setTimeZone(TimeZone.getTimeZone("GMT+08"));//设置时区
        startformatDate = sdHM.format(new Date());
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startformatDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            String yyyy = sdf.format(date);
            tv_time.setText(yyyy);
        } catch (ParseException e) {
        }

        //加载弹框
        progressDialog = ProgressDialogUtil.createGray(OneToFourCurriculumActivity.this, "正在加载中...");

    }

    @Override
    protected void setListener() {

        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reload runs 2 s after the pull. It runs only if the spinner is still active,
                // and it then stops the spinner itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {

                                // Reloads the lessons for the last chosen slot and does not
                                // refetch the slot list.
                                presenter.start(ParameterMap.GetOnlineList(screenTime));
                            swipe_refresh.setRefreshing(false);

                        }
                    }
                }, 2000);//2秒后

            }
        });

        iv_back.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(OneToFourCurriculumActivity.this, LinearLayoutManager.VERTICAL, false));
        tv_title.setText("一对四小班");
        // Starts empty; rows arrive through showDataInfo.
        oneToFourCurriculumAdapter = new OneToFourCurriculumAdapter(R.layout.item_onetofour_curriculum, null, OneToFourCurriculumActivity.this, OneToFourCurriculumActivity.this);

        recyclerView.setAdapter(oneToFourCurriculumAdapter);

        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isMiui) {


                // Both branches store the new day in strToday, reset the slot highlight to 0 and
                // request time slots again. The slot reply then reloads lessons for the new day's
                // first slot. The else branch also moves the calendar to the day it was handed.
                if (isMiui) {

                    long millis = date.localDate.toDate().getTime();
                    Date split = new Date(millis);
                    //截取时间

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    // Trailing space in the pattern is needed so the day joins cleanly with a slot
                    // start time in screenTime.
                    strToday = format.format(split);
                    calendar.notifyAllView();

                    LocalDate localDate = date.localDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    String yyyy = sdf.format(localDate.toDate());
                    tv_time.setText(yyyy);

                    //清空适配器当前选中坐标
                    adapterPosition = 0;
                    timeScreeningAdapter.setAdapterPosition(adapterPosition);
                    timeScreeningAdapter.notifyDataSetChanged();

                    // The slot list is fetched again instead of reusing the old one;
                    // showThreeDataInfo then builds screenTime from the new strToday.
                    oneToFourCurriculumPresenter.setTimeSlot();

                } else {
                    calendar.notifyAllView();
                    LocalDate localDate = date.localDate;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    String yyyy = sdf.format(localDate.toDate());
                    tv_time.setText(yyyy);
                    Date lol = localDate.toDate();
                    SimpleDateFormat sdHM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    startformatDate = sdHM.format(lol);
                    // Only the date part before the space is passed, so the calendar jumps to the
                    // chosen day at "yyyy-MM-dd" precision.
                    calendar.jumpDate(startformatDate.split(" ")[0]);

                    long millis = localDate.toDate().getTime();
                    Date sat = new Date(millis);
                    Date sun = null;
                    // 6 * 24 * 60 * 60 * 1000 = 518,400,000 is computed in int arithmetic. It
                    // stays below Integer.MAX_VALUE, so it does not overflow before being added to
                    // the long millis.
                    sun = new Date(millis + 6 * 24 * 60 * 60 * 1000);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    format.format(sat);
                    format.format(sun);

                    //截取时间
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd ");
                    strToday = format1.format(sat);
                    //清空适配器当前选中坐标
                    adapterPosition = 0;
                    timeScreeningAdapter.setAdapterPosition(adapterPosition);
                    timeScreeningAdapter.notifyDataSetChanged();

                    oneToFourCurriculumPresenter.setTimeSlot();

                }
            }

            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {

            }

        });

        rv_time_screening.setLayoutManager(new LinearLayoutManager(OneToFourCurriculumActivity.this, LinearLayoutManager.HORIZONTAL, false));
        timeScreeningAdapter = new TimeScreeningAdapter(R.layout.item_timescreening, null);
        rv_time_screening.setAdapter(timeScreeningAdapter);
        timeScreeningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped slot, then loads lessons for strToday plus that slot's
                // start time, showing the loader while waiting.
                adapterPosition = position;
                timeScreeningAdapter.setAdapterPosition(adapterPosition);
                timeScreeningAdapter.notifyDataSetChanged();

                OneToFourTimeSlotBean.DataBean dataBean = (OneToFourTimeSlotBean.DataBean) adapter.getData().get(position);
                if (dataBean != null) {

                    //显示加载弹框
                    if (progressDialog != null) {
                        progressDialog.show();
                    }

                    String startTime = dataBean.getStartTime();
                    screenTime = strToday + startTime;
                    presenter.start(ParameterMap.GetOnlineList(screenTime));

                }
            }
        });


    }

    @Override
    protected void setData(boolean isNetWork) {

        // The loader stays up until dismissLoading, which the presenter is expected to call when a
        // reply arrives.
        if (progressDialog != null) {
            progressDialog.show();
        }
        //presenter
        oneToFourCurriculumPresenter = new OneToFourCurriculumPresenter(this, this);
        // The slot reply lands in showThreeDataInfo, which then triggers the first lesson-list
        // load.
        oneToFourCurriculumPresenter.setTimeSlot();

        long betweenTime = 0;
        betweenTime = System.currentTimeMillis();//当前时间
        // Window is today plus 6 days, seven calendar days in all. The same 518,400,000 ms offset
        // is used in the calendar listener.
        long currTime = betweenTime + 6 * 24 * 60 * 60 * 1000;
        Date sat = new Date(betweenTime);//当前时间
        Date sun = new Date(currTime);//6天后的时间
        // In this pattern "00:00:00" is literal text, not fields. Both bounds therefore always
        // read as whole days (start at midnight, end at the day's last second), whatever the
        // current time is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");//sdf.format()将时间转换成字符串，sdf.parse()将字符串转换成时间
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));//设置时区

        String startTime = sdf.format(sat);//当前时间字符串
        // The formatted end always carries the literal 00:00:00, so the replace turns it into
        // 23:59:59 of the sixth day, closing the window at the end of that day.
        String endTime = sdf.format(sun).replace("00:00:00", "23:59:59");//6天后字符串

        //默认日期
        SimpleDateFormat be = new SimpleDateFormat("yyyy-MM-dd");
        be.setTimeZone(TimeZone.getTimeZone("GMT+08"));//设置时区

        String startDay = be.format(sat);
        String endDay = be.format(sun);

        // The calendar opens on today and cannot move outside today through today+6, the same
        // bounds sent to the timetable request.
        calendar.setInitializeDate(startDay);
        calendar.setDateInterval(startDay, endDay);

        // The timetable reply arrives in showTwoDataInfo and is used only to mark days on the
        // calendar.
        oneToFourCurriculumPresenter.getClassTimetable(ParameterMap.getClassTimetable(startTime, endTime, typeId));

    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

        if (progressDialog != null) {
            progressDialog.show();
        }

    }

    @Override
    public void dismissLoading() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(OneToFourCurriculumBean oneToFourCurriculumBean) {

        if (oneToFourCurriculumBean != null) {
            List<OneToFourCurriculumBean.DataBean> data = oneToFourCurriculumBean.getData();
            if (data != null) {
                if (data.size() > 0) {
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);

                    oneToFourCurriculumAdapter.setNewData(data);
                } else {
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                swipe_refresh.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            swipe_refresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTwoDataInfo(ClassTimetableBean classTimetableBean) {
        if (calendar != null) {
            calendar.notifyAllView();
        }
        if (classTimetableBean != null) {
            List<ClassTimetableBean.DataBean> data = classTimetableBean.getData();
            curriculumdayList = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String s = data.get(i).getClassDate().split(" ")[0];
                    curriculumdayList.add(s);
                }
                // The cast assumes the calendar uses an InnerPainter; any other painter would
                // throw ClassCastException here.
                InnerPainter calendarPainter = (InnerPainter) calendar.getCalendarPainter();
                calendarPainter.setHolidayAndWorkdayList(curriculumdayList);
            }
        }

    }

    @Override
    public void showThreeDataInfo(OneToFourTimeSlotBean oneToFourTimeSlotBean) {

        if (oneToFourTimeSlotBean != null) {
            List<OneToFourTimeSlotBean.DataBean> data1 = oneToFourTimeSlotBean.getData();
            timeScreeningAdapter.setNewData(data1);

            //没有时间段时不请求课程
            if (data1 != null && data1.size() > 0) {
                String startTime = data1.get(0).getStartTime();
                screenTime = strToday + startTime;
                String onlineList = ParameterMap.GetOnlineList(screenTime);
                presenter.start(onlineList);
            } else {
                oneToFourCurriculumAdapter.setNewData(null);
                swipe_refresh.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public void showFourDataInfo(String s) {

        if (!TextUtils.isEmpty(s)) {
            int status = JsonUtils.getInt(s, "Status", 0);
            String msg = JsonUtils.getString(s, "Msg", "");
            if (status == 1) {
                reservationDialog();
                // The lesson list is reloaded after a successful booking so the booked lesson's
                // new state is shown.
                presenter.start(ParameterMap.GetOnlineList(screenTime));

            } else {
                if (!TextUtils.isEmpty(msg)) {
                    Toasty.normal(OneToFourCurriculumActivity.this, msg).show();
                }
            }

        }

    }

    @Override
    public String loadUserToken() {

        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void itemClickInterfaces(int position, int ntype, BaseViewHolder helper) {

        OneToFourCurriculumBean.DataBean item = oneToFourCurriculumAdapter.getData().get(position);
        boolean isAdvance = item.isAlreadyPre();

        if (ntype == 0) {
            showUnbooked(item.getId());
        }

    }

    //预约弹框
    private void showReservationDialog(final int id) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(R.layout.mydialog2).create();
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });
    }

    //未预约弹框
    private void showUnbooked(int id) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();

        TextView viewById = dialog.getWindow().findViewById(R.id.tv_yufazhuxiuke_dialog_content);

        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                oneToFourCurriculumPresenter.setPostOneOnFourReservaiton(ParameterMap.getForeignPost(id + ""));

                dialog.dismiss();
            }
        });
    }

    //逾期预约弹框
    private void showOverdueDialog(String str) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.overdue_dialog, null);
        TextView title = view.findViewById(R.id.overdue_text);
        TextView btn = view.findViewById(R.id.overdue_btn);
        title.setText(str);

        //监听器
        final AlertDialog alertDialog = new AlertDialog.Builder(OneToFourCurriculumActivity.this, R.style.Dialog).create();
        // This sets a second, separate inflation as the dialog view. The wired button lives in the
        // first one, which is why the window content is replaced with it after show.
        alertDialog.setView(inflater.inflate(R.layout.overdue_dialog, null));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.getWindow().setContentView(view);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.cancel();
            }
        });


    }

    //预约成功弹框
    private void reservationDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(OneToFourCurriculumActivity.this, R.style.Dialog).setView(R.layout.mytoast).create();
        dialog.show();
        //定时
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                // Cancelling after the single task ends the Timer's background thread, which would
                // otherwise stay alive.
                timer.cancel();
            }
        }, 3000);//3秒后

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_refresh:

                progressDialog.show();
                presenter.start(ParameterMap.GetOnlineList(screenTime));
                break;
        }

    }
}

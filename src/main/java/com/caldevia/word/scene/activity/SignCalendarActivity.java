/*
 * Shows a user's sign-in record one month at a time. setData turns the serverDate extra into the
 * first day of its month and asks the presenter for that month, and choosing a day in a different
 * month repeats the request. The presenter replies through showDataInfo, which fills the streak,
 * month and total counters, colours the signed-in days on the CalendarView, loads the surprise-day
 * items into a horizontal list and sets a progress bubble toward the nextDay target. month1 holds
 * the month last requested and is shared by setData and the select listener. The token and user id
 * are read once in getView and handed back to the presenter through loadUserToken and loadId.
 */
package com.caldevia.word.scene.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.adapter.SignCalendarAdapter;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.SignCalendarBean;
import com.caldevia.word.scene.presenter.SignCalendarPresenter;
import com.caldevia.word.scene.utils.DateUtil;
import com.caldevia.word.scene.utils.FitStateUI;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.BubbleProgressView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到日历
 */
public class SignCalendarActivity extends BasicActivity implements DataContract.View<SignCalendarBean>, View.OnClickListener, ItemClickInterfaces {

    private ImageView abi_left;
    private TextView abi_title, asc_continuous, asc_this_month, aws_grand_total;
    /**
     * bpv is used when the response carries a nextDay target; bpv_no_title is used when nextDay is
     * 0.
     */
    private BubbleProgressView bpv, bpv_no_title;
    private SignCalendarAdapter calendarAdapter;
    private RecyclerView aws_recyclerview;
    private LinearLayout asc_progress_ll;
    /**
     * Assigned only in setPresenter, and every month request in this class goes through it.
     */
    private DataContract.Presenter presenter;
    private SignCalendarPresenter calendarPresenter;
    private Dialog progressDialog;
    /**
     * serverDate is expected as "yyyy-MM-dd", because it is both parsed with that pattern for the
     * starting month and compared as a string against each signed-in day.
     */
    private String userId, token, serverDate;
    private CalendarView mCalendarView;

    private TextView tv_month, aws_days;
    private RelativeLayout include_relative;
    private LinearLayout include_linear;

    /**
     * Month number (1 to 12) of the last request; 0 until setData seeds it.
     */
    private int month1 = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_calendar;
    }

    @Override
    protected void getView() {
        Intent intent = getIntent();
        serverDate = intent.getStringExtra("serverDate");
        progressDialog = ProgressDialogUtil.createGray(SignCalendarActivity.this, "正在加载中...");
        // Both values fall back to "" when nothing is stored under the key, and the presenter then
        // receives "" from loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        abi_left = findViewById(R.id.abi_left);
        asc_continuous = findViewById(R.id.asc_continuous);
        asc_this_month = findViewById(R.id.asc_this_month);
        aws_grand_total = findViewById(R.id.aws_grand_total);
        asc_progress_ll = findViewById(R.id.asc_progress_ll);
        bpv_no_title = findViewById(R.id.bpv_no_title);
        aws_recyclerview = findViewById(R.id.aws_recyclerview);
        tv_month = findViewById(R.id.tv_month);
        aws_days = findViewById(R.id.aws_days);
        include_relative = findViewById(R.id.include_relative);
        abi_left.setImageResource(R.mipmap.icon_white_back);
        abi_title = findViewById(R.id.abi_title);
        bpv = findViewById(R.id.bpv);
        mCalendarView = findViewById(R.id.monthCalendar);
        mCalendarView.setEnabled(false);
        include_linear = findViewById(R.id.include_linear);
        aws_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; showDataInfo fills it with setNewData once surprise days arrive.
        calendarAdapter = new SignCalendarAdapter(R.layout.item_sign_calendar, null, this, this);
        aws_recyclerview.setAdapter(calendarAdapter);
        abi_title.setTextColor(Color.parseColor("#FFFFFF"));
        include_relative.setBackgroundColor(Color.parseColor("#52ACFF"));
        abi_title.setText("签到日历");
        FitStateUI.setWindowStatusBarColor(this, R.color.color_52ACFF);
    }

    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);
        //设置日期点击事件
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A month of 1 to 12 is expected here, matching the labels chosen below.
                int month = calendar.getMonth();

                // Only the month number is compared, so picking another day in the month already
                // shown returns early without a new request.
                if (month1 == month) {
                    return;
                } else {
                    month1 = month;
                }
                // Zero-padding keeps the request in "yyyy-MM-01" form: month 3 becomes "03", so
                // the string is the year followed by "-03-01", while month 11 stays "11".
                String str_month = "";
                if (month < 10) {
                    str_month = "0" + month;
                } else {
                    str_month = month + "";
                }
                presenter.start(calendar.getYear() + "-" + str_month + "-01");
                if (month == 1) {
                    tv_month.setText("一月");
                } else if (month == 2) {
                    tv_month.setText("二月");
                } else if (month == 3) {
                    tv_month.setText("三月");
                } else if (month == 4) {
                    tv_month.setText("四月");
                } else if (month == 5) {
                    tv_month.setText("五月");
                } else if (month == 6) {
                    tv_month.setText("六月");
                } else if (month == 7) {
                    tv_month.setText("七月");
                } else if (month == 8) {
                    tv_month.setText("八月");
                } else if (month == 9) {
                    tv_month.setText("九月");
                } else if (month == 10) {
                    tv_month.setText("十月");
                } else if (month == 11) {
                    tv_month.setText("十一月");
                } else if (month == 12) {
                    tv_month.setText("十二月");
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The parse relies on serverDate following the yyyy-MM-dd pattern.
        Date date = DateUtil.StringToDate(serverDate, "yyyy-MM-dd");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);

        calendarPresenter = new SignCalendarPresenter(this, this);

        // java.util.Calendar numbers months from 0, so adding 1 gives the 1 to 12 numbering the
        // listener uses: MONTH 0 becomes 1, which labels "一月".
        int month = c.get(java.util.Calendar.MONTH) + 1;

        // Seeding month1 here means that if the calendar reports a selection in this same month,
        // the listener returns early instead of requesting the month a second time.
        month1 = month;

        String str_month = "";
        if (month < 10) {
            str_month = "0" + month;
        } else {
            str_month = month + "";
        }
        // This call uses the field set by setPresenter rather than calendarPresenter, so
        // setPresenter must already have run by this point.
        presenter.start(c.get(java.util.Calendar.YEAR) + "-" + str_month + "-01");
        if (month == 1) {
            tv_month.setText("一月");
        } else if (month == 2) {
            tv_month.setText("二月");
        } else if (month == 3) {
            tv_month.setText("三月");
        } else if (month == 4) {
            tv_month.setText("四月");
        } else if (month == 5) {
            tv_month.setText("五月");
        } else if (month == 6) {
            tv_month.setText("六月");
        } else if (month == 7) {
            tv_month.setText("七月");
        } else if (month == 8) {
            tv_month.setText("八月");
        } else if (month == 9) {
            tv_month.setText("九月");
        } else if (month == 10) {
            tv_month.setText("十月");
        } else if (month == 11) {
            tv_month.setText("十一月");
        } else if (month == 12) {
            tv_month.setText("十二月");
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a destroyed activity is skipped; a late presenter callback then does
        // nothing.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(SignCalendarBean signCalendarBean) {
        // A null response or null data leaves whatever the screen showed before.
        if (signCalendarBean == null)
            return;

        SignCalendarBean.DataBean data = signCalendarBean.getData();
        if (data == null)
            return;

        int continuityNum = data.getContinuityNum();
        int monthDays = data.getMonthDays();
        int allDays = data.getAllDays();
        int nextDay = data.getNextDay();
        asc_continuous.setText(continuityNum + "");
        asc_this_month.setText(monthDays + "");
        aws_grand_total.setText(allDays + "");
        //日历
        List<String> days = data.getDays();
        if (days != null && days.size() > 0) {
            // Each entry's key is the toString of a Calendar built with the same fields as its
            // value, so the key and value describe one date even though getSchemeCalendar is
            // called twice.
            Map<String, Calendar> schemeDate = new HashMap<>();
            for (int i = 0; i < days.size(); i++) {
                String strDate = days.get(i);
                Date date = DateUtil.StringToDate(strDate, "yyyy-MM-dd");
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(date);
                int year = c.get(java.util.Calendar.YEAR);
                int month = c.get(java.util.Calendar.MONTH) + 1;
                int day = c.get(java.util.Calendar.DATE);
                // The match is plain string equality, so only a day written exactly like
                // serverDate gets the stronger colour #52ACFF; every other signed-in day gets
                // #EDF6FF.
                if (strDate.equals(serverDate)) {
                    schemeDate.put(getSchemeCalendar(year, month, day, Color.parseColor("#52ACFF"), "").toString(),
                            getSchemeCalendar(year, month, day, Color.parseColor("#52ACFF"), ""));
                } else {
                    schemeDate.put(getSchemeCalendar(year, month, day, Color.parseColor("#EDF6FF"), "").toString(),
                            getSchemeCalendar(year, month, day, Color.parseColor("#EDF6FF"), ""));
                }
            }
            // When days is null or empty this is never reached, and the marks already set on the
            // calendar stay.
            mCalendarView.setSchemeDate(schemeDate);
        }
        //惊喜天数
        List<SignCalendarBean.DataBean.SurpriseDaysBean> surpriseDays = data.getSurpriseDays();
        // A null or empty list leaves the adapter's earlier items in place.
        if (surpriseDays != null) {
            if (surpriseDays.size() > 0) {
                calendarAdapter.setNewData(surpriseDays);
            }
        }

        //进度条
        if (nextDay == 0) {
            // A nextDay of 0 shows a full bar without a title and hides the counted progress row.
            bpv_no_title.setVisibility(View.VISIBLE);
            asc_progress_ll.setVisibility(View.GONE);
            bpv_no_title.setProgressWithAnim(1.0f,0);
        } else {
            bpv_no_title.setVisibility(View.GONE);
            asc_progress_ll.setVisibility(View.VISIBLE);
            // Example: allDays 5 and nextDay 7 give nextDays 2 and curProgress 5/7 ≈ 0.71. The
            // float cast is needed, since integer division would give 0.
            int nextDays = nextDay - allDays;
            float curProgress = (float) allDays / nextDay;
            // Once allDays passes nextDay, for example 9 of 7, the ratio would exceed 1, so the
            // bar is clamped to full with 0 days left.
            if (curProgress > 1) {
                bpv.setProgressWithAnim(1.0f, 0);
            } else {
                bpv.setProgressWithAnim(curProgress, nextDays);
            }
            // The label shows the target day count itself, not the days remaining.
            aws_days.setText(nextDay + "天");
        }
    }

    /**
     * Builds a new CalendarView date carrying a scheme colour and text, used both as the map value
     * and, through toString, as its key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void errorView() {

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
    public void onClick(View v) {
        // Only the back arrow is handled; clicking it closes the screen.
        switch (v.getId()) {
            case R.id.abi_left:
                finish();
                break;
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

    }
}

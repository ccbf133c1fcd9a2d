/*
 * Shows a bookable list of small-group classes for the kind given in the TypeId extra, with a
 * calendar that picks the day to query and marks days that have classes. When TypeId is "1" the
 * list is the paged grammar list in GrammarAndForeignAdapter; any other value uses the unpaged
 * online list in ForeignAdapter. Every list reload goes through presenter.start with a URL built
 * from the shared startformatDate and curr fields, and the results arrive in the show...DataInfo
 * callbacks. Timetable and booking requests go through grammarAndForeignPresenter, and a booking
 * result with status 1 shows a success dialog and reloads page 1.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.adapter.ForeignAdapter;
import com.caldevia.JapanVillage.adapter.GrammarAndForeignAdapter;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GrammarAndForeignBean;
import com.caldevia.JapanVillage.bean.OnlineListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GrammarAndForeignPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

/*
 * 预订课表界面
 * */
public class GrammarAndForeignActivity extends BasicActivity implements DataFourContract.View<GrammarAndForeignBean,ClassTimetableBean,DataBean, OnlineListBean>, ItemClickInterfaces, View.OnClickListener {
    private Miui10Calendar calendar;
    private VpSwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private GrammarAndForeignAdapter grammarAndForeignAdapter;
    private ForeignAdapter foreignAdapter;
    private RelativeLayout rl_no_data;
    private ImageView iv_back;
    private TextView tv_title, tv_time, tv_refresh;
    /**
     * startformatDate holds the selected day as yyyy-MM-dd HH:mm:ss and is the date sent with
     * every list request; typeId picks the list kind, while token and userId are handed to the
     * presenter through loadUserToken and loadId.
     */
    private String startformatDate, token, typeId,userId;
    private Dialog progressDialog;
    /**
     * Assigned only through setPresenter; every list load calls presenter.start, so it must be set
     * before the first load in setData.
     */
    private DataFourContract.Presenter presenter;
    private GrammarAndForeignPresenter grammarAndForeignPresenter;
    /**
     * Page number sent with the grammar list request; every reload resets it to 1, load-more
     * increments it, and showDataInfo reads it to choose between replacing and appending rows.
     */
    private int curr = 1;             //当前页
    private int pageSize = 10;       //每页多少条数据
    private int teacherType;   //老师的类型
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grammarandforeign;
    }


    @Override
    protected void getView() {
        // The activity requires this extra, since typeId.equals is called on it unguarded from
        // here on; "1" selects the grammar list and any other value the online list.
        typeId = getIntent().getStringExtra("TypeId");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        calendar = findViewById(R.id.miui10Calendar);
        iv_back = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_right);
        recyclerView = findViewById(R.id.recyclerView);
        rl_no_data = findViewById(R.id.rl_no_data);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        tv_refresh = findViewById(R.id.tv_refresh);
        //获取当前月份
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Today's date is taken in GMT+08 whatever the device zone is, so the initial day and the
        // first requests use that zone's calendar date.
        sdfs.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        startformatDate = sdfs.format(new Date());
        // The calendar only takes the yyyy-MM-dd part, the text before the space.
        calendar.setInitializeDate(startformatDate.split(" ")[0]);
        try {
            // Parsed back only to print the year-and-month header in the yyyy年MM月 form; a parse
            // failure leaves the header unset.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startformatDate);
            String  dates = new SimpleDateFormat("yyyy年MM月").format(date);
            tv_time.setText(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //进度条
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        //下拉刷新
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The refresh waits 2000 ms, then reloads only if the spinner is still showing, starting
        // again from page 1 of the selected day, and hides the spinner itself rather than waiting
        // for the response.
        swipe_refresh.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if (swipe_refresh.isRefreshing()) {
                curr = 1;
                String url = typeId.equals("1")?ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + ""):ParameterMap.GetOnlineList(startformatDate);
                presenter.start(url);
                swipe_refresh.setRefreshing(false);
            }
        }, 2000));
        iv_back.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(GrammarAndForeignActivity.this, LinearLayoutManager.VERTICAL, false));
        // Only the grammar list gets load-more, because only GetGrammarCouseList is given a page
        // and a size; the online list is always loaded whole.
        if (typeId.equals("1")) {
            tv_title.setText("语法小班课");
            grammarAndForeignAdapter = new GrammarAndForeignAdapter(R.layout.item_grammarandforeign, null, this,this);
            recyclerView.setAdapter(grammarAndForeignAdapter);
            //加载更多
            grammarAndForeignAdapter.setOnLoadMoreListener(() -> {
                // The page is advanced before the request so that showDataInfo sees a page above 1
                // and appends; the typeId check below always takes the grammar branch, since this
                // listener is only attached when typeId is "1".
                curr++;
                String url = typeId.equals("1")?ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + ""):ParameterMap.GetOnlineList(startformatDate);
                presenter.start(url);
            });
        } else {
            foreignAdapter = new ForeignAdapter(R.layout.item_grammarandforeign, null, this, GrammarAndForeignActivity.this);
            recyclerView.setAdapter(foreignAdapter);
            tv_title.setText("外教小班课");
        }
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // A clicked day reloads the list for that day from page 1; the timetable marks are
                // left as they are.
                if (isClick) {
                    calendar.notifyAllView();
                    LocalDate localDate = date.localDate;
                    String dates = new SimpleDateFormat("yyyy年MM月").format(localDate.toDate());
                    tv_time.setText(dates);
                    SimpleDateFormat sdasd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // toDate gives the start of that day in the device zone, so the stored value
                    // ends in 00:00:00.
                    startformatDate = sdasd.format(localDate.toDate());
                    curr = 1;
                    String url = typeId.equals("1") ? ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + "") : ParameterMap.GetOnlineList(startformatDate);
                    presenter.start(url);
                } else {
                    // A change not caused by a click also jumps the calendar to the day and, for
                    // grammar classes, reloads the timetable for the week that contains it.
                    calendar.notifyAllView();
                    //获取所选日期
                    LocalDate localDate = date.localDate;
                    String dates = new SimpleDateFormat("yyyy年MM月").format(localDate.toDate());
                    tv_time.setText(dates);
                    SimpleDateFormat sdasd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //获得所在日期的 yyyy-MM-dd HH:mm:ss
                    startformatDate = sdasd.format(localDate.toDate());
                    //跳转到对应日期
                    calendar.jumpDate(startformatDate.split(" ")[0]);
                    curr = 1;
                    String url;
                    if(typeId.equals("1")){
                        url = ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + "");
                        // dateToWeek returns "0" for Sunday up to "6" for Saturday, which is also
                        // the number of whole days back to that week's Sunday.
                        String s = dateToWeek(startformatDate);
                        //获取当前时间的星期
                        long l = localDate.toDate().getTime();
                        // Steps back that many days of 86400000 ms each to reach Sunday at
                        // midnight; a Wednesday gives "3", so 3 × 86400000 = 259200000 ms is
                        // subtracted. The largest product, 6 × 86400000 = 518400000, still fits in
                        // an int.
                        switch (s) {
                            case "0":
                                break;
                            case "1":
                                l = l - 86400000;
                                break;
                            case "2":
                                l = l - 86400000 * 2;
                                break;
                            case "3":
                                l = l - 86400000 * 3;
                                break;
                            case "4":
                                l = l - 86400000 * 4;
                                break;
                            case "5":
                                l = l - 86400000 * 5;
                                break;
                            case "6":
                                l = l - 86400000 * 6;
                                break;
                        }
                        //一周的结束
                        long a = l + Long.parseLong("604800000");
                        //一周的开始
                        Date date1 = new Date(l);
                        //七天之后的时间
                        Date date2 = new Date(a);
                        // The range runs from that Sunday to 604800000 ms (seven days) later, the
                        // following Sunday at midnight, both formatted in the device zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String startTime = sdf.format(date1);
                        String endTime = sdf.format(date2);
                        //课表
                        grammarAndForeignPresenter.getClassTimetable(ParameterMap.getClassTimetable(startTime, endTime, typeId));
                    }else{
                        url = ParameterMap.GetOnlineList(startformatDate);
                    }
                    // The list reload is sent for both kinds, after the timetable request when
                    // there is one.
                    presenter.start(url);
                }
            }
            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Shows the loading dialog for the first list request; dismissLoading is the matching
        // hide.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The booking and timetable presenter is created here, so the dialogs and the calendar
        // listener that call it depend on this having run.
        grammarAndForeignPresenter = new GrammarAndForeignPresenter(this, this,typeId);
        // The first load uses curr at its initial 1 and the day set in getView.
        String url = typeId.equals("1")?ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + ""):ParameterMap.GetOnlineList(startformatDate);
        presenter.start(url);
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        Date date1 = new Date(currentTime + 604800000);
        //七天的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = sdf.format(date);
        String endTime = sdf.format(date1);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // These locals shadow the field and only bound the calendar's selectable range, from today
        // to seven days ahead.
        String startformatDate = sdf1.format(date);
        String endformatDate = sdf1.format(date1);
        //外教小班课的日历时间
        if(typeId.equals("4")){
            calendar.setDateInterval(startformatDate,endformatDate);
        }else{
            calendar.setDateInterval(startformatDate,"2099-12-31");
        }
        // The first timetable covers now to now plus 604800000 ms, unlike the Sunday-to-Sunday
        // week used after a non-click calendar change.
        grammarAndForeignPresenter.getClassTimetable(ParameterMap.getClassTimetable(startTime, endTime, typeId));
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
    public void showDataInfo(GrammarAndForeignBean grammarAndForeignBean) {
        // A null response is ignored and leaves the list as it was.
        if (grammarAndForeignBean != null) {
            GrammarAndForeignBean.DataBean data = grammarAndForeignBean.getData();
            List<GrammarAndForeignBean.DataBean.ListBean> list = data.getList();
            if (list != null) {
                swipe_refresh.setVisibility(View.VISIBLE);
                rl_no_data.setVisibility(View.GONE);
                if (list.size() > 0) {
                    int count = data.getTotal();
                    //总页数=总条数/每页个数向上取整
                    int pagerCount = (count + pageSize - 1) / pageSize;
                    // Page 1 replaces the adapter data; a single page ends load-more at once,
                    // otherwise load-more stays open for the next page.
                    if (curr == 1) {
                        grammarAndForeignAdapter.setNewData(list);
                        if (pagerCount == 1) {
                            grammarAndForeignAdapter.loadMoreEnd();
                        } else {
                            if (list.size() > 0) {
                                grammarAndForeignAdapter.loadMoreComplete();
                            } else {
                                grammarAndForeignAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // Later pages are appended only while curr is within the page count; a
                        // page past it just ends load-more.
                        if (curr <= pagerCount) {
                            grammarAndForeignAdapter.addData(list);
                            if (list.size() > 0) {
                                grammarAndForeignAdapter.loadMoreComplete();
                            } else {
                                grammarAndForeignAdapter.loadMoreEnd();
                            }
                        } else {
                            grammarAndForeignAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // An empty first page swaps the list for the no-data layout; an empty later
                    // page only ends load-more, so earlier rows stay.
                    if (curr == 1) {
                        swipe_refresh.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    grammarAndForeignAdapter.loadMoreEnd();
                }
            } else {
                // A missing list is handled like an empty one.
                if (curr == 1) {
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
                grammarAndForeignAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showTwoDataInfo(ClassTimetableBean classTimetableBean) {
        if (classTimetableBean != null) {
            List<ClassTimetableBean.DataBean> data = classTimetableBean.getData();
            List<String> stringList=new ArrayList<>();
            // Each classDate is cut to its yyyy-MM-dd part before being handed to the painter; an
            // empty result leaves the earlier marks untouched.
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    stringList.add(data.get(i).getClassDate().split(" ")[0]);
                }
                calendar.notifyAllView();
                // The cast expects the calendar's painter to be an InnerPainter; setGrammar and
                // setHolidayAndWorkdayList are then called on it with the collected days.
                InnerPainter grammar =  (InnerPainter) calendar.getCalendarPainter();
                grammar.setGrammar(true);
                //设置颜色
                grammar.setHolidayAndWorkdayList(stringList);
            }
        }
    }

    @Override
    public void showThreeDataInfo(DataBean dataBean) {
        if (dataBean != null) {
            int status = dataBean.getStatus();
            // Status 1 means the booking went through: the confirmation shows and the list reloads
            // from page 1 of the selected day.
            if (status == 1) {
                //预订成功
                reservationDialog();
                curr = 1;
                String url = typeId.equals("1")?ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + ""):ParameterMap.GetOnlineList(startformatDate);
                presenter.start(url);
            } else {
                // Error code 107 gets the blocking overdue dialog with the server message; any
                // other code, or none, shows the message as a toast.
                String s = dataBean.getErrorCode() == null ? null : dataBean.getErrorCode().toString();
                String msg = dataBean.getMsg();
                if(s != null) {
                    if (s.equals("107")) {
                        showOverdueDialog(msg);
                    } else {
                        Toasty.normal(this, msg).show();
                    }
                }else{
                    Toasty.normal(this, msg).show();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(OnlineListBean onlineListBean) {
        // The online list has no paging: each response replaces all rows, and a null or empty list
        // shows the no-data layout.
        List<OnlineListBean.DataBean> data = onlineListBean.getData();
        if (data != null) {
            if (data.size() > 0) {
                swipe_refresh.setVisibility(View.VISIBLE);
                rl_no_data.setVisibility(View.GONE);
                foreignAdapter.setNewData(data);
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
    public String loadUserToken() {
        // Returns the token read from preferences in getView, or the empty default when none was
        // stored.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // Rows are read from whichever adapter setListener installed for this typeId; type 0 is a
        // booking tap and type 1 a teacher tap.
        if (typeId.equals("1")) {
            GrammarAndForeignBean.DataBean.ListBean listBean = grammarAndForeignAdapter.getData().get(position);
            int clickId = listBean.getId();
            boolean isHaveCourse = listBean.isIsHaveCourse();
            int teacherId = listBean.getTeacherId();
            int teacherType = listBean.getTeacherType();
            switch (type) {
                case 0:
                    // Grammar rows with isHaveCourse use the mydialog2 confirmation and the rest
                    // the mydialog one; both end in the same grammar booking post.
                    if (isHaveCourse) {
                        //预订
                        showReservationDialog(clickId);
                    } else {
                        showUnbooked(clickId);
                    }
                    break;
                case 1:
                    // Only teacherType 1 opens the teacher detail screen, passing the teacher id
                    // as a string extra; other types do nothing.
                    if (teacherType == 1) {
                        Intent intent = new Intent(GrammarAndForeignActivity.this, ExcellentTeacherDetailActivity.class);
                        intent.putExtra("id", teacherId + "");
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            // Online rows always go through showUnbooked, which posts with getOnlinePoste because
            // typeId is not "1".
            OnlineListBean.DataBean dataBean = foreignAdapter.getData().get(position);
            int clickId = dataBean.getId();
            int teacherId = dataBean.getTeacherID();
            int teacherType = dataBean.getTeacherType();
            switch (type) {
                case 0:
                    //预订
                    showUnbooked(clickId);
                    break;
                case 1:
                    if (teacherType == 1) {
                        Intent intent = new Intent(GrammarAndForeignActivity.this, ExcellentTeacherDetailActivity.class);
                        intent.putExtra("id", teacherId + "");
                        startActivity(intent);
                    }
                    break;
            }
        }
    }
    /**
     * 是否提交
     */
    private void showReservationDialog(final int id) {
        //初始化显示内容的视图
        @SuppressLint("InflateParams") AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(R.layout.mydialog2).create();
        dialog.show();
        // The buttons are looked up on the dialog window after show, when the layout has been set
        // up; cancel just closes, while OK sends the booking for this id and closes without
        // waiting for the result.
        Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.tv_mydialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(v -> {
            //小班课预约
            grammarAndForeignPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(id+""));
            dialog.dismiss();
        });
    }
    /**
     * 是否提交
     */
    private void showUnbooked(int id) {
        //初始化显示内容的视图
        @SuppressLint("InflateParams") AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(v -> {
            // The request is chosen by typeId, not by the row: "1" posts a grammar booking,
            // anything else an online booking.
            if(typeId.equals("1")){
                //小班课预约
                grammarAndForeignPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(id+""));
            }else{
                //外教小班课预约
            grammarAndForeignPresenter.getOnlinePoste(ParameterMap.getForeignPost(id+""));
            }
            dialog.dismiss();
        });
    }
    //弹窗
    private void showOverdueDialog(String s) {
        // overdue_dialog is inflated twice: the copy whose text and button are set here replaces
        // the window content after show, so that is the one the user sees and taps.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View loginView = layoutInflater.inflate(R.layout.overdue_dialog, null);
        //文字
        TextView tv_text = loginView.findViewById(R.id.overdue_text);
        //按钮
        TextView overdue_btn = loginView.findViewById(R.id.overdue_btn);
        tv_text.setText(s);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        AlertDialog dialog = builder.create();
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.overdue_dialog, null);
        dialog.setView(view);
        // Back presses and outside taps do not close this dialog; only its button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setContentView(loginView);
        overdue_btn.setOnClickListener(v -> dialog.cancel());
    }
    /**
     * 预约成功弹窗
     */
    private void reservationDialog() {
        //初始化显示内容的视图
        @SuppressLint("InflateParams") AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).setView(R.layout.mytoast).create();
        dialog.show();
        //设置对话框自动销毁的时间
        final Timer t = new Timer();
        // A Timer closes the success dialog after 3000 ms and then cancels itself, so its thread
        // ends.
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 3000);
    }
    @Override
    public void onClick(View v) {
        // The back arrow closes the screen; the refresh text is a manual retry that shows loading
        // and reloads page 1 of the selected day.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_refresh:
                progressDialog.show();
                curr = 1;
                String url = typeId.equals("1")?ParameterMap.GetGrammarCouseList(startformatDate, curr + "", pageSize + ""):ParameterMap.GetOnlineList(startformatDate);
                presenter.start(url);
                break;
        }
    }


    /**
     * 根据日期得到星期几
     */
    public static String dateToWeek(String datetime) {

        //设置时间格式
        SimpleDateFormat formatYMDHMS = new SimpleDateFormat("yyyy-MM-dd");

        // Index 0 is Sunday: Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and the
        // lookup subtracts 1.
        String[] weekDaysName = {"0", "1", "2", "3", "4", "5", "6"};

        Calendar calendar = Calendar.getInstance(); //获得一个日历的实例
        try {
            // Only the leading yyyy-MM-dd is parsed and trailing time text is ignored; on a parse
            // failure the calendar keeps the current time, so today's weekday is returned.
            calendar.setTime(formatYMDHMS.parse(datetime));  //日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return weekDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1];
    }


}

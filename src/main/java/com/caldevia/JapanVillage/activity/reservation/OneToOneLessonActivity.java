/*
 * Shows the bookable one-to-one lessons for one date and lets the user filter, page through and
 * book them, with a seven-day calendar that marks class days. setData sends three requests: the
 * lesson list goes through the contract presenter handed in by setPresenter, and the timetable and
 * teacher specialities go through OneToOneLessonPresenter. Results come back through the
 * show...DataInfo callbacks. The shared fields startformatDate, curr, TeacherType, TimeType,
 * TeacherName and Specialty build every list request. So each trigger (calendar change,
 * pull-to-refresh, load-more, filter popup, filter chip, retry, successful booking) updates them
 * and calls presenter.start again. showDataInfo then uses curr to decide whether to replace or
 * append rows and whether more pages remain.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.adapter.OneToOneLessonAdapter;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.TeacherSpecialityBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OneToOneLessonPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.OneToOneScreenPopupView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

/**
 * Acts as the view for DataFiveContract with five result types. The lesson page arrives in
 * showDataInfo, the timetable in showTwoDataInfo, a booking result in showThreeDataInfo and the
 * specialities in showFiveDataInfo; showFourDataInfo does nothing here. It also takes clicks on
 * its own views, row clicks through itemClickInterfaces and filter choices from the popup through
 * itemSelected.
 */
public class OneToOneLessonActivity extends BasicActivity implements DataFiveContract.View<CourseAppOneToOneWaiJiaoKeBean,ClassTimetableBean, DataBean, DataBean, TeacherSpecialityBean>, View.OnClickListener, ItemClickInterfaces, OneToOneScreenPopupView.OnItemScreenInterface {

    private LinearLayout otol_top_linear;
    private FrameLayout otol_label1;
    private TextView otol_label_text1;
    private FrameLayout otol_label2;
    private TextView otol_label_text2;
    private FrameLayout otol_label3;
    private TextView otol_label_text3;
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView iv_screen;
    private VpSwipeRefreshLayout swipe_refresh;
    private OneToOneScreenPopupView oneToOneScreenPopupView;
    private OneToOneLessonAdapter oneToOneLessonAdapter;
    private OneToOneLessonPresenter oneToOneLessonPresenter;
    private Dialog progressDialog;
    private RelativeLayout rl_no_data;
    private TextView tv_refresh;
    /**
     * Page number of the lesson list, starting at 1. Every path that changes the date or a filter
     * resets it to 1 before requesting, and load-more increments it.
     */
    private int curr = 1;
    /**
     * Rows per request, sent as a string; showDataInfo's page count also divides by 10.
     */
    private int pageSize = 10;
    /**
     * Speciality options for the filter popup, filled by showFiveDataInfo and null until that
     * reply arrives.
     */
    private List<TeacherSpecialityBean.DataBean> teacherSpecialityBeanData;
    /**
     * Time-of-day filter code sent with each list request: "0" all, "1" morning, "2" afternoon,
     * "3" evening, matching the labels itemSelected shows for each code.
     */
    private String TimeType = "0";
    private String TeacherName = "";
    /**
     * Set in setData from typeId: "1" for typeId "2" and "0" for typeId "3". It stays empty for
     * any other typeId.
     */
    private String TeacherType = "";
    private String Specialty = "";
    private String token;
    private String userId;
    private TextView tv_time;
    /**
     * Selected day as yyyy-MM-dd HH:mm:ss. getView first sets it to now, then it becomes midnight
     * of each calendar date the user moves to, and it is sent as the date of every list request.
     */
    private String startformatDate;
    private RecyclerView recyclerView;
    private Miui10Calendar calendar;
    private String typeId;
    /**
     * Contract presenter used for every list request; setPresenter is the only place it is
     * assigned.
     */
    private DataFiveContract.Presenter presenter;
    private ArrayList<String> timeList;
    /**
     * Popup selections are kept so a reopened filter popup shows the previous choices; the time
     * and speciality chip handlers reset them to 0 when that filter is cleared.
     */
    private int timeTypePosition = 0;
    private int specialtyPosition = 0;


    @Override
    protected void getView() {
        // The token and user id default to empty strings when absent; loadUserToken and loadId
        // return them later.
        token = SharedPreferencesUtil.getString(this,"Token","");
        userId = SharedPreferencesUtil.getString(this,"id","");
        //设置状态栏颜色为白色
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Read once from the launching intent; setData uses it to choose the title, the teacher
        // type and the timetable request.
        typeId = getIntent().getStringExtra("TypeId");
        calendar = findViewById(R.id.miui10Calendar);
        otol_top_linear = findViewById(R.id.otol_top_linear);
        otol_label1 = findViewById(R.id.otol_label1);
        otol_label2 = findViewById(R.id.otol_label2);
        otol_label3 = findViewById(R.id.otol_label3);
        otol_label_text1 = findViewById(R.id.otol_label_text1);
        otol_label_text2 = findViewById(R.id.otol_label_text2);
        otol_label_text3 = findViewById(R.id.otol_label_text3);
        iv_back = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_right);
        recyclerView = findViewById(R.id.recyclerView);
        iv_screen = findViewById(R.id.iv_screen);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        rl_no_data = findViewById(R.id.rl_no_data);
        tv_refresh = findViewById(R.id.tv_refresh);

        //获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 设置时区
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // Formatting in GMT+08 makes the first list request carry that zone's current wall-clock
        // time, whatever the device zone is.
        startformatDate = simpleDateFormat.format(new Date());
        //获取当前年月
        Date date = null;
        try {
            // Parsed back without a zone and formatted again in the same default zone, so the
            // month header shows the same year and month digits that were just formatted.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startformatDate);
            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy年MM月");
            String month = monthSdf.format(date);
            tv_time.setText(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // One gray loading dialog, shared by setData, showLoading, dismissLoading, the calendar
        // listener and the retry button.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {
        iv_screen.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        otol_label1.setOnClickListener(this);
        otol_label2.setOnClickListener(this);
        otol_label3.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Pull-to-refresh waits 2000 ms. Then, only if the spinner is still running, it reloads
        // page 1 with the current date and filters and stops the spinner itself.
        swipe_refresh.setOnRefreshListener(() -> {
            //用于下拉刷新结束后的回调
            new Handler().postDelayed(() -> {
                if(swipe_refresh.isRefreshing()){
                    //下拉刷新获取到第一页
                    curr = 1;
                    presenter.start(ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty));
                    swipe_refresh.setRefreshing(false);
                }
            }, 2000);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no rows; showDataInfo fills it through setNewData and addData.
        oneToOneLessonAdapter = new OneToOneLessonAdapter(R.layout.item_onetoonelesson, null, this, this);
        recyclerView.setAdapter(oneToOneLessonAdapter);

        //日历点击事件监听回调
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // isClick separates a user tap from other date changes. Both branches show the
                // loader, update the month header, store midnight of the new day in
                // startformatDate and reload page 1.
                if(isClick){
                    if(!isDestroyed())
                        if(progressDialog != null)
                        progressDialog.show();
                    calendar.notifyAllView();
                    LocalDate loc = date.localDate;
                    SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy年MM月");
                    String month = monthSdf.format(loc.toDate());
                    tv_time.setText(month);

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    startformatDate = format.format(loc.toDate());

                    //用于点击日历获取到第一页
                    curr = 1;
                    String s = ParameterMap.getForeignTeachingList(startformatDate, "" + TeacherType, "" + curr, "" + pageSize, "" + TimeType, TeacherName, Specialty);
                    presenter.start(s);
                }else{
                    if(!isDestroyed())
                        if(progressDialog != null)
                        progressDialog.show();
                    calendar.notifyAllView();
                    LocalDate loc = date.localDate;
                    SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy年MM月");
                    String month = monthSdf.format(loc.toDate());
                    tv_time.setText(month);

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    startformatDate = format.format(loc.toDate());
                    // Only for non-tap changes is the calendar also jumped to the new day, using
                    // the yyyy-MM-dd part before the space.
                    calendar.jumpDate(startformatDate.split(" ")[0]);

                    //用于点击日历获取到第一页
                    curr = 1;
                    String s = ParameterMap.getForeignTeachingList(startformatDate, "" + TeacherType, "" + curr, "" + pageSize, "" + TimeType, TeacherName, Specialty);
                    presenter.start(s);
                }
            }

            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {

            }
        });

        //上拉加载更多
        oneToOneLessonAdapter.setOnLoadMoreListener(()->{
            // Load-more asks for the next page with the same date and filters; showDataInfo either
            // appends that page or ends loading.
            curr++;
            String str = ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty);
            presenter.start(str);
        });

        // Labels in this order match the texts itemSelected shows for TimeType codes "0" to "3".
        timeList = new ArrayList<>();
        timeList.add("全部");
        timeList.add("上午");
        timeList.add("下午");
        timeList.add("晚上");
    }

    @Override
    protected void setData(boolean isNetWork) {
        if(!isDestroyed())
            if(progressDialog != null)
            progressDialog.show();

        // The title and TeacherType must be set before the first list request below, because that
        // request reads TeacherType.
        if(typeId.equals("2")){
            tv_title.setText("1对1外教课");
            TeacherType = "1";
        }else if(typeId.equals("3")){
            tv_title.setText("1对1中教课");
            TeacherType = "0";
        }

        oneToOneLessonPresenter = new OneToOneLessonPresenter(this, this, typeId);
        //展示外教课列表
        String s = ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty);
        // presenter must already be assigned through setPresenter at this point; the
        // OneToOneLessonPresenter built just above receives this view.
        presenter.start(s);

        long timestamp = System.currentTimeMillis();
        Date startdate = new Date(timestamp);
        // Adds six days of milliseconds (6 × 86,400,000 = 518,400,000, within int range) to now,
        // so today plus six days gives a seven-day window.
        long newDate = timestamp + 6 * 24 * 60 * 60 * 1000;
        Date enddate = new Date(newDate);

        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 设置时区
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String beginformatDate = sdf.format(startdate);
        String endformatDate = sdf.format(enddate);

        //获取连续七天日期范围
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd");
        newSdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String formatDate1 = newSdf.format(startdate);
        String formatDate2 = newSdf.format(enddate);

        // The calendar opens on today and is limited to the seven yyyy-MM-dd days of that window,
        // formatted in GMT+08 like the request bounds.
        calendar.setInitializeDate(formatDate1);
        calendar.setDateInterval(formatDate1, formatDate2);
        // The timetable request uses the full timestamps of the same window; its
        // ClassTimetableBean result is handled in showTwoDataInfo.
        String clsaaTimetable = ParameterMap.getClassTimetable(beginformatDate, endformatDate, typeId);
        oneToOneLessonPresenter.getClassTimetable(clsaaTimetable);

        //获取教师专长列表
        oneToOneLessonPresenter.getTeacherSpeciality("");
    }

    @Override
    public void setPresenter(DataFiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Skipped once the activity is destroyed, because a dialog cannot be shown on a window
        // that is gone.
        if(!isDestroyed())
            if(progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismisses only when the dialog is showing, so repeated dismiss calls have no effect.
        if(!isDestroyed())
            if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    //展示外教课列表
    @Override
    public void showDataInfo(CourseAppOneToOneWaiJiaoKeBean bean) {
        // A null bean leaves the list, the empty view and the load-more state unchanged.
        if(bean != null){
            CourseAppOneToOneWaiJiaoKeBean.DataBean data = bean.getData();
            List<CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean> dataList = data.getDataList();
            if(dataList != null){
                if(dataList.size()>0){
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    iv_screen.setVisibility(View.VISIBLE);
                    //计算出总页数
                    int pageCount = (data.getTotolCount()+9)/10;
                    // Page 1 replaces all rows. With a single page, loading ends at once;
                    // otherwise load-more stays armed.
                    if(curr == 1){//第一页
                        oneToOneLessonAdapter.setNewData(dataList);
                        if(pageCount == 1){//一页
                            oneToOneLessonAdapter.loadMoreEnd();
                        }else{//不止一页
                            if(dataList.size()>0){
                                oneToOneLessonAdapter.loadMoreComplete();
                            }else{
                                oneToOneLessonAdapter.loadMoreEnd();
                            }
                        }
                    }else if(curr <= pageCount){//还有下一页
                        oneToOneLessonAdapter.addData(dataList);
                        if (dataList.size() > 0) {
                            oneToOneLessonAdapter.loadMoreComplete();
                        }else{
                            oneToOneLessonAdapter.loadMoreEnd();
                        }
                    }else{//加载结束
                        oneToOneLessonAdapter.loadMoreEnd();
                    }
                }else{
                    // An empty first page shows the no-data view but keeps the filter button
                    // visible, so filters can still be changed or cleared; an empty later page
                    // only ends loading.
                    if(curr == 1){
                        swipe_refresh.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                        iv_screen.setVisibility(View.VISIBLE);
                    }
                    oneToOneLessonAdapter.loadMoreEnd();
                }
            }else{
                // A null list is handled the same way as an empty one.
                if(curr == 1){
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                    iv_screen.setVisibility(View.VISIBLE);
                }
                oneToOneLessonAdapter.loadMoreEnd();
            }
        }
    }

    //展示连续七日的上课和休息的日期和状态
    @Override
    public void showTwoDataInfo(ClassTimetableBean bean) {
        if(bean != null){
            //获取列表数据
            List<ClassTimetableBean.DataBean> list = bean.getData();
            List<String> listStr = new ArrayList<>();
            // An empty timetable leaves the painter's previous day marks in place.
            if(list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    // Keeps only the date part of each classDate, the text before the first space.
                    listStr.add(list.get(i).getClassDate().split(" ")[0]);
                }
                //刷新日历，更新上课和休息字段
                calendar.notifyAllView();
                //将list赋值给日历的工作日判断，否则则是放假日
                ((InnerPainter) calendar.getCalendarPainter()).setHolidayAndWorkdayList(listStr);
            }
        }
    }

    //预约课程返回
    @Override
    public void showThreeDataInfo(DataBean bean) {
        if(bean != null){
            // Status 1 means the lesson was booked: the success notice shows and page 1 reloads so
            // the list reflects the booking. Error code "107" opens the blocking overdue dialog
            // with the server message, and any other failure only shows the message in a toast.
            if(bean.getStatus() == 1){
                //提示预约成功
                reservationDialog();
                //预约完，页面展示从第一页刷新
                curr = 1;
                String s = ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty);
                presenter.start(s);
            }else if(bean.getErrorCode().equals("107")){
                showOverdueDialog(bean.getMsg());
            }else{
                Toasty.normal(this, bean.getMsg()).show();
            }
        }
    }

    @Override
    public void showFourDataInfo(DataBean bean) {

    }

    //返回教师专长列表
    @Override
    public void showFiveDataInfo(TeacherSpecialityBean bean) {
        if(bean != null){
            // Stored as is for the next time the filter popup opens.
            teacherSpecialityBeanData = bean.getData();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_screen:
                // A tap while the popup is visible is ignored. Otherwise a new popup is built
                // under the top bar, with the stored time, speciality and name choices
                // preselected.
                if(oneToOneScreenPopupView != null && oneToOneScreenPopupView.isShow()){
                    //什么也不做
                }else{
                    oneToOneScreenPopupView = (OneToOneScreenPopupView) new XPopup.Builder(this)
                            .atView(otol_top_linear)
                            .asCustom(new OneToOneScreenPopupView(this, timeList, teacherSpecialityBeanData, this).setCheckedPosition(timeTypePosition, specialtyPosition, TeacherName));
                    oneToOneScreenPopupView.show();
                }
                break;
            case R.id.otol_label1:
                // Each filter chip clears its own filter, hides itself and reloads page 1: chip 1
                // clears the teacher name, chip 2 sets the time of day back to "0", and chip 3
                // clears the speciality.
                otol_label1.setVisibility(View.GONE);
                //筛选浮层内item点击，展示第一页
                curr = 1;
                TeacherName = "";
                presenter.start(ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty));
                break;
            case R.id.otol_label2:
                otol_label2.setVisibility(View.GONE);
                //筛选浮层内item点击，展示第一页
                curr = 1;
                TimeType = "0";
                timeTypePosition = 0;
                presenter.start(ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty));
                break;
            case R.id.otol_label3:
                otol_label3.setVisibility(View.GONE);
                specialtyPosition = 0;
                //筛选浮层内item点击，展示第一页
                curr = 1;
                Specialty = "";
                presenter.start(ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty));
                break;
            case R.id.tv_refresh://无数据，点击，重新刷新
                // Retry from the empty view reloads page 1 with the current date and filters.
                progressDialog.show();
                curr = 1;
                String s = ParameterMap.getForeignTeachingList(startformatDate, "" + TeacherType, "" + curr, "" + pageSize, "" + TimeType, TeacherName, Specialty);
                presenter.start(s);
                break;
            default:
                break;
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // position indexes the adapter's current rows. Type 1 is the booking action; type 2 opens
        // teacher details, but only for rows whose teacherType is 1.
        CourseAppOneToOneWaiJiaoKeBean.DataBean.DataListBean item = oneToOneLessonAdapter.getData().get(position);
        int courseAppId = item.getID();
        int teacherId = item.getTeacherId();
        int teacherType = item.getTeacherType();

        switch (type) {
            case 1:
                //弹框确认预约，然后请求预约数据
                showDialogOneToOne(courseAppId);
                break;
            case 2:
                if(teacherType == 1){
                    Intent intent = new Intent(this, ExcellentTeacherDetailActivity.class);
                    // The teacher id is passed to the detail screen as a string extra.
                    intent.putExtra("id",""+teacherId);
                    startActivity(intent);
                }
                break;
        }


    }


    /**
     * Confirmation dialog: cancel just closes it, while confirm sends a booking for courseAppId
     * with the current epoch milliseconds as a string and then closes it.
     */
    private void showDialogOneToOne(int courseAppId) {
        // 弹出确认预约dialog。
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.style_dialog).setView(R.layout.mydialog).create();
        dialog.show();
        // The buttons are looked up only after show, once the dialog's layout has been installed
        // in its window.
        Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.tv_mydialog_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(view -> {
            //预约课程
            String currentTime = String.valueOf(System.currentTimeMillis());
            oneToOneLessonPresenter.getKeChengYuYue(ParameterMap.getForeignTeachingPost(""+courseAppId, currentTime));
            dialog.dismiss();
        });
    }

    /**
     * The dialog cannot be dismissed by outside taps or back; it closes only through its button.
     */
    private void showOverdueDialog(String msg) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        //加载布局。
        View viewDia = inflater.inflate(R.layout.overdue_dialog,null);
        //拿到 布局里面的控件，可以进行控件的操作和点击了
        TextView overdue_text = (TextView) viewDia.findViewById(R.id.overdue_text);
        TextView overdue_btn = (TextView) viewDia.findViewById(R.id.overdue_btn);
        overdue_text.setText(msg);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        dialog.setView(inflater.inflate(R.layout.overdue_dialog, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // After show, the window content is replaced by viewDia, the inflated layout whose text
        // holds msg and whose button carries the cancel listener.
        Objects.requireNonNull(dialog.getWindow()).setContentView(viewDia);
        overdue_btn.setOnClickListener(view -> {
            dialog.cancel();
        });
    }

    /**
     * Success notice that closes itself after 3000 ms; the timer cancels itself after its single
     * run.
     */
    private void reservationDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.style_dialog).setView(R.layout.mytoast).create();
        if(!isDestroyed())
        dialog.show();
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                // Skips the dismissal if the activity was destroyed in the meantime.
                if(!isDestroyed())
                    dialog.dismiss();
                t.cancel();
            }
        }, 3000);
    }

    /**
     * Applies the popup's choices: stores the codes, name and positions, reloads page 1, then
     * shows a chip for each active filter.
     */
    @Override
    public void itemSelected(String TimeType1, int timeTypePosition1, String TeacherName1, String Specialty1, int specialtyPosition1) {
        TimeType = TimeType1;
        TeacherName = TeacherName1;
        Specialty = Specialty1;
        timeTypePosition = timeTypePosition1;
        specialtyPosition = specialtyPosition1;
        //筛选浮层内item点击，展示第一页
        curr = 1;
        presenter.start(ParameterMap.getForeignTeachingList(startformatDate, ""+TeacherType, ""+curr, ""+pageSize, ""+TimeType, TeacherName, Specialty));

        // An empty name hides the name chip and clears its text.
        if(TextUtils.isEmpty(TeacherName1)){
            otol_label1.setVisibility(View.GONE);
            otol_label_text1.setText("");
        }else{
            otol_label1.setVisibility(View.VISIBLE);
            otol_label_text1.setText(TeacherName1);
        }

        // Code "0" (all) hides the time chip, and codes "1" to "3" show it with the matching
        // label. Any other code leaves the chip as it was.
        switch (TimeType){
            case "0":
                otol_label_text2.setText("全部");
                otol_label2.setVisibility(View.GONE);
                break;
            case "1":
                otol_label_text2.setText("上午");
                otol_label2.setVisibility(View.VISIBLE);
                break;
            case "2":
                otol_label_text2.setText("下午");
                otol_label2.setVisibility(View.VISIBLE);
                break;
            case "3":
                otol_label_text2.setText("晚上");
                otol_label2.setVisibility(View.VISIBLE);
                break;
        }

        // An empty speciality hides its chip; otherwise the chip shows the chosen speciality text.
        if(TextUtils.isEmpty(Specialty1)){
            otol_label3.setVisibility(View.GONE);
            otol_label_text3.setText("");
        }else{
            otol_label3.setVisibility(View.VISIBLE);
            otol_label_text3.setText(Specialty1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onetoonelesson;
    }
}

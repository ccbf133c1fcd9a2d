/*
 * Shows a horizontal strip of class days and, for the selected day, a list of small-group courses
 * that can be booked through a details popup. setData builds a seven-day window in GMT+08 and asks
 * the contract presenter for the day list, which arrives in showDataInfo. That method picks a day
 * and has PrivateClassPresenter fetch its courses, which are shown by showTwoDataInfo. A booking
 * confirmed in the popup is sent as JSON, and a Status 1 reply in showThreeDataInfo opens a
 * success popup whose button reloads the day's courses. The fields classDate, posIndex and isOne
 * tie the day strip and the course list together.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.PrivateClassAdapter;
import com.caldevia.JapanVillage.adapter.PrivateClassTimeAdapter;
import com.caldevia.JapanVillage.bean.GetCourseListByDayBean;
import com.caldevia.JapanVillage.bean.OrderSmallCourseBean;
import com.caldevia.JapanVillage.bean.PrivateClassTimeBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PrivateClassPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.popup.AppointmentDetailsPopup;
import com.caldevia.JapanVillage.view.popup.AppointmentRecordPopup;
import com.caldevia.JapanVillage.view.popup.AppointmentSuccessfulPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 *  外教小班课
 */
public class PrivateClassActivity extends BasicActivity implements View.OnClickListener, DataSixContract.View<PrivateClassTimeBean, GetCourseListByDayBean, String, String, String, String> {

    // 最外层
    private ImageView iv_left,iv_right;
    private TextView tv_title;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Gray loading dialog created in getView; the presenter shows and hides it through showLoading
     * and dismissLoading.
     */
    private Dialog dialog;

    private PrivateClassAdapter privateClassAdapter;
    private PrivateClassTimeAdapter privateClassTimeAdapter;
    //开始时间，结束时间
    private String startDateStr, endDateStr, endDateStrD;
    private RelativeLayout rl_no_data; // 没有数据时提示
    private TextView tv_refresh;
    private RecyclerView rv_time, rv_class; // 时间列表，课程列表
    private BasePopupView basePopupView, basePopupView1;
    /**
     * Injected through setPresenter and used in setData, so it must be set before setData runs.
     */
    private DataSixContract.Presenter presenter;

    /**
     * Index of the selected day in the strip. It is marked again each time the day list is
     * reloaded, and it starts at 0 so the first day is marked on first load.
     */
    private int posIndex;
    private AppointmentSuccessfulPopup appointmentSuccessfulPopup; // 预约成功弹框
    /**
     * Date string of the selected day, sent with every course-list request. It is null until a day
     * list arrives or a day is tapped.
     */
    private String classDate;
    private PrivateClassPresenter privateClassPresenter;
    /**
     * Token and id are read from preferences once in getView and handed to the presenter by
     * loadUserToken and loadId. showSuccess keeps the message from the booking callback until the
     * order reply arrives.
     */
    private String userToken, userId, showSuccess;
    /**
     * Sent as the string "0" in every day-list request.
     */
    private int TypeId = 0;

    /**
     * Stays true until the user taps a day. While it is true, each day-list load resets classDate
     * to the first day and fetches that day's courses.
     */
    private boolean isOne = true; //判断次数

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_class;
    }

    @Override
    protected void getView() {
        // An empty string is used when nothing is stored under the key.
        userToken = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        //状态栏字体颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true) /*状态栏字体颜色*/
                .fitsSystemWindows(true).init();
        rv_time = (RecyclerView) findViewById(R.id.rv_time); //时间列表
        iv_left = (ImageView) findViewById(R.id.iv_left); //返回
        iv_left.setImageResource(R.mipmap.icon_back_black); //设置图标
        tv_title = (TextView) findViewById(R.id.tv_title); //标题
        iv_right = (ImageView) findViewById(R.id.iv_right);// 上课日历
        iv_right.setImageResource(R.mipmap.ic_privatec_lassnav_lesson);
        rv_class = (RecyclerView) findViewById(R.id.rv_class); //课程列表
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh); //下拉刷新
        dialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data); //无数据
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
    }

    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        /*下拉刷新*/
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // Refresh waits 2 seconds. Only if the spinner is still running does it stop the spinner
        // and refetch courses for the current classDate; the day strip itself is not reloaded.
        swipe_refresh.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {//模拟网络请求过程
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.setRefreshing(false);
                    privateClassPresenter.GetCourseListByDay(ParameterMap.GetCourseListByDay(classDate));
                }
            }, 2000);
        });

        //初始化时间展示
        rv_time.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        privateClassTimeAdapter = new PrivateClassTimeAdapter(R.layout.item_private_class, null);
        rv_time.setAdapter(privateClassTimeAdapter);
        // Tapping a day clears every choice flag, marks the tapped day and stores its date, then
        // refetches courses. Clearing isOne and saving posIndex make later day-list reloads keep
        // this choice instead of jumping back to the first day.
        privateClassTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PrivateClassTimeBean.DataBean> dataList = privateClassTimeAdapter.getData();
            PrivateClassTimeBean.DataBean dataBean = dataList.get(position);
            dataBean.getCountNum();
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChoice(false);
                }
            }
            dataBean.setChoice(true);
            classDate = dataBean.getClassDate();
            privateClassTimeAdapter.notifyDataSetChanged();
            privateClassPresenter.GetCourseListByDay(ParameterMap.GetCourseListByDay(classDate));

            isOne = false;
            posIndex = position;
        });

        rv_class.setLayoutManager(new LinearLayoutManager(this));
        privateClassAdapter = new PrivateClassAdapter(R.layout.item_private_class_class, null, this);
        rv_class.setAdapter(privateClassAdapter);
        privateClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while a details popup is open, so only one can be shown at a
                // time.
                if (basePopupView != null && basePopupView.isShow()) return;
                GetCourseListByDayBean.DataBean dataBean = privateClassAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_appointment:// 预约
                        // Mode 1 opens the popup for the book button. When the callback reports
                        // status 1, the chosen arrangement ids, courseware, date-time and lesson
                        // type are packed into an OrderSmallCourseBean, serialized with Gson and
                        // sent as the order.
                        basePopupView = new XPopup.Builder(PrivateClassActivity.this).moveUpToKeyboard(false)
                                .asCustom(new AppointmentDetailsPopup(PrivateClassActivity.this, 1,
                                        classDate, dataBean, (status, dateTime, courseWareId, lessonTypeId, detailBean, successMessage) -> {
                                    if (status == 1) {
                                        showSuccess = successMessage;
                                        List<Integer> courseArrangeIds = detailBean.getCourseArrangeIds();
                                        OrderSmallCourseBean orderSmallCourseBean = new OrderSmallCourseBean();
                                        orderSmallCourseBean.setCourseArrangeIds(courseArrangeIds);
                                        orderSmallCourseBean.setCourseWareId(courseWareId);
                                        orderSmallCourseBean.setDateTime(dateTime);
                                        orderSmallCourseBean.setLessonTypeId(lessonTypeId);
                                        String myJson = new Gson().toJson(orderSmallCourseBean);
                                        privateClassPresenter.getOrderSmallCourse(myJson);
                                    }
                                }));
                        basePopupView.show();
                        break;
                    case R.id.tv_see:// 查看详情
                        // Same callback as the book button, but the popup opens in mode 2 for the
                        // details link.
                        basePopupView = new XPopup.Builder(PrivateClassActivity.this).moveUpToKeyboard(false)
                                .asCustom(new AppointmentDetailsPopup(PrivateClassActivity.this, 2,
                                        classDate, dataBean, (status, dateTime, courseWareId, lessonTypeId, detailBean, successMessage) -> {
                                    if (status == 1) {
                                        showSuccess = successMessage;
                                        List<Integer> courseArrangeIds = detailBean.getCourseArrangeIds();
                                        OrderSmallCourseBean orderSmallCourseBean = new OrderSmallCourseBean();
                                        orderSmallCourseBean.setCourseArrangeIds(courseArrangeIds);
                                        orderSmallCourseBean.setCourseWareId(courseWareId);
                                        orderSmallCourseBean.setDateTime(dateTime);
                                        orderSmallCourseBean.setLessonTypeId(lessonTypeId);
                                        String myJson = new Gson().toJson(orderSmallCourseBean);
                                        privateClassPresenter.getOrderSmallCourse(myJson);
                                    }
                                }));
                        basePopupView.show();
                        break;

                }
            }
        });
    }

    @Override
    protected void setData(boolean update) {
        // 获取时间日期列表
        long myTime = System.currentTimeMillis();//获取当前时间戳
        Date date1 = new Date(myTime);//当前时间戳转换为日期
        // Six days in milliseconds is 60*60*24*1000*6 = 518,400,000, which fits in an int, so the
        // product does not overflow before it is added to the long timestamp.
        Date date2 = new Date(myTime + 60 * 60 * 24 * 1000 * 6);//当前时间戳加6天转换为日期


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both dates are formatted in GMT+08 whatever the device zone is. For example, 18:00 UTC
        // formats as 02:00 on the next calendar day.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        //开始时间
        startDateStr = simpleDateFormat.format(date1);
        //结束时间
        endDateStr = simpleDateFormat.format(date2);
        // Cuts the end stamp to its date and appends 23:59:59. For example, "… 14:30:00" becomes
        // "… 23:59:59", so the window runs from now through the whole sixth day ahead.
        endDateStrD = endDateStr.split(" ")[0] + " 23:59:59";

        tv_title.setText("外教小班课");
        // Created before presenter.start, because showDataInfo uses it to fetch courses as soon as
        // the first day list arrives.
        privateClassPresenter = new PrivateClassPresenter(this, this);
        presenter.start(ParameterMap.GetClassDaysList(startDateStr, endDateStrD, TypeId + ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left: //返回
                finish();
                break;
            case R.id.iv_right: //上课日历
                if (basePopupView1 != null && basePopupView1.isShow()) return;
                // The class-record popup is opened with a callback that does nothing.
                basePopupView1 = new XPopup.Builder(this).moveUpToKeyboard(false)
                        .asCustom(new AppointmentRecordPopup(this,
                                (type, value) -> {
                                }));
                basePopupView1.show();
                break;
            case R.id.tv_refresh:
                // The retry link on the no-data panel reloads the day strip and refetches courses
                // for the current classDate.
                presenter.start(ParameterMap.GetClassDaysList(startDateStr, endDateStrD, TypeId + ""));
                privateClassPresenter.GetCourseListByDay(ParameterMap.GetCourseListByDay(classDate));
                break;
        }
    }

    private void setShowSuccessPop(String showSuccess) {
        // Nothing happens if the success popup is already visible. Outside taps and the back key
        // can't dismiss it, so its own button, which refetches the day's courses, is the way out.
        if (appointmentSuccessfulPopup != null && appointmentSuccessfulPopup.isShow())
            return;
        appointmentSuccessfulPopup = (AppointmentSuccessfulPopup) new XPopup.Builder(this).moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new AppointmentSuccessfulPopup(this, 1, showSuccess,
                        new AppointmentSuccessfulPopup.OnclickInterface() {
                            @Override
                            public void onClick(int state) {
                                privateClassPresenter.GetCourseListByDay(ParameterMap.GetCourseListByDay(classDate));
                            }
                        }));
        appointmentSuccessfulPopup.show();
    }

    @Override
    public void setPresenter(DataSixContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The isDestroyed check keeps the dialog from being shown or dismissed on a destroyed
        // activity.
        if (!isDestroyed() && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (!isDestroyed() && dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void showDataInfo(PrivateClassTimeBean privateClassTimeBean) {
        // A null bean or an empty list leaves the strip as it was. Otherwise the day at posIndex
        // is marked and the adapter's data is replaced.
        if(privateClassTimeBean!=null){
            List<PrivateClassTimeBean.DataBean> data = privateClassTimeBean.getData();
            if(data.size()>0){
                if(isOne){
                    classDate = data.get(0).getClassDate();
                    privateClassPresenter.GetCourseListByDay(ParameterMap.GetCourseListByDay(classDate));
                }
                data.get(posIndex).setChoice(true);
                privateClassTimeAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void showTwoDataInfo(GetCourseListByDayBean getCourseListByDayBean) {
        // A null or empty course list hides the refresh layout and shows the no-data panel. The
        // adapter keeps its old rows, hidden, until the next non-empty result.
        if(getCourseListByDayBean!=null){
            List<GetCourseListByDayBean.DataBean> data = getCourseListByDayBean.getData();
            if(data!=null){
                if(data.size()>0){
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    privateClassAdapter.setNewData(data);
                }else{
                    swipe_refresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }else{
                swipe_refresh.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showThreeDataInfo(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            // Status defaults to 1 when the key is missing, which also opens the success popup.
            // For example, {"Status":0,"Msg":"x"} shows a toast "x", while Status 0 with an empty
            // Msg shows nothing.
            int Status = JsonUtils.getInt(jsonStr, "Status", 1);
            String Msg = JsonUtils.getString(jsonStr, "Msg", "");
            if (Status == 1) {
                setShowSuccessPop(showSuccess);
            } else if (!TextUtils.isEmpty(Msg)) {
                Toasty.normal(PrivateClassActivity.this, Msg).show();
            }
        }
    }

    @Override
    public void showFourDataInfo(String s) {

    }

    @Override
    public void showFiveDataInfo(String s) {

    }

    @Override
    public void showSixDataInfo(String s) {

    }

    @Override
    public String loadUserToken() {
        // Returns the value cached in getView, not a fresh read from preferences.
        return userToken;
    }

    @Override
    public String loadId() {
        return userId;
    }

}

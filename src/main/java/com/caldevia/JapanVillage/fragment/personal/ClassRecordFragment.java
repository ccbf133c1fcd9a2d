/*
 * Shows a paged list of class-hour records for one lesson type, filtered by record type and by
 * optional start and end dates. A type tap, a picked date, the clear button, pull-to-refresh and
 * load-more each build a request from the shared filter fields (lessonType, RecordType, StartTime,
 * EndTime, pageIndex, pageSize) and pass it to presenter.start. The response comes back through
 * showDataInfo, which replaces or appends rows depending on the current pageIndex. The presenter
 * reference is received through setPresenter, not kept from the constructor call in setData. An
 * EventBus subscription, opened in getView and closed in onDestroyView, shows or hides the top
 * bar.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ClassRecordNewActivity;
import com.caldevia.JapanVillage.adapter.ClassRecordTypeAdapter;
import com.caldevia.JapanVillage.adapter.NewCourseHourRecordAdapter;
import com.caldevia.JapanVillage.bean.ClassRecordTypeBean;
import com.caldevia.JapanVillage.bean.NewCourseHourRecordBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.ClassRecordEvent;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.CourseHourRecordPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.view.mdatepicker.MDatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract: it supplies the stored token and user id, shows and
 * hides the progress dialog, and takes results in showDataInfo.
 */
public class ClassRecordFragment extends BasicFragment implements DataContract.View<NewCourseHourRecordBean>, View.OnClickListener, ClassRecordNewActivity.ToFragmentListener {

    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private NewCourseHourRecordAdapter newCourseHourRecordAdapter;
    /**
     * One-based page of the latest request. Every filter change and every refresh resets it to 1,
     * and only load-more increments it. showDataInfo reads it to choose between replacing and
     * appending rows, so it must still hold the requested page when the response arrives.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request size and to derive the page count in showDataInfo, so the two
     * always agree.
     */
    private int pageSize = 10;
    private LinearLayout ll_nodate;
    private DataContract.Presenter presenter;
    private Dialog dialogProgress;
    private String token;
    private String userId;
    private TextView tv_time_start;
    private TextView tv_time_end;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" text of the picked start date. It stays empty until a date is
     * picked and becomes empty again after the clear button.
     */
    private String StartTime = "";
    private String EndTime = "";
    private int RecordType = -1;//记录类型（-1：全部，1：约课，2：赠送，3：补偿，4：延有效期）
    private int lessonType;
    private RelativeLayout rl_delete;
    private RecyclerView recyclerView_type;
    private ArrayList<ClassRecordTypeBean> classRecordTypeBeans;
    /**
     * Date the start picker opens on. getView overwrites these defaults with today's date, and
     * each picked start date overwrites them again. Clearing the dates leaves them as they are.
     */
    private int year = 2020;
    private int month = 1;
    private int day = 1;
    /**
     * Same role for the end picker; they change only when an end date is picked.
     */
    private int yearEnd = 2020;
    private int monthEnd = 12;
    private int dayEnd = 12;
    private LinearLayout ll_top;
    /**
     * Stores the lesson type as a serialized Integer. getView reads it back with getInt and falls
     * back to 1 when the key is absent.
     */
    public static ClassRecordFragment newInstance(int LessonType){
        Bundle bundle = new Bundle();
        ClassRecordFragment fragment = new ClassRecordFragment();
        bundle.putSerializable("LessonType",LessonType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void getView(View view) {
        // Registration happens before the arguments check, so the subscription exists even when
        // the method returns early; onDestroyView removes it.
        EventBus.getDefault().register(this);
        // The token and id are read once here, with empty strings when nothing is stored.
        // loadUserToken and loadId return these copies.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        Bundle bundle = getArguments();
        // Without arguments, every view field and the type list stay unset.
        if (bundle==null){
            return;
        }
        lessonType = bundle.getInt("LessonType",1);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        ll_nodate = view.findViewById(R.id.ll_nodate);
        //选择开始时间
        tv_time_start = view.findViewById(R.id.tv_time_start);
        tv_time_end = view.findViewById(R.id.tv_time_end);
        rl_delete = view.findViewById(R.id.rl_delete);
        recyclerView_type = view.findViewById(R.id.recyclerView_type);
        ll_top = view.findViewById(R.id.ll_top);
        classRecordTypeBeans = new ArrayList<>();
        // The first entry, type -1, is the only one marked as chosen, which matches the initial
        // RecordType value.
        classRecordTypeBeans.add(new ClassRecordTypeBean("全部",-1,true));
        classRecordTypeBeans.add(new ClassRecordTypeBean("约课",1,false));
        classRecordTypeBeans.add(new ClassRecordTypeBean("赠送",2,false));
        classRecordTypeBeans.add(new ClassRecordTypeBean("补偿",3,false));
        // Record type 4 is offered only for lesson type 1.
        if (lessonType==1){
            classRecordTypeBeans.add(new ClassRecordTypeBean("延有效期",4,false));
        }
        dialogProgress = ProgressDialogUtil.create(getContext(),"正在加载中...");
        // Relies on the first space-separated token of getNowTimeMillis being year, month and day
        // joined by dashes, in that order. Any other shape makes parseInt or the array index
        // throw.
        String[] date = SystemUtils.getNowTimeMillis().split(" ")[0].split("-");
        year = Integer.parseInt(date[0]);
        month = Integer.parseInt(date[1]);
        day = Integer.parseInt(date[2]);
        // The end picker also starts on today's date.
        String[] dateEnd = SystemUtils.getNowTimeMillis().split(" ")[0].split("-");
        yearEnd = Integer.parseInt(dateEnd[0]);
        monthEnd = Integer.parseInt(dateEnd[1]);
        dayEnd = Integer.parseInt(dateEnd[2]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classrecord;
    }

    @Override
    protected void setListener() {
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        rl_delete.setOnClickListener(this);
        //设置刷新动画的颜色，可以设置4个
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //设置刷新监听事件
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs two seconds after the pull, and only if the spinner is still
                // showing at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新处理事件
                        if (swipe_refresh.isRefreshing()) {
                            // Resetting to the first page makes showDataInfo replace the list. The
                            // spinner is stopped as soon as the request is handed off, not when
                            // the response arrives.
                            pageIndex = 1;
                            //加载列表
                            presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));
                            //关闭刷新
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; the first response fills it through setNewData.
        newCourseHourRecordAdapter = new NewCourseHourRecordAdapter(R.layout.item_newcoursehour, null, getActivity());
        recyclerView.setAdapter(newCourseHourRecordAdapter);
        //加载更多
        newCourseHourRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is incremented before the request so that showDataInfo sees the
                // requested page. For example, with 25 records the calls ask for pages 2 and 3,
                // and page 3 ends loading.
                pageIndex++;
                presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));
            }
        });

        recyclerView_type.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ClassRecordTypeAdapter classRecordTypeAdapter = new ClassRecordTypeAdapter(R.layout.item_classrecordtype,classRecordTypeBeans);
        recyclerView_type.setAdapter(classRecordTypeAdapter);
        classRecordTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The progress dialog is shown only while the hosting activity is alive.
                if (getActivity()!=null&&!getActivity().isDestroyed()){
                    if (dialogProgress!=null){
                        dialogProgress.show();
                    }
                }
                List<ClassRecordTypeBean> typeBeans = classRecordTypeAdapter.getData();
                // Every flag is cleared before the tapped one is set, so exactly one type stays
                // selected.
                for (int i=0;i<typeBeans.size();i++){
                    ClassRecordTypeBean bean = typeBeans.get(i);
                    bean.setChoice(false);
                }
                ClassRecordTypeBean bean = typeBeans.get(position);
                bean.setChoice(true);
                classRecordTypeAdapter.notifyDataSetChanged();
                // Only the type filter changes: the chosen dates are kept and the list restarts at
                // page 1.
                RecordType = bean.getRecordType();
                pageIndex = 1;
                presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));
            }
        });

    }

    @Override
    protected void setData(boolean isNetWork) {
        // The new presenter is not stored here; the presenter.start call below relies on
        // setPresenter having been called by then.
        new CourseHourRecordPresenter(this, getContext());
        //加载我的课时记录
        presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Showing is skipped once the hosting activity is gone or destroyed, since a dialog cannot
        // be attached to a destroyed activity's window.
        if (getActivity()!=null&&!getActivity().isDestroyed()){
            if (dialogProgress!=null){
                dialogProgress.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (getActivity()!=null&&!getActivity().isDestroyed()) {
            // Only a dialog that is currently showing is dismissed.
            if (dialogProgress != null && dialogProgress.isShowing()) {
                dialogProgress.dismiss();
            }
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showDataInfo(NewCourseHourRecordBean newCourseHourRecordBean) {
        // A null response leaves the list unchanged. A status other than 1 also leaves it
        // unchanged and shows the message only when there is one.
        if (newCourseHourRecordBean!=null){
            String msg = newCourseHourRecordBean.getMsg();
            int status = newCourseHourRecordBean.getStatus();
            if (status==1){
                //成功加载
                NewCourseHourRecordBean.DataBean dataBean= newCourseHourRecordBean.getData();
                if (dataBean!=null){
                    List<NewCourseHourRecordBean.DataBean.ListBean> listBeans = dataBean.getList();
                    int totalCount = dataBean.getTotalCount();
                    // The pages are rounded up, so 25 records give 3 pages and 20 records give 2,
                    // with pageSize 10.
                    int pageCount = (totalCount + pageSize - 1) / pageSize;
                    if (totalCount>0){
                        ll_nodate.setVisibility(View.GONE);
                        //有数据
                        if (listBeans!=null){
                            if (listBeans.size()>0){
                                // Trace with pageCount 3: page 1 replaces the list, page 2 appends
                                // and keeps loading open, and page 3 appends and ends loading. Any
                                // later page only ends loading.
                                if (pageIndex==1){
                                    newCourseHourRecordAdapter.setNewData(listBeans);
                                    // A single page means there is nothing more to load. With more
                                    // pages, page 1 leaves load-more enabled.
                                    if (pageCount==1) {
                                        newCourseHourRecordAdapter.loadMoreEnd();
                                    }
                                }else if (pageIndex<pageCount){
                                    newCourseHourRecordAdapter.addData(listBeans);
                                    newCourseHourRecordAdapter.loadMoreComplete();
                                }else if (pageIndex==pageCount){
                                    newCourseHourRecordAdapter.addData(listBeans);
                                    newCourseHourRecordAdapter.loadMoreEnd();
                                }else {
                                    newCourseHourRecordAdapter.loadMoreEnd();
                                }
                            }else {
                                // An empty page with a positive total ends loading without
                                // touching the rows already shown.
                                newCourseHourRecordAdapter.loadMoreEnd();
                            }
                        }else {
                            // A missing list is treated like an empty one.
                            newCourseHourRecordAdapter.loadMoreEnd();
                        }
                    }else {
                        // A total of zero empties the adapter's list in place and shows the empty
                        // view, whatever page was requested.
                        newCourseHourRecordAdapter.getData().clear();
                        newCourseHourRecordAdapter.notifyDataSetChanged();
                        ll_nodate.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (!TextUtils.isEmpty(msg)){
                    Toasty.normal(getContext(), msg).show();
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
    public void onClick(View v) {
        // Dispatches the two date labels to their pickers; the clear button resets both dates.
        switch (v.getId()){
            case R.id.tv_time_start:
                getStartTime();
                break;
            case R.id.tv_time_end:
                getEndTime();
                break;
            case R.id.rl_delete:
                if (getActivity()!=null&&!getActivity().isDestroyed()){
                    if (dialogProgress!=null){
                        dialogProgress.show();
                    }
                }
                // Only the dates are cleared. RecordType stays as it is, and the pickers keep
                // opening on the last chosen dates.
                StartTime="";
                EndTime="";
                tv_time_start.setText("开始日期");
                tv_time_end.setText("结束日期");
                pageIndex=1;
                // Page 1 is passed as a literal, the same value just stored in pageIndex.
                presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,1,pageSize));
                break;
        }
    }

    /**
     * 上课开始时间
     */
    private void getStartTime() {

        // Builds a date-only picker that opens on year/month/day. The picked value becomes
        // StartTime, sets where the picker opens next time, and reloads the list from page 1.
        MDatePickerDialog mDatePickerDialog = new MDatePickerDialog.Builder(getContext())
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(true)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long date) {
                        if (getActivity()!=null&&!getActivity().isDestroyed()){
                            if (dialogProgress!=null){
                                dialogProgress.show();
                            }
                        }
                        Calendar ca = Calendar.getInstance();
                        ca.setTimeInMillis(date);
                        // The default date format is cast and given an explicit pattern, so
                        // StartTime also carries the picked time of day. Only the part before the
                        // space is shown on the label.
                        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
                        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                        StartTime = simpleDateFormat.format(new Date(date));
                        String startTime = StartTime.split(" ")[0];
                        String[] strDate = startTime.split("-");
                        // These fields make the picker reopen on the last chosen start date.
                        year = Integer.parseInt(strDate[0]);
                        month = Integer.parseInt(strDate[1]);
                        day = Integer.parseInt(strDate[2]);
                        tv_time_start.setText(startTime);
                        pageIndex=1;
                        presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));
                    }
                }).build();
        mDatePickerDialog.setDataTime(year, month, day);
        mDatePickerDialog.show();
    }

    /**
     * 上课结束时间
     */
    private void getEndTime() {

        // Mirrors getStartTime, but writes EndTime and the End fields.
        MDatePickerDialog mDatePickerDialog = new MDatePickerDialog.Builder(getContext())
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(true)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long date) {
                        if (getActivity()!=null&&!getActivity().isDestroyed()){
                            if (dialogProgress!=null){
                                dialogProgress.show();
                            }
                        }
                        Calendar ca = Calendar.getInstance();
                        ca.setTimeInMillis(date);
                        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
                        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                        // Formatted the same way as StartTime, including the time of day.
                        EndTime = simpleDateFormat.format(new Date(date));
                        String endTime = EndTime.split(" ")[0];
                        String[] strDate = endTime.split("-");
                        yearEnd = Integer.parseInt(strDate[0]);
                        monthEnd = Integer.parseInt(strDate[1]);
                        dayEnd = Integer.parseInt(strDate[2]);
                        tv_time_end.setText(endTime);
                        pageIndex=1;
                        presenter.start(ParameterMap.NewCourseHourRecord(lessonType,RecordType,StartTime,EndTime,pageIndex,pageSize));

                    }
                }).build();
        mDatePickerDialog.setDataTime(yearEnd, monthEnd, dayEnd);
        mDatePickerDialog.show();
    }


    @Override
    public void onTypeClick(String name) {
        // Shows the given name as a toast.
        Toasty.normal(getContext(),name).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassRecordEvent(ClassRecordEvent event){
        // Events for other lesson types are ignored, so fragments for different lesson types can
        // share the bus.
        int type = event.type;
        Boolean aBoolean = event.success;
        if (type==lessonType){
            // A successful event shows the top bar; any other result hides it.
            if (aBoolean){
                ll_top.setVisibility(View.VISIBLE);
            }else {
                ll_top.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps unregistering paired with the registration in getView, so getView can
        // register again when the view is recreated.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a pageable list of grammar classes for a day picked on a month calendar and lets the user
 * book a class or open a teacher's page. setData picks today in GMT+08 and asks the presenter
 * injected through setPresenter for page 1; showDataInfo fills the adapter, and each load-more or
 * date change sends another request built from classDate, pageIndex and pageSize. A date change
 * also asks grammarClassPresenter, created in setData, for a timetable spanning the month plus a
 * week each side, and showTwoDataInfo marks those days on the calendar. Booking either confirms in
 * a dialog and posts at once, or first fetches course details into a popup that posts;
 * showThreeDataInfo handles the booking result. setPresenter must run before setData, and the host
 * activity must implement CallBackValue.
 */
package com.caldevia.JapanVillage.fragment.appointment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.adapter.GrammarClassAdapter;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetGrammarCouseListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.GrammarClassPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.popup.GrammarClassaMakePopup;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

/**
 * @Describe: 语法课程 Fragment
 */

public class GrammarClassFragment extends BasicFragment implements DataFourContract.View<GetGrammarCouseListBean, ClassTimetableBean, DataBean, GetCourseOnAppointmentBean>, View.OnClickListener {

    private RecyclerView recyclerView;
    private GrammarClassAdapter grammarClassAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1-based page of the course list. Load-more increments it; a date change, refresh, resume
     * after pause or successful booking resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;//每次请求的数据量
    private Dialog progressDialog;
    private String token;
    private String userId;
    private DataFourContract.Presenter presenter;
    /**
     * Format depends on who set it last: "yyyy-MM-dd" from setData, "yyyy-MM-dd HH:mm:ss" after a
     * calendar change. The string is sent unchanged as the list query date.
     */
    private String classDate;
    private Miui10Calendar miui10Calendar;
    private RelativeLayout rl_no_data;
    private TextView tv_refresh;
    private CallBackValue callBackValue;
    /**
     * Set only in onPause, so onResume reloads data only when returning from a pause and not on
     * the first resume.
     */
    private boolean up;//刷新标识
    private GrammarClassPresenter grammarClassPresenter;
    /**
     * Kept so showFourDataInfo can skip opening a second popup while one is still visible.
     */
    private BasePopupView basePopupView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grammar_class;
    }

    //初始化控件
    @Override
    protected void getView(View view) {
        //Preference取值
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        // Both values are read once here; loadUserToken and loadId return these cached strings, or
        // "" if the keys are missing.
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        recyclerView = view.findViewById(R.id.recyclerView);
        miui10Calendar = view.findViewById(R.id.miui10Calendar);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        tv_refresh = view.findViewById(R.id.tv_refresh);
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    //设置监听
    @Override
    protected void setListener() {
        tv_refresh.setOnClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data; setNewData supplies the first page in showDataInfo.
        grammarClassAdapter = new GrammarClassAdapter(R.layout.item_grammar_class, null, getContext());
        recyclerView.setAdapter(grammarClassAdapter);
        grammarClassAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list; a null entry makes the click do nothing.
            GetGrammarCouseListBean.DataBean.ListBean listBean = (GetGrammarCouseListBean.DataBean.ListBean) adapter.getData().get(position);
            if (listBean == null) {
                return;
            }
            int id = listBean.getTeacherId();
            int teacherType = listBean.getTeacherType();
            switch (view.getId()) {
                case R.id.tv_appointment:
                    boolean isReservation = listBean.isIsHaveCourse();
                    int grammarId = listBean.getId();
                    int courseWareId = listBean.getCourseWareId();
                    // When the item reports a course, a confirm dialog posts the booking directly
                    // with the item id. Otherwise the course details are fetched first, and
                    // showFourDataInfo opens a popup that performs the post.
                    if (isReservation) {
                        showReservationDialog(grammarId);
                    } else {
                        grammarClassPresenter.GetCourseOnAppointment(ParameterMap.GetClassOnAppointment(grammarId + "", courseWareId + ""));
                    }
                    break;
                case R.id.iv_head_portrait:
                    // Only teacherType 1 opens the teacher page, with the teacher id passed as a
                    // string extra; other types ignore the click.
                    if (teacherType == 1) {
                        Intent intent = new Intent(getContext(), ExcellentTeacherDetailActivity.class);
                        intent.putExtra("id", id + "");
                        startActivity(intent);
                    }
                    break;
            }
        });
        grammarClassAdapter.setOnLoadMoreListener(() -> {
            // The page number is raised before the request; showDataInfo compares it with the page
            // count to append or end loading.
            pageIndex++;
            presenter.start(ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + ""));
        }, recyclerView);
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarDateChanged(NDate date, boolean isClick) {
                // Both branches reload page 1 and the timetable in the same way; the non-click
                // branch also moves the calendar with jumpDate.
                if (isClick) {
                    miui10Calendar.notifyAllView();
                    LocalDate localDate = date.localDate;
                    // Month label such as "yyyy年MM月" goes to the host activity through
                    // CallBackValue.
                    String datemonth = new SimpleDateFormat("yyyy年MM月").format(localDate.toDate());
                    callBackValue.SendMessageValue(datemonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // localDate.toDate() is midnight of the picked day, so classDate always ends
                    // in 00:00:00 here.
                    classDate = sdf.format(localDate.toDate());
                    pageIndex = 1;
                    String url = ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + "");
                    presenter.start(url);
                    //获取当前月第一天：
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(sdf.parse(classDate));
                        c.add(Calendar.MONTH, 0);
                        // The timetable window runs from 7 days before the 1st of the picked month
                        // to 7 days after its last day. For a day in a 31-day month, firstDay is 7
                        // days before the 1st and lastDay is the 7th of the next month.
                        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
                        long s = c.getTime().getTime();//时间戳
                        // 7 days is 604,800,000 ms; the 24L makes the arithmetic long.
                        s = s - (7 * 24L * 60 * 60 * 1000);//前一周
                        String firstDay = sdf.format(new Date(s));
                        //获取当前月最后一天
                        c.add(Calendar.MONTH, 1);
                        // Calendar is on the 1st after the previous steps, so adding one month
                        // lands on the next month's 1st, and day 0 rolls back to the picked
                        // month's last day.
                        c.set(Calendar.DAY_OF_MONTH, 0);
                        long e = c.getTime().getTime();//时间戳
                        e = e + (7 * 24L * 60 * 60 * 1000);//后一周
                        String lastDay = sdf.format(new Date(e));
                        grammarClassPresenter.getClassTimetable(ParameterMap.getClassTimetable(firstDay, lastDay, "1"));
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    miui10Calendar.notifyAllView();
                    LocalDate localDate = date.localDate;
                    String datemonth = new SimpleDateFormat("yyyy年MM月").format(localDate.toDate());
                    callBackValue.SendMessageValue(datemonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    classDate = sdf.format(localDate.toDate());
                    // jumpDate takes only the "yyyy-MM-dd" part, split off at the space.
                    miui10Calendar.jumpDate(classDate.split(" ")[0]);
                    pageIndex = 1;
                    String url = ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + "");
                    presenter.start(url);
                    //获取当前月第一天：
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(sdf.parse(classDate));
                        c.add(Calendar.MONTH, 0);
                        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
                        long s = c.getTime().getTime();//时间戳
                        s = s - (7 * 24L * 60 * 60 * 1000);//前一周
                        String firstDay = sdf.format(new Date(s));
                        //获取当前月最后一天
                        c.add(Calendar.MONTH, 1);
                        c.set(Calendar.DAY_OF_MONTH, 0);
                        long e = c.getTime().getTime();//时间戳
                        e = e + (7 * 24L * 60 * 60 * 1000);//后一周
                        String lastDay = sdf.format(new Date(e));
                        grammarClassPresenter.getClassTimetable(ParameterMap.getClassTimetable(firstDay, lastDay, "1"));
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }

            }

            @Override
            public void onCalendarStateChanged(boolean isMonthSate) {
            }
        });
    }


    //设置数据
    @Override
    protected void setData(boolean isNetWork) {
        if (progressDialog != null) {
            // Loading is shown before the first request; dismissLoading, called on the presenter
            // side, hides it.
            progressDialog.show();
        }
        long nowtime = new Date().getTime();
        Date date = new Date(nowtime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today is computed in GMT+08 regardless of the device zone, so near midnight it can
        // differ from the local date.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        classDate = sdf.format(date);
        // Created here rather than in setListener; appointment clicks and calendar changes call
        // it, so it must exist before they happen.
        grammarClassPresenter = new GrammarClassPresenter(getContext(), this);
        // Limits the calendar from today to 2099-12-31, so earlier days are outside its range.
        miui10Calendar.setDateInterval(classDate,"2099-12-31");
        String url = ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + "");
        presenter.start(url);

    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        //注册Presenter
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Skips the dialog once the host activity is gone or destroyed, so a late network callback
        // does not show a window on a dead activity.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    //显示网络请求
    @Override
    public void showDataInfo(GetGrammarCouseListBean data_List) {
        if (data_List != null) {
            GetGrammarCouseListBean.DataBean data = data_List.getData();
            if (data != null) {
                // Total is the server's count across all pages and drives the empty view; dataList
                // is only the current page.
                int Total = data.getTotal();
                List<GetGrammarCouseListBean.DataBean.ListBean> dataList = data.getList();
                if (Total > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    // Page count is Total / pageSize rounded up. For example, Total 25 with
                    // pageSize 10 gives 3 pages, and Total 9 or 10 gives 1 page, so load-more is
                    // closed right after the first page.
                    int pageCount = (Total + pageSize - 1) / pageSize;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Page 1 replaces the list and scrolls to the top, pages up to
                            // pageCount are appended, and a page past pageCount, or an empty or
                            // null page, ends load-more.
                            if (pageIndex == 1) {
                                grammarClassAdapter.setNewData(dataList);
                                if (pageCount == 1) {
                                    grammarClassAdapter.loadMoreEnd();
                                    // With a single page, load-more is marked ended and also
                                    // disabled, so scrolling to the bottom sends no further
                                    // requests.
                                    grammarClassAdapter.setEnableLoadMore(false);
                                } else {
                                    grammarClassAdapter.loadMoreComplete();
                                }
                                try {
                                    linearLayoutManager.scrollToPosition(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (pageIndex <= pageCount) {
                                grammarClassAdapter.addData(dataList);
                                grammarClassAdapter.loadMoreComplete();
                            } else {
                                grammarClassAdapter.loadMoreEnd();
                            }
                        } else {
                            grammarClassAdapter.loadMoreEnd();
                        }
                    } else {
                        grammarClassAdapter.loadMoreEnd();
                    }
                } else {
                    // A zero Total hides the list and shows the no-data layout with its refresh
                    // button.
                    recyclerView.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void showTwoDataInfo(ClassTimetableBean classTimetableBean) {
        if (classTimetableBean != null) {
            List<ClassTimetableBean.DataBean> dataList = classTimetableBean.getData();
            List<String> stringList = new ArrayList<>();
            // An empty result leaves the painter untouched, so marks from the previous request
            // stay on the calendar.
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    String classDay = dataList.get(i).getClassDate();
                    // Only the date part before the space is kept, giving the day strings the
                    // painter marks.
                    String[] classDays = classDay.split(" ");
                    stringList.add(classDays[0]);
                }
                miui10Calendar.notifyAllView();
                // The cast requires the calendar to be using an InnerPainter; any other painter
                // throws ClassCastException.
                InnerPainter innerPainter = (InnerPainter) miui10Calendar.getCalendarPainter();
                innerPainter.setGrammar(true);
                innerPainter.setHolidayAndWorkdayList(stringList);
            }
        }
    }

    @Override
    public void showThreeDataInfo(DataBean data_List) {
        if (data_List != null) {
            // Status 1 is success: a short confirmation appears and page 1 reloads so the item's
            // booking state refreshes.
            if (data_List.getStatus() == 1) {
                reservationDialog();
                pageIndex = 1;
                String url = ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + "");
                presenter.start(url);
            } else {
                // The error code is compared as a string; "107" opens the blocking dialog with the
                // server message, and any other code or none shows a toast.
                String errorCode = data_List.getErrorCode() != null ? data_List.getErrorCode().toString() : null;
                String msg = data_List.getMsg();
                if (errorCode != null) {
                    if (errorCode.equals("107")) {
                        showOverdueDialog(msg);
                    } else {
                        Toasty.normal(getContext(), msg).show();
                    }

                } else {
                    Toasty.normal(getContext(), msg).show();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(GetCourseOnAppointmentBean data_List) {
        if (data_List != null) {
            GetCourseOnAppointmentBean.DataBean data = data_List.getData();
            if (data != null) {
                // Returns early while a popup is visible, so repeated detail responses do not
                // stack popups.
                if (basePopupView != null && basePopupView.isShow()) {
                    return;
                }
                basePopupView = new XPopup.Builder(getContext()).moveUpToKeyboard(false)
                        .asCustom(new GrammarClassaMakePopup(getActivity(), 1,i->grammarClassPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(i + "")), data));
                basePopupView.show();
            }

        }
    }

    //传递
    public interface CallBackValue {
        //回调的方法
        void SendMessageValue(String strValue);
    }

    //提供访问数据
    @Override
    public String loadUserToken() {
        // Token read from preferences in getView; requests use it through this accessor.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    private void showReservationDialog(final int i) {
        // Confirm dialog for items that already have a course: cancel only dismisses, and OK posts
        // the booking for the given id and then dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mydialog2).create();
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(v -> {
            grammarClassPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(i+""));
            dialog.dismiss();
        });
    }

    private void showUnbooked(final int i) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mydialog).create();
        dialog.show();
        dialog.getWindow().findViewById(R.id.tv_mydialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().findViewById(R.id.tv_mydialog_ok).setOnClickListener(v -> {
            grammarClassPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(i+""));
            dialog.dismiss();
        });
    }

    private void reservationDialog() {
        // Confirmation dialog that closes itself after 3000 ms with no buttons to press.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.Dialog).setView(R.layout.mytoast).create();
        alertDialog.show();
        // A new Timer per call runs the dismissal on its own thread; cancelling it inside run ends
        // that thread after the single task.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                alertDialog.dismiss();
                timer.cancel();
            }
        }, 3000);
    }

    private void showOverdueDialog(String msg) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // overdueview is the instance whose text and button are set up; it becomes the window
        // content after show(), replacing the separately inflated layout passed to setView.
        final View overdueview = layoutInflater.inflate(R.layout.overdue_dialog, null);
        TextView overdue_text = overdueview.findViewById(R.id.overdue_text);
        TextView overdue_btn = overdueview.findViewById(R.id.overdue_btn);
        overdue_text.setText(msg);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.Dialog).create();
        alertDialog.setView(layoutInflater.inflate(R.layout.overdue_dialog, null));
        // Outside touches and back cannot close it, so only overdue_btn ends the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setContentView(overdueview);
        overdue_btn.setOnClickListener(v ->
                alertDialog.cancel()
        );
    }

    //刷新页面点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                // Manual refresh from the empty view shows loading and reloads page 1 for the
                // current classDate.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                pageIndex = 1;
                presenter.start(ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + ""));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue or this cast throws ClassCastException;
        // the reference is used for the month label on every date change.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 after a pause, so changes made on other screens appear when the user
        // returns, then clears the flag so resume does not reload again.
        if (up) {
            pageIndex = 1;
            String url = ParameterMap.GetGrammarCouseList(classDate, pageIndex + "", pageSize + "");
            presenter.start(url);
            up = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume must reload the list.
        up = true;
    }
}

/*
 * Shows a learner's course progress as a horizontal strip of book types above a paged,
 * pull-to-refresh list of lessons, with booking and replay flows started from each row. It acts as
 * the view for a seven-result contract. The book-type list lands in showDataInfo, which selects
 * the first entry and requests progress, and each progress page lands in showTwoDataInfo. A row's
 * booking button leads through a class popup and a lesson popup to a booking post, and its play
 * button leads to a replay lookup, then a room key or URL, then either a record-list check and
 * video screen or a class launch. The fields pageIndex, myprogressType, coursePlatform and
 * courseId are shared between these callbacks, so each request reads values that an earlier step
 * set.
 */
package com.caldevia.JapanVillage.fragment.appointment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BoFangVideoActivity2;
import com.caldevia.JapanVillage.adapter.MyProgressBookNameAdapter;
import com.caldevia.JapanVillage.adapter.MyProgressTitleAdapter;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetClassOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetClassOnReviewBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetGrammarCourseWareTypeListBean;
import com.caldevia.JapanVillage.bean.MyprogressBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MyProgressPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.view.popup.GrammarClassPopup;
import com.caldevia.JapanVillage.view.popup.GrammarClassaMakePopup;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

/**
 * The seven type arguments bind each showXxxDataInfo callback to its result bean. The fifth and
 * seventh both take DataBean, so those two results are told apart only by which callback is
 * invoked.
 */
public class MyProgressFragment extends BasicFragment implements DataSevenContract.View<GetGrammarCourseWareTypeListBean,
        MyprogressBean, GetClassOnAppointmentBean, GetCourseOnAppointmentBean, DataBean, GetClassOnReviewBean, DataBean> {

    /**
     * Used only for the start call in setData, while every later request goes through
     * myProgressPresenter. It must have been handed in through setPresenter before setData runs,
     * or that call throws a NullPointerException.
     */
    private DataSevenContract.Presenter presenter;
    private RecyclerView rv_book_name,rv_title;
    private SwipeRefreshLayout swipe_refresh;
    private MyProgressBookNameAdapter myProgressBookNameAdapter;
    private MyProgressTitleAdapter myProgressTitleAdapter;
    private Dialog progressDialog;//转圈弹出框
    /**
     * Read once in getView from shared preferences, empty when absent, and handed out through
     * loadUserToken and loadId and to the video screen in getPath.
     */
    private String token,userId;
    /**
     * pageIndex is the page to request and every full reload resets it to 1. myprogressType is the
     * id of the chosen book type, and appointmentId holds the last tapped row. coursePlatform and
     * courseId are set by the replay choice and read later by showSevenDataInfo.
     */
    private int pageIndex=1,pageSize=20,type,myprogressType,appointmentId, coursePlatform, courseId;
    private MyProgressPresenter myProgressPresenter;
    /**
     * basePopupView is reused for both the class-booking popup and the multi-course replay picker,
     * so an open one of either blocks opening the other. basePopupView1 holds the lesson popup.
     */
    private BasePopupView basePopupView,basePopupView1;
    /**
     * Set on every pause so that the next resume reloads page 1. It stays false until the first
     * pause, so the first resume does not fetch a second time.
     */
    private boolean up;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_progress;
    }

    @Override
    protected void getView(View view) {
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        rv_book_name=view.findViewById(R.id.rv_book_name);
        rv_title=view.findViewById(R.id.rv_title);
        swipe_refresh=view.findViewById(R.id.swipe_refresh);
        progressDialog= ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setListener() {
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        // The reload runs after a fixed 2-second delay and only if the spinner is still spinning.
        // It then restarts at page 1 for the current book type and stops the spinner without
        // waiting for the answer.
        swipe_refresh.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                if (swipe_refresh.isRefreshing()){
                    pageIndex=1;
                    myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex+"",pageSize+"",myprogressType+""));
                    swipe_refresh.setRefreshing(false);
                }
            },2000);
        });
        rv_book_name.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        myProgressBookNameAdapter=new MyProgressBookNameAdapter(R.layout.item_bookname,null,getContext());
        rv_book_name.setAdapter(myProgressBookNameAdapter);
        // Selection is single-choice: every item is cleared before the tapped one is marked, and
        // notifyDataSetChanged repaints both the old and the new highlight. The progress dialog
        // shown here is not closed in this handler, and in this class only dismissLoading closes
        // it.
        myProgressBookNameAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (progressDialog != null) {
                progressDialog.show();
            }
            List<GetGrammarCourseWareTypeListBean.DataBean> data = myProgressBookNameAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChoice(false);
            }
            GetGrammarCourseWareTypeListBean.DataBean dataBean = myProgressBookNameAdapter.getData().get(position);
            dataBean.setChoice(true);
            myprogressType=dataBean.getId();
            myProgressBookNameAdapter.notifyDataSetChanged();
            pageIndex=1;
            myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex+"",pageSize+"",myprogressType+""));
        });

        rv_title.setLayoutManager(new LinearLayoutManager(getContext()));
        myProgressTitleAdapter=new MyProgressTitleAdapter(R.layout.item_myprogress_title,null,getContext());
        rv_title.setAdapter(myProgressTitleAdapter);
        // Child clicks share one handler. The row's id is stored as appointmentId before
        // branching, and both the booking and the replay request build their parameters from that
        // id with the same GetClassOnAppointment helper.
        myProgressTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<MyprogressBean.DataBean.DataListBean> data = myProgressTitleAdapter.getData();
            MyprogressBean.DataBean.DataListBean dataListBean = data.get(position);
            appointmentId = dataListBean.getId();
            switch (view.getId()){
                case R.id.tv_keyuyue:
                    myProgressPresenter.GetClassOnAppointment(ParameterMap.GetClassOnAppointment(appointmentId+""));
                    break;
                case R.id.iv_play:
                    myProgressPresenter.GetClassOnReview(ParameterMap.GetClassOnAppointment(appointmentId+""));
                    break;
            }
        });
        // Load-more advances pageIndex before requesting, so showTwoDataInfo compares the page
        // number it asked for when deciding whether to append or end.
        myProgressTitleAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex + "", pageSize + "", myprogressType + ""));
        },rv_title);
    }

    @Override
    protected void setData(boolean Internet) {
        // The presenter gets this fragment as its view, and its results come back through the show
        // callbacks below.
        myProgressPresenter = new MyProgressPresenter(getContext(),this);
        presenter.start("");
    }

    @Override
    public void setPresenter(DataSevenContract.Presenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Does nothing if the dialog was not built in getView.
     */
    @Override
    public void showLoading() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismiss runs only while the dialog is showing, so extra calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(GetGrammarCourseWareTypeListBean getGrammarCourseWareTypeListBean) {
        // Only a non-empty list changes anything. The first book type is pre-selected and its
        // progress requested at the current pageIndex, while an empty or null answer leaves both
        // lists as they were.
        if (getGrammarCourseWareTypeListBean!=null){
            List<GetGrammarCourseWareTypeListBean.DataBean> data = getGrammarCourseWareTypeListBean.getData();
            if (data!=null&&data.size()>0){
                GetGrammarCourseWareTypeListBean.DataBean dataBean = data.get(0);
                dataBean.setChoice(true);
                myprogressType = dataBean.getId();
                myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex+"",pageSize+"",myprogressType+""));
                myProgressBookNameAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void showTwoDataInfo(MyprogressBean myprogressBean) {
        if (myprogressBean!=null){
            MyprogressBean.DataBean data = myprogressBean.getData();
            if (data!=null){
                int totolCount = data.getTotolCount();
                // A zero or negative total hides the lesson list rather than showing an empty one.
                if (totolCount>0){
                    rv_title.setVisibility(View.VISIBLE);
                    myProgressTitleAdapter.getTol(totolCount);
                    List<MyprogressBean.DataBean.DataListBean> dataList = data.getDataList();
                    // plup is the total rounded up to tens. A total of 7 gives (7+9)/10 = 1, so
                    // the first page also ends load-more and disables it. A total of 25 gives 3,
                    // so pages 2 and 3 append and a request for page 4 ends load-more.
                    int plup = (int) ((totolCount + 9) / 10);
                    if (dataList!=null){
                        if (dataList.size()>0){
                            if (pageIndex==1){
                                // Page 1 replaces the data, so a refresh or a new book type never
                                // keeps rows from the previous list.
                                myProgressTitleAdapter.setNewData(dataList);
                                if (plup == 1) {
                                    myProgressTitleAdapter.loadMoreEnd();
                                    myProgressTitleAdapter.setEnableLoadMore(false);
                                }else {
                                    myProgressTitleAdapter.loadMoreComplete();
                                }
                            }else if (pageIndex<=plup){
                                myProgressTitleAdapter.addData(dataList);
                                myProgressTitleAdapter.loadMoreComplete();
                            }else {
                                myProgressTitleAdapter.loadMoreEnd();
                            }
                        }else {
                            // An empty page ends load-more whatever its number, as a null list
                            // does below.
                            myProgressTitleAdapter.loadMoreEnd();
                        }
                    }else {
                        myProgressTitleAdapter.loadMoreEnd();
                    }
                }else {
                    rv_title.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(GetClassOnAppointmentBean getClassOnAppointmentBean) {
        if (getClassOnAppointmentBean!=null){
            GetClassOnAppointmentBean.DataBeanX data = getClassOnAppointmentBean.getData();
            String msg = getClassOnAppointmentBean.getMsg();
            if (data!=null){
                // Returns early while a popup in basePopupView is showing, so a second tap cannot
                // stack a second popup.
                if (basePopupView != null && basePopupView.isShow()) return;
                // Mode 1 of the popup is the booking picker. Only style 1 is acted on, which asks
                // for the lessons of the chosen grade and class-type positions.
                basePopupView = new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(new GrammarClassPopup(Objects.requireNonNull(getActivity()), 1, (style, gradePosition, classTypePosition) -> {
                            if (style == 1) {//点击了选择课程的确定按钮
                                basePopupView.dismiss();
                                myProgressPresenter.GetCourseOnAppointment(ParameterMap.GetClassOnAppointment(gradePosition + "", classTypePosition + ""));//课程线上
                            }
                        }, data, null));
                basePopupView.show();
            }else {
                // With no data, the server's message is shown if there is one, and otherwise
                // nothing happens.
                if (!TextUtils.isEmpty(msg)){
                    Toasty.normal(Objects.requireNonNull(getContext()),msg).show();
                }
            }
        }
    }

    @Override
    public void showFourDataInfo(GetCourseOnAppointmentBean getCourseOnAppointmentBean) {
        if (getCourseOnAppointmentBean!=null){
            GetCourseOnAppointmentBean.DataBean data = getCourseOnAppointmentBean.getData();
            if (data != null) {
                // Same guard as the class popup, but on its own field.
                if (basePopupView1 != null && basePopupView1.isShow()) return;
                basePopupView1 = new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(new GrammarClassaMakePopup(Objects.requireNonNull(getActivity()), 1, lessonId -> {
                            // The chosen lesson id is posted as the booking, and the popup is not
                            // dismissed here.
                            myProgressPresenter.getGrammarCoursePost(ParameterMap.getGrammarCoursePost(lessonId+""));
                        }, data));
                basePopupView1.show();
            }
        }
    }

    @Override
    public void showFiveDataInfo(DataBean dataBean) {
        if (dataBean != null) {
            int status = dataBean.getStatus();
            // Status 1 counts as success and reloads page 1 so the list reflects the change.
            if (status == 1) {
                pageIndex=1;
                myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex+"",pageSize+"",myprogressType+""));
            } else {
                String msg = dataBean.getMsg();
                // The error code is compared as text, so both a numeric 107 and the string "107"
                // open the expiry dialog. Any other code, or none, shows the message as a toast.
                String errorCode = dataBean.getErrorCode() != null ? dataBean.getErrorCode().toString() : null;
                if (errorCode != null) {
                    if (errorCode.equals("107")) {
                        showOverdueDialog(msg);
                    } else {
                        Toasty.normal(Objects.requireNonNull(getContext()), msg).show();
                    }
                } else {
                    Toasty.normal(Objects.requireNonNull(getContext()), msg).show();
                }
            }
        }
    }

    @Override
    public void showSixDataInfo(GetClassOnReviewBean getClassOnReviewBean) {
        if (getClassOnReviewBean!=null){
            GetClassOnReviewBean.DataBeanX data = getClassOnReviewBean.getData();
            if (data!=null){
                List<GetClassOnReviewBean.DataBeanX.DataBean> dataBeanList = data.getData();
                if (dataBeanList != null) {
                    int ss = dataBeanList.size();
                    if (ss > 0) {
                        // A single course skips the picker and asks for its room key or URL at
                        // once. The second parameter is "0" in both branches.
                        if (ss == 1) {
                            GetClassOnReviewBean.DataBeanX.DataBean dataBean = dataBeanList.get(0);
                            coursePlatform = dataBean.getCoursePlatform();
                            courseId = dataBean.getCourseId();
                            myProgressPresenter.GetRoomKeyorUrl(ParameterMap.GetRoomKeyorUrl(courseId + "", "0"));
                        } else {
                            if (basePopupView != null && basePopupView.isShow()) return;
                            basePopupView = new XPopup.Builder(getContext())
                                    .moveUpToKeyboard(false)
                                    .asCustom(new GrammarClassPopup(Objects.requireNonNull(getActivity()), 2, (platform, selectedCourseId, position) -> {
                                        coursePlatform = platform;
                                        courseId = selectedCourseId;
                                        basePopupView.dismiss();
                                        myProgressPresenter.GetRoomKeyorUrl(ParameterMap.GetRoomKeyorUrl(courseId + "", "0"));
                                    }, null, data));
                            basePopupView.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showSevenDataInfo(DataBean dataBean) {
        if (dataBean != null) {
            Object data = dataBean.getData();
            int status = dataBean.getStatus();
            String msg = dataBean.getMsg();
            if (status == 1) {
                // Platforms 0, 2 and 4 treat the returned data as a record serial checked through
                // getPath, with courseId passed on as the room id. Any other platform hands the
                // data string to SelmeliaUtils.gotoClass. In both cases an empty or null value
                // shows the no-replay toast.
                if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                    if (data != null && !TextUtils.isEmpty(data.toString())) {
                        getPath(data.toString(), courseId + "");
                    } else {
                        Toasty.normal(Objects.requireNonNull(getContext()), "此视频暂无回顾").show();
                    }
                } else {
                    if (data != null && !TextUtils.isEmpty(data.toString())) {
                        SelmeliaUtils.gotoClass(getContext(), data.toString(), true, 1);
                    } else {
                        Toasty.normal(Objects.requireNonNull(getContext()), "此视频暂无回顾").show();
                    }
                }
            } else {
                // Any status other than 1 shows the server message.
                Toasty.normal(Objects.requireNonNull(getContext()), msg).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (up) {
            // The reload keeps the current book type but resets to page 1, so pages loaded past
            // the first are dropped.
            pageIndex=1;
            myProgressPresenter.setMyprogress(ParameterMap.Myprogress(pageIndex+"",pageSize+"",myprogressType+""));
            up=false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        up=true;
    }

    @Override
    public String loadUserToken() {
        // Returns the values read in getView. They are not read again, so a change stored later is
        // not seen here.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * 显示账号过期对话框
     */
    private void showOverdueDialog(String msg) {
        // The layout is inflated twice. view1 only fills the dialog until show, after which the
        // window's content is replaced by view, so the text and button wired here are the ones on
        // screen.
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.overdue_dialog, null);
        TextView overdue_text = view.findViewById(R.id.overdue_text);
        TextView overdue_btn = view.findViewById(R.id.overdue_btn);
        overdue_text.setText(msg);

        AlertDialog dialog = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.Dialog).create();
        View view1 = inflater.inflate(R.layout.overdue_dialog, null);
        dialog.setView(view1);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so the button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setContentView(view);
        overdue_btn.setOnClickListener(view123 -> {
            dialog.cancel();
        });
    }

    /**
     * 播放录像回放
     */
    private void getPath(String serial, String roomId) {
        // Posts the serial with recordtype 1 to a remote record-list endpoint. The answer only
        // decides whether the video screen opens, and the screen receives roomId, not the serial.
        OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist").params("key", "YOUR_TALKCLOUD_KEY")
                .params("serial", serial).params("recordtype", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer after the screen was left finds no activity to act on.
                        if (getActivity() == null) return;
                        JSONObject js = JSONObject.parseObject(response.body());
                        // An answer without a result holds no record, as "-1" does.
                        if (js.getString("result") == null || js.getString("result").equals("-1")) {
                            Toasty.normal(Objects.requireNonNull(getContext()), "此视频暂无回顾").show();
                        } else {
                            // The screen gets the room id, a fixed CourseType of "9", and the
                            // stored token and user id.
                            Intent intent = new Intent(getContext(), BoFangVideoActivity2.class);
                            intent.putExtra("ID", roomId);
                            intent.putExtra("CourseType", "9");
                            intent.putExtra("token", token);
                            intent.putExtra("id", userId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request adds nothing beyond the callback's default handling.
                        super.onError(response);
                    }
                });
    }
}

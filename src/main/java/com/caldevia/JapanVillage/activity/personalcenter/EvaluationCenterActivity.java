/*
 * Shows a paged list of evaluation records that can be filtered by course category and by
 * evaluation state, and sends each row's actions to the matching evaluation screen or popup. On
 * start, setData shows the loading dialog and asks the presenter for page 1 of the list, and asks
 * EvaluationCenterPresenter for the course categories; the results come back through showDataInfo
 * and showTwoDataInfo. PageIndex, PageSize, CourseType and EvaluateState are shared state that
 * every list request reads. Each filter change, pull-to-refresh, successful submit from the popup
 * or return to this screen resets PageIndex to 1 before requesting again, while scrolling to the
 * bottom increments it. showDataInfo uses PageIndex to decide whether to replace or append rows
 * and whether more pages remain.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.Interfaces.SubmitSuccessInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.PingJiaActivity;
import com.caldevia.JapanVillage.adapter.EvaluationCenterAdapter;
import com.caldevia.JapanVillage.bean.EvaluationCenterBean;
import com.caldevia.JapanVillage.bean.PingJiaCenterKeChengTypeBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.EvaluationCenterPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.AllCoursesPopupView;
import com.caldevia.JapanVillage.view.AllStatePopupView;
import com.caldevia.JapanVillage.view.EvaluationBottomPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class EvaluationCenterActivity extends BasicActivity implements View.OnClickListener,
        DataTwoContract.View<EvaluationCenterBean, PingJiaCenterKeChengTypeBean>, ItemClickInterfaces {

    private ImageView iv_back;
    private TextView tv_title;

    /**
     * 下拉刷新与页码
     */
    VpSwipeRefreshLayout swipe_refresh;
    /**
     * 1-based page number sent with each list request; showDataInfo treats 1 as replacing the list
     * and any higher value as appending to it.
     */
    int PageIndex = 1;
    //一页多少条数据
    int PageSize = 10;
    private RecyclerView recyclerView;
    private EvaluationCenterAdapter evaluationCenterAdapter;
    //课程类别
    String CourseType = "1";
    //评价状态
    String EvaluateState = "";

    private EvaluationCenterPresenter evaluationCenterPresenter;

    /**
     * 更多课程
     */
    private RadioButton rb_curriculum;
    /**
     * Kept so that a tap while this popup is already showing is ignored; any other tap builds a
     * new popup.
     */
    private AllCoursesPopupView popupView;
    /**
     * Stays null until showTwoDataInfo receives a category list with at least one entry.
     */
    private List<PingJiaCenterKeChengTypeBean.DataBean> curriculumList;
    /**
     * The index order of these three labels defines the numbers sent as EvaluateState.
     */
    private ArrayList<String> arrayList;
    private RadioButton rb_state;
    private AllStatePopupView allStatePopupView;

    /**
     * Shown in place of swipe_refresh when page 1 comes back without rows.
     */
    private FrameLayout fl_nodata;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluation_center;
    }

    /**
     * Set through setPresenter; every list request goes through it, while the category request
     * goes through evaluationCenterPresenter.
     */
    DataTwoContract.Presenter presenter;
    private String token;
    private String userId;

    @Override
    protected void getView() {

        //状态栏
        FitStateUI.setWindowStatusBarColor(EvaluationCenterActivity.this, R.color.white);

        //获取用户本地化
        token = SharedPreferencesUtil.getString(this, "Token", "");
        // Both values default to the empty string when nothing is stored, and are handed out later
        // through loadUserToken and loadId.
        userId = SharedPreferencesUtil.getString(this, "id", "");

        iv_back = findViewById(R.id.iv_left);

        tv_title = findViewById(R.id.tv_title);

        rb_curriculum = findViewById(R.id.rb_curriculum);

        rb_state = findViewById(R.id.rb_state);

        swipe_refresh = findViewById(R.id.swipe_refresh);

        recyclerView = findViewById(R.id.recyclerView);

        fl_nodata = findViewById(R.id.fl_nodata);

        // Index 0, 1 and 2 here become EvaluateState "0", "1" and "2" when picked in showState.
        arrayList = new ArrayList<>();
        arrayList.add("全部");
        arrayList.add("已评价");
        arrayList.add("未评价");

        //提示语句
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }

    @Override
    protected void setListener() {

        //全部课程选择按钮
        rb_curriculum.setOnClickListener(this);

        //全部状态
        rb_state.setOnClickListener(this);

        //返回
        iv_back.setOnClickListener(this);

        //recyclerView设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        evaluationCenterAdapter = new EvaluationCenterAdapter(R.layout.item_evaluationcenter, null, this, this);

        recyclerView.setAdapter(evaluationCenterAdapter);

        //下拉刷新
        //1.进度条颜色设置
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        //2.下拉事件
        swipe_refresh.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reload runs 2 seconds after the pull, and only if the spinner is still
                // showing then; the spinner is stopped right after the request is sent, not when
                // the data arrives.
                if (swipe_refresh.isRefreshing()) {
                    PageIndex = 1;

                    presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                            , PageSize + "", CourseType + "", EvaluateState + ""));

                    swipe_refresh.setRefreshing(false);
                }
            }
        }, 2000));

        //上拉加载
        evaluationCenterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request so showDataInfo sees the new value;
                // for example, after page 1 of 25 records this asks for page 2.
                PageIndex++;
                presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                        , PageSize + "", CourseType + "", EvaluateState + ""));
            }
        });
    }

    /**
     * Created in getView; setData, showLoading and both filter picks show it, and dismissLoading
     * hides it.
     */
    private Dialog progressDialog;

    @Override
    protected void setData(boolean isNetWork) {


        if (progressDialog != null) progressDialog.show();
        tv_title.setText("评价中心");

        // Created before the first request; the call below relies on presenter already having been
        // set through setPresenter.
        evaluationCenterPresenter = new EvaluationCenterPresenter(this, this);

        // The first request uses the starting values: page 1, 10 rows, CourseType "1" and an empty
        // EvaluateState.
        presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                , PageSize + "", CourseType + "", EvaluateState + ""));

        evaluationCenterPresenter.GetEvaluateCenterTypeList(ParameterMap.GetEvaluateCenterTypeList_URL());
    }

    /**
     * Set on every pause, so onResume reloads only after the screen has been left, not on the
     * first resume after creation.
     */
    private boolean up = false;

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return, both filter buttons lose their checked look but keep their text, and the
        // CourseType and EvaluateState filters stay as they were; only the page is reset to 1.
        if (up) {
            rb_curriculum.setChecked(false);
            rb_state.setChecked(false);
            PageIndex = 1;
            presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                    , PageSize + "", CourseType + "", EvaluateState + ""));
            up = false;
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.iv_left:
                finish();
                break;
            case R.id.rb_curriculum:
                showCurriculum(v);
                break;
            case R.id.rb_state:
                showState(v);
                break;
        }
    }

    /**
     * 课程类别框
     */
    private int adapterPosition;

    private void showCurriculum(final View v) {
        // A tap while the category popup is already open does nothing.
        if (popupView != null) {
            boolean show = popupView.isShow();
            if (show) {
                return;
            }
        }
        // A new popup is built with whatever curriculumList holds at this moment;
        // setCheckedPosition marks the row that was picked last, or row 0 before any pick.
        popupView = (AllCoursesPopupView) new XPopup.Builder(this)
                .atView(v)
                .asCustom(new AllCoursesPopupView(this, curriculumList, new AllCoursesPopupView.OnclickInterface() {
                    @Override
                    public void onClick(int position, String id, String name) {

                        if (progressDialog != null) progressDialog.show();

                        PageIndex = 1;
                        adapterPosition = position;
                        // The picked category id is used by every later list request and by the
                        // Integer.valueOf calls in itemClickInterfaces.
                        CourseType = id;
                        rb_curriculum.setText(name);

                        presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                                , PageSize + "", CourseType + "", EvaluateState + ""));
                    }
                }).setCheckedPosition(adapterPosition));
        popupView.show();
    }

    /**
     * 全部状态框
     */
    private int statePosition;

    /**
     * Works like showCurriculum: a tap on an open popup is ignored, otherwise a new one is built
     * with the last picked row marked.
     */
    private void showState(final View v) {
        if (allStatePopupView != null) {
            boolean show = allStatePopupView.isShow();
            if (show) {
                return;
            }
        }
        allStatePopupView = (AllStatePopupView) new XPopup.Builder(this)
                .atView(v)
                .asCustom(new AllStatePopupView(this, arrayList, new AllStatePopupView.OnclickInterface() {
                    @Override
                    public void onClick(int position, String state) {
                        if (progressDialog != null) progressDialog.show();
                        PageIndex = 1;
                        statePosition = position;
                        rb_state.setText(state);
                        // The row index becomes the state code, so 全部 sends "0", 已评价 "1" and 未评价
                        // "2"; before any pick the state is the empty string.
                        EvaluateState = position + "";
                        presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                                , PageSize + "", CourseType + "", EvaluateState + ""));
                    }
                }).setCheckedPosition(statePosition));
        allStatePopupView.show();
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void dismissLoading() {

        // Skips the dialog once the activity has been destroyed, because a late response can still
        // arrive at that point.
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showDataInfo(EvaluationCenterBean data) {

        //获取data
        EvaluationCenterBean.DataBean dataBean = data.getData();

        // When the response has no data object, neither the list nor the load-more state is
        // changed.
        if (dataBean != null) {

            List<EvaluationCenterBean.DataBean.DataListBean> dataList = dataBean.getDataList();

            if (dataList != null) {
                //数据不为空
                if (dataList.size() > 0) {

                    fl_nodata.setVisibility(View.GONE);

                    // Below, the page count is (getTotolCount() + 9) / 10, so 25 records give 3
                    // pages and 20 give 2. The divisor is the literal 10, which equals PageSize.
                    swipe_refresh.setVisibility(View.VISIBLE);

                    //获取总页数
                    int pageCont = (dataBean.getTotolCount() + 9) / 10;

                    //当前页=第几页
                    if (PageIndex == 1) {

                        //当前页是第一页：直接setData
                        evaluationCenterAdapter.setNewData(dataList);

                        //判断页数
                        if (pageCont == 1) {
                            //当前是最后一页
                            evaluationCenterAdapter.loadMoreEnd();
                        } else {
                            //不是最后一页
                            evaluationCenterAdapter.loadMoreComplete();
                        }
                    } else {

                        //当前页是大于第一页

                        //有更多的数据
                        if (PageIndex <= pageCont) {

                            // With 25 records pageCont is 3, so pages 2 and 3 are appended and
                            // loading stays open; rows that still arrive for a page past pageCont
                            // are not added, and loading ends.
                            evaluationCenterAdapter.addData(dataList);

                            evaluationCenterAdapter.loadMoreComplete();
                        } else {
                            //没有更多数据
                            evaluationCenterAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    //数据为空
                    if (PageIndex == 1) {
                        // An empty first page switches to the no-data view; an empty later page
                        // keeps the rows already shown and only ends loading.
                        fl_nodata.setVisibility(View.VISIBLE);

                        swipe_refresh.setVisibility(View.GONE);
                    }

                    evaluationCenterAdapter.loadMoreEnd();
                }
            } else {
                //为空
                if (PageIndex == 1) {
                    // A null row list is handled the same way as an empty one.
                    fl_nodata.setVisibility(View.VISIBLE);
                    swipe_refresh.setVisibility(View.GONE);
                }

                evaluationCenterAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showTwoDataInfo(PingJiaCenterKeChengTypeBean data) {
        //课程类别
        if (data != null) {

            // Only a non-empty category list replaces curriculumList; a null or empty one leaves
            // the earlier list and CourseType unchanged.
            List<PingJiaCenterKeChengTypeBean.DataBean> dataList = data.getData();

            if (dataList != null && dataList.size() > 0) {

                curriculumList = data.getData();

                //获取第一条数据
                PingJiaCenterKeChengTypeBean.DataBean dataBean = this.curriculumList.get(0);

                if (dataBean != null) {
                    //Id
                    CourseType = dataBean.getId() + "";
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
    public void itemClickInterfaces(int position, int state, BaseViewHolder helper) {

        // position indexes the adapter's current rows, and state picks one of the three actions
        // below; any other state value does nothing.
        EvaluationCenterBean.DataBean.DataListBean dataBean = evaluationCenterAdapter.getData().get(position);

        //点击事件
        int iD = dataBean.getID();
        int teacherID = dataBean.getTeacherID();

        switch (state) {

            case 0:

                //跳转到老师评价学生
                Intent intent0 = new Intent(EvaluationCenterActivity.this, TeacherEvaluationStudentActivity.class);
                // The whole row object is passed as an extra, so DataListBean must be Serializable
                // or Parcelable for putExtra to accept it.
                intent0.putExtra("EvaluationCenterBean",dataBean);
                // Integer.valueOf throws NumberFormatException if CourseType is not a whole
                // number, here and in case 1.
                intent0.putExtra("CourseType",Integer.valueOf(CourseType));
                startActivity(intent0);

                break;

            // Opens the bottom popup with the row's ID, teacher ID and the current course type;
            // the soft keyboard is not opened automatically and the popup is not moved up for it.
            case 1:

                //写评价
                new XPopup.Builder(this).autoOpenSoftInput(false).moveUpToKeyboard(false)
                        .asCustom(new EvaluationBottomPopup(this,  iD,teacherID, Integer.valueOf(CourseType))
                                .onSuccess(new SubmitSuccessInterface() {
                                    @Override
                                    public void onSuccess(Boolean b) {
                                        // The list is reloaded from page 1 with the current filters
                                        // only when the popup reports a successful submit.
                                        if (b) {
                                            PageIndex = 1;
                                            presenter.start(ParameterMap.getEvaluateCenter_URL(PageIndex + ""
                                                    , PageSize + "", CourseType + "", EvaluateState + ""));
                                        }
                                    }
                                }))
                        .show();
                break;

            // Unlike cases 0 and 1, this passes the row's own lessonTypeId as CourseType and the
            // row's EvaluateId under the "id" key, together with the teacher's four scores and the
            // per-tag counts.
            case 2:
                //去评价
                String name = dataBean.getName();
                String startTime = dataBean.getStartTime();
                String courseTitle = dataBean.getCourseTitle();
                String teacherImg = dataBean.getTeacherImg();
                int teacherID1 = dataBean.getTeacherID();
                String isStdEvaluation = dataBean.getIsStdEvaluation();
                double teaVividTeaching = dataBean.getTeaVividTeaching();//老师的生动教学
                double teaInteraction     = dataBean.getTeaInteraction();//老师的课堂互动
                double teaErrorCorrection = dataBean.getTeaErrorCorrection();//老师的及时纠错
                double teaClear           = dataBean.getTeaClear();//老师的语言清晰
                int jingxi                 = dataBean.getJingxi();
                int ketangqifenhao         = dataBean.getKetangqifenhao();
                int keqianzhunbeichongfen  = dataBean.getKeqianzhunbeichongfen();
                int rangwoyoubiaodayijiandemoli = dataBean.getRangwoyoubiaodayijiandemoli();
                int youdaoju               = dataBean.getYoudaoju();
                int shangkeyongxin         = dataBean.getShangkeyongxin();
                int shiwang                = dataBean.getShiwang();
                int kuzao                  = dataBean.getKuzao();
                int keqianmeizhunbei       = dataBean.getKeqianmeizhunbei();
                int xiwangzaodianjiesu     = dataBean.getXiwangzaodianjiesu();
                int bubeizhongshi          = dataBean.getBubeizhongshi();
                int gankejian              = dataBean.getGankejian();
                int isAnonymous            = dataBean.getIsAnonymous(); //是否匿名评价
                // A missing description is sent as the empty string; otherwise its toString value
                // is used.
                String teaDescription      =dataBean.getTeaDescription()!=null ? dataBean.getTeaDescription().toString(): "";
                int lessonTypeId = dataBean.getLessonTypeId();


                Intent intent = new Intent(EvaluationCenterActivity.this, PingJiaActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("startTime",startTime);
                intent.putExtra("courseTitle",courseTitle);
                intent.putExtra("id",dataBean.getEvaluateId());
                intent.putExtra("teacherID",teacherID1);
                intent.putExtra("teacherImg",teacherImg);
                intent.putExtra("isStdEvaluation",isStdEvaluation);//是否评价过
                intent.putExtra("teaVividTeaching",teaVividTeaching);
                intent.putExtra("teaInteraction",teaInteraction);
                intent.putExtra("teaErrorCorrection",teaErrorCorrection);
                intent.putExtra("teaClear",teaClear);
                intent.putExtra("CourseType",lessonTypeId);
                intent.putExtra("jingxi",jingxi);
                intent.putExtra("ketangqifenhao",ketangqifenhao);
                intent.putExtra("keqianzhunbeichongfen",keqianzhunbeichongfen);
                intent.putExtra("rangwoyoubiaodayijiandemoli",rangwoyoubiaodayijiandemoli);
                intent.putExtra("youdaoju",youdaoju);
                intent.putExtra("shangkeyongxin",shangkeyongxin);
                intent.putExtra("shiwang",shiwang);
                intent.putExtra("kuzao",kuzao);
                intent.putExtra("keqianmeizhunbei", keqianmeizhunbei);
                intent.putExtra("xiwangzaodianjiesu", xiwangzaodianjiesu);
                intent.putExtra("bubeizhongshi", bubeizhongshi);
                intent.putExtra("gankejian", gankejian);
                intent.putExtra("teaDescription",teaDescription);
                // The row's isAnonymous value is sent under the key "anonymous".
                intent.putExtra("anonymous",isAnonymous);
                startActivity(intent);
                break;

        }
    }
}

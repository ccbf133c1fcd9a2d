/*
 * Lets the user book all open lessons of one class in a single batch. The first presenter loads
 * the class list into showDataInfo, which picks the class to show and asks the second presenter
 * for its lessons. showTwoDataInfo then fills the adapter and the running lesson and cost totals,
 * which the select-all toggle, pull-to-refresh and class switching reset or recompute. Submitting
 * runs commitOne, a check request, and then commitTwo, the booking request, which broadcasts a
 * FinishClassEvent and closes the screen. The fields classId, pageIndex, isCheckAll, CostLesson
 * and CostLessonCount are shared by all these paths and are reset together when the class or page
 * changes.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ClassBatchBookingAdapter;
import com.caldevia.JapanVillage.bean.ClassBatchBookListBean;
import com.caldevia.JapanVillage.bean.ClassBatchBookPopBean;
import com.caldevia.JapanVillage.bean.classnew.ClassOneBean;
import com.caldevia.JapanVillage.bean.classnew.ClassTwoBean;
import com.caldevia.JapanVillage.bean.classnew.ClassUploadBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.events.FinishClassEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ClassBatchBookingPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BatchBookingScreenPopupView;
import com.caldevia.JapanVillage.view.ClassBatchBookPopup;
import com.caldevia.JapanVillage.view.popup.newclass.ClassNopointPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for a DataThreeContract presenter whose three callbacks carry the class list, a
 * lesson page and a raw JSON result. It also receives class picks from
 * BatchBookingScreenPopupView.
 */
public class ClassBatchBookingActivity extends BasicActivity implements DataThreeContract.View
        <ClassBatchBookPopBean, ClassBatchBookListBean, String>,
        BatchBookingScreenPopupView.OnItemScreenInterface {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cbb_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_data_linear)
    LinearLayout noDataLinear;
    @BindView(R.id.cbb_title_linear)
    LinearLayout cbbTitleLinear;
    @BindView(R.id.cbb_title_text)
    TextView cbbTitleText;
    @BindView(R.id.cbb_line)
    View cbbLine;
    @BindView(R.id.cbb_remark)
    TextView cbbRemark;
    @BindView(R.id.cbb_submit)
    TextView cbbSubmit;
    @BindView(R.id.cbb_check_all_linear)
    LinearLayout cbbCheckAllLinear;
    @BindView(R.id.cbb_check_all_img)
    ImageView cbbCheckAllImg;
    @BindView(R.id.class_data_relative)
    RelativeLayout classDataRelative;
    @BindView(R.id.cbb_recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only through setPresenter, and setData calls start on it, so it has to be set
     * before setData runs.
     */
    private DataThreeContract.Presenter presenter;
    /**
     * Built in setData with this activity as its view; every lesson-page request goes through it
     * with classId, pageIndex and pageSize.
     */
    private ClassBatchBookingPresenter batchBookingPresenter;
    private Dialog progressDialog;
    /**
     * Class list from the last successful showDataInfo; popIndex refers to positions in this list.
     */
    ArrayList<ClassBatchBookPopBean.DataBean> popDataList;
    private ClassBatchBookingAdapter bookingAdapter;

    private String token, userId;
    /**
     * classId is the class whose lessons are shown and submitted, and 0 means none is chosen yet.
     * popIndex is that class's position in popDataList.
     */
    private int classId, popIndex;
    /**
     * One-based page to request next; it is reset to 1 on refresh and on class change, and raised
     * by load-more.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size of every lesson request.
     */
    private int pageSize = 500;

    /**
     * Mirrors the select-all icon: flipped by the toggle, and cleared on refresh, on class change
     * and when a later page is appended.
     */
    private boolean isCheckAll;
    /**
     * Sum of getCostLesson over the rows counted as bookable, meaning rows that neither conflict
     * in time nor are already ordered. CostLessonCount below is how many such rows there are.
     */
    private int CostLesson;
    private int CostLessonCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_batch_booking;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        ButterKnife.bind(this);

        // Token and user id default to empty strings when not stored; they become the Access-Token
        // and Access-Value headers.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        // A missing extra gives 0, which makes showDataInfo fall back to the first class in the
        // list.
        classId = getIntent().getIntExtra("classId", 0);

        progressDialog = ProgressDialogUtil.createGray(this, "加载中...");
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("批量预约");
        // Submit stays disabled until a lesson page yields at least one bookable row.
        cbbSubmit.setEnabled(false);
        batchBookingPresenter = new ClassBatchBookingPresenter(this, this);
        // Starts loading the class list; the result comes back in showDataInfo.
        presenter.start("");
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows arrive in showTwoDataInfo.
        bookingAdapter = new ClassBatchBookingAdapter(R.layout.item_class_batch_booking, null, this);
        recyclerView.setAdapter(bookingAdapter);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        bookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        bookingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before it is requested; showTwoDataInfo compares the new
                // value with the computed page count to decide whether to append rows or end
                // load-more.
                pageIndex++;
                batchBookingPresenter.GetGrammarCourseOrderList(ParameterMap.GetGrammarCourseOrderList(classId + "",
                        pageIndex + "", pageSize + ""));
            }
        });
    }

    /**
     * Shows the spinner, then after two seconds reloads page one, clearing selection state and
     * totals before the request so the screen starts unselected.
     */
    private void refreshData() {
        swipeRefresh.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the refresh indicator was turned off during the delay, nothing is reloaded.
                if (swipeRefresh.isRefreshing()) {
                    pageIndex = 1;
                    isCheckAll = false;
                    CostLesson = 0;
                    CostLessonCount = 0;
                    cbbSubmit.setEnabled(false);
                    cbbSubmit.setBackgroundResource(R.drawable.ced0d3_bg_grey);
                    cbbCheckAllImg.setBackgroundResource(R.mipmap.unselect);
                    cbbRemark.setVisibility(View.INVISIBLE);
                    batchBookingPresenter.GetGrammarCourseOrderList(ParameterMap.GetGrammarCourseOrderList(classId + "",
                            pageIndex + "", pageSize + ""));

                    // The spinner is hidden as soon as the request is sent, not when the page
                    // arrives.
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, 2000);
    }

    @OnClick({R.id.iv_left, R.id.cbb_title_linear, R.id.cbb_submit, R.id.cbb_check_all_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.cbb_title_linear:
                break;
            case R.id.cbb_submit:
                commitOne();
                break;
            case R.id.cbb_check_all_linear:
                // Select-all works on the rows the adapter holds now, across all loaded pages.
                List<ClassBatchBookListBean.DataBean.DataListBean> data = bookingAdapter.getData();
                // Unchecking clears every non-conflicting row; conflicting rows keep their checked
                // flag as it was.
                if (isCheckAll) {
                    cbbCheckAllImg.setBackgroundResource(R.mipmap.unselect);
                    isCheckAll = false;

                    CostLesson = 0;
                    CostLessonCount = 0;
                    for (int i = 0; i < data.size(); i++) {
                        ClassBatchBookListBean.DataBean.DataListBean dataListBean = data.get(i);
                        if (dataListBean.getIsTimeConflict() != 1) {
                            dataListBean.setChecked(false);
                        }
                    }
                    bookingAdapter.notifyDataSetChanged();
                    cbbSubmit.setEnabled(false);
                    cbbSubmit.setBackgroundResource(R.drawable.ced0d3_bg_grey);
                    cbbRemark.setVisibility(View.INVISIBLE);
                } else {
                    CostLesson = 0;
                    CostLessonCount = 0;
                    // Checking marks only rows that neither conflict nor are already ordered, and
                    // totals them. Example: costs 2, 3 and 4, where the 3 row conflicts, give
                    // CostLessonCount 2 and CostLesson 6.
                    for (int i = 0; i < data.size(); i++) {
                        ClassBatchBookListBean.DataBean.DataListBean dataListBean = data.get(i);
                        if (dataListBean.getIsTimeConflict() != 1 && dataListBean.getIsOrder() != 1) {
                            dataListBean.setChecked(true);
                            CostLesson += data.get(i).getCostLesson();
                            CostLessonCount++;
                        }
                    }
                    bookingAdapter.notifyDataSetChanged();
                    // If no row qualified, the toggle stays off and the submit button is left as
                    // it was; only a toast is shown.
                    if (CostLessonCount > 0) {
                        cbbCheckAllImg.setBackgroundResource(R.mipmap.class_selected);
                        isCheckAll = true;
                        cbbSubmit.setEnabled(true);
                        cbbSubmit.setBackgroundResource(R.drawable.fd5656_bg_red);
                        cbbRemark.setVisibility(View.VISIBLE);
                        cbbRemark.setText(Html.fromHtml("选中" + CostLessonCount + "节，扣除<font color='#FD5656'>" + CostLesson
                                + "学点</font>"));
                    } else {
                        Toasty.normal(this, "没有可预约课程").show();
                    }

                }
                break;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (!isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Only a dialog that is showing is dismissed, and never after the activity is destroyed.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showDataInfo(ClassBatchBookPopBean classBatchBookPopBean) {
        if (classBatchBookPopBean != null) {
            if (classBatchBookPopBean.getStatus() == 1) {
                List<ClassBatchBookPopBean.DataBean> typeList = classBatchBookPopBean.getData();
                if (typeList != null && typeList.size() > 0) {
                    // The cast requires the returned list to be an ArrayList.
                    popDataList = (ArrayList<ClassBatchBookPopBean.DataBean>) typeList;
                    if (classId == 0) {
                        cbbTitleText.setText(typeList.get(0).getClassName());
                        popIndex = 0;
                        classId = typeList.get(0).getId();
                        batchBookingPresenter.GetGrammarCourseOrderList(ParameterMap.GetGrammarCourseOrderList(classId + "",
                                pageIndex + "", pageSize + ""));
                    } else {
                        for (int i = 0; i < popDataList.size(); i++) {
                            if (classId == popDataList.get(i).getId()) {
                                cbbTitleText.setText(typeList.get(i).getClassName());
                                popIndex = i;
                                classId = typeList.get(i).getId();
                                batchBookingPresenter.GetGrammarCourseOrderList(ParameterMap.GetGrammarCourseOrderList(classId + "",
                                        pageIndex + "", pageSize + ""));
                                // Returning here means the fallback refresh below runs only when
                                // no entry matched.
                                return;
                            }
                        }
                        refreshData();
                    }

                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(ClassBatchBookListBean classBatchBookListBean) {
        if (classBatchBookListBean != null) {
            if (classBatchBookListBean.getStatus() == 1) {
                ClassBatchBookListBean.DataBean data = classBatchBookListBean.getData();
                int totolCount = data.getTotolCount();
                List<ClassBatchBookListBean.DataBean.DataListBean> dataList = data.getDataList();
                if (totolCount > 0) {
                    noDataLinear.setVisibility(View.GONE);
                    classDataRelative.setVisibility(View.VISIBLE);
                    // Page count assumes 10 rows per page: 9 rows give 1 page, 20 give 2, and 25
                    // give 3.
                    int TotalPage = ((totolCount + 9) / 10);
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Page one replaces the adapter contents. With one page in total,
                            // load-more is ended, and it is disabled outright when fewer than 10
                            // rows came back.
                            if (pageIndex == 1) {
                                bookingAdapter.setNewData(dataList);
                                if (TotalPage == 1) {
                                    bookingAdapter.loadMoreEnd();
                                    if (dataList.size() < 10) {
                                        bookingAdapter.setEnableLoadMore(false);
                                    }
                                } else {
                                    bookingAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages within range are appended and also turn the
                                // select-all toggle off. Example: totolCount 25 gives TotalPage 3,
                                // so page 3 is appended and page 4 ends load-more.
                                if (pageIndex <= TotalPage) {
                                    cbbCheckAllImg.setBackgroundResource(R.mipmap.unselect);
                                    isCheckAll = false;
                                    bookingAdapter.addData(dataList);
                                    bookingAdapter.loadMoreComplete();
                                } else {
                                    bookingAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty row list ends load-more.
                            bookingAdapter.loadMoreEnd();
                        }
                    } else {
                        // A missing row list ends load-more the same way.
                        bookingAdapter.loadMoreEnd();
                    }
                } else {
                    // A zero total swaps in the empty-state layout; the adapter rows are left as
                    // they were.
                    noDataLinear.setVisibility(View.VISIBLE);
                    classDataRelative.setVisibility(View.GONE);
                }

                // Totals are recomputed from scratch over every row the adapter holds, checked or
                // not, counting rows that neither conflict nor are already ordered. The remark
                // then shows the count and summed cost, and submit is enabled when the count is
                // above zero.
                CostLesson = 0;
                CostLessonCount = 0;
                for (int i = 0; i < bookingAdapter.getData().size(); i++) {
                    ClassBatchBookListBean.DataBean.DataListBean dataListBean = bookingAdapter.getData().get(i);
                    if (dataListBean.getIsTimeConflict() != 1 && dataListBean.getIsOrder() != 1) {
                        CostLesson += bookingAdapter.getData().get(i).getCostLesson();
                        CostLessonCount++;
                    }
                }
                if (CostLessonCount > 0) {
                    cbbSubmit.setEnabled(true);
                    cbbSubmit.setBackgroundResource(R.drawable.fd5656_bg_red);
                    cbbRemark.setVisibility(View.VISIBLE);
                    cbbRemark.setText(Html.fromHtml("共" + CostLessonCount + "节，扣除<font color='#FD5656'>" + CostLesson
                            + "语法学点</font>"));
                } else {
                    // Shown when no loaded row is bookable; the submit button keeps its previous
                    // state.
                    Toasty.normal(this, "没有可预约课程").show();
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(String Json) {
        if (!TextUtils.isEmpty(Json)) {
            int Status = JsonUtils.getInt(Json, "Status", 0);
            String Msg = JsonUtils.getString(Json, "Msg", "");
            String Data = JsonUtils.getString(Json, "Data", "");
            int Reserve = JsonUtils.getInt(Data, "Reserve", 0);
            int ClassHour = JsonUtils.getInt(Data, "ClassHour", 0);
            if (Status == 1) {
                new XPopup.Builder(this)
                        .autoOpenSoftInput(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new ClassBatchBookPopup(this, ClassHour, Reserve,
                                new ClassBatchBookPopup.OnclickInterface() {
                                    @Override
                                    public void onClick(int type) {
                                        finish();
                                    }
                                }))
                        .show();
            } else {
                Toasty.normal(this, Msg).show();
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
    public void itemSelected(int position, String typeName, int classId) {
        cbbTitleText.setText(typeName);
        this.classId = classId;
        popIndex = position;
        pageIndex = 1;
        batchBookingPresenter.GetGrammarCourseOrderList(ParameterMap.GetGrammarCourseOrderList(classId + "",
                pageIndex + "", pageSize + ""));

        isCheckAll = false;
        CostLesson = 0;
        CostLessonCount = 0;
        cbbSubmit.setEnabled(false);
        cbbSubmit.setBackgroundResource(R.drawable.ced0d3_bg_grey);
        cbbCheckAllImg.setBackgroundResource(R.mipmap.unselect);
        cbbRemark.setVisibility(View.INVISIBLE);
    }


    /**
     * 参数校验接口
     */
    public void commitOne() {
        // Posts the current classId to the check endpoint with the auth headers; the reply decides
        // whether booking goes straight on or asks the user first.
        showLoading();
        OkGo.<ClassOneBean>post(UrlUtil.addGrammarCourseOne)
                .headers("Access-Token", loadUserToken())
                .headers("Access-Value", loadId())
                .upJson(ParameterMap.getClassIdJaon(String.valueOf(classId)))
                .execute(new JsonCallback<ClassOneBean>() {
                    @Override
                    public void onSuccess(Response<ClassOneBean> response) {
                        // Handling, including dismissal of the loading dialog, happens only when a
                        // response object arrives.
                        if (response != null) {
                            ClassOneBean body = response.body();
                            if (body.getStatus() == 1) {
                                // When isIsEnough is true, the filter list from this reply is
                                // wrapped with classId and false into the JSON body for commitTwo.
                                if (body.getData().isIsEnough()) {
                                    ClassUploadBean classUploadBean = new ClassUploadBean(String.valueOf(classId), false,
                                            body.getData().getFilterList());
                                    String s = new Gson().toJson(classUploadBean);
                                    commitTwo(s);
                                    return;
                                } else {
                                    // Otherwise a popup that cannot be dismissed asks first. Its
                                    // callback builds the same body and proceeds to commitTwo
                                    // whatever type it reports.
                                    new XPopup.Builder(ClassBatchBookingActivity.this)
                                            .autoOpenSoftInput(false)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(new ClassNopointPopup(ClassBatchBookingActivity.this,
                                                    new OnclickCallBack() {
                                                        @Override
                                                        public void onClick(int type) {
                                                            ClassUploadBean classUploadBean = new ClassUploadBean(String.valueOf(classId),
                                                                    false,
                                                                    body.getData().getFilterList());
                                                            String s = new Gson().toJson(classUploadBean);
                                                            commitTwo(s);
                                                        }
                                                    }))
                                            .show();
                                }
                            } else {
                                Toasty.normal(ClassBatchBookingActivity.this, body.getMsg()).show();
                            }
                            // Reached only when a response object exists and commitTwo was not
                            // called at once (that call ends the loading dialog itself).
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<ClassOneBean> response) {
                        // super.onError runs first, then the dialog is released.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }

    /**
     * 最终提交接口
     */
    public void commitTwo(String classJson) {
        // Posts the JSON body built in commitOne as the final booking, with an explicit JSON
        // content-type header.
        showLoading();
        OkGo.<ClassTwoBean>post(UrlUtil.addGrammarCourseTwo)
                .headers("Access-Token", loadUserToken())
                .headers("Access-Value", loadId())
                .headers("Content-Type", "application/json")
                .upJson(classJson)
                .execute(new JsonCallback<ClassTwoBean>() {
                    @Override
                    public void onSuccess(Response<ClassTwoBean> response) {
                        if (response != null) {
                            ClassTwoBean body = response.body();
                            if (body.getStatus() == 1) {
                                // On success a FinishClassEvent(true) goes to the default EventBus
                                // for any subscribers before this screen closes.
                                FinishClassEvent finishClassEvent = new FinishClassEvent(true);
                                EventBus.getDefault().post(finishClassEvent);
                                Toasty.normal(ClassBatchBookingActivity.this, "班级加入成功").show();
                                finish();
                            } else {
                                Toasty.normal(ClassBatchBookingActivity.this, body.getMsg()).show();
                            }
                            // This still runs after finish(), because finish() does not destroy
                            // the activity immediately.
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<ClassTwoBean> response) {
                        super.onError(response);
                        // A failure shows the response's own message as a toast.
                        Toasty.normal(ClassBatchBookingActivity.this, response.message()).show();
                        dismissLoading();
                    }
                });
    }
}

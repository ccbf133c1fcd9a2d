/*
 * Shows one class's timetable: a header built from the class bean passed in the intent sits above
 * a paged list of course rows that the presenter loads. Every page request goes through
 * presenter.start with classId, pageIndex and pageSize. showDataInfo merges each reply into the
 * adapter, so pageIndex is the shared state that decides between replacing and appending rows.
 * Joining and signing out run through confirmation popups and tablePresenter, and replies reaching
 * showThreeDataInfo and showFourDataInfo swap the header buttons and reload page 1. Tapping a row
 * first verifies a playback purchase over OkGo, which may then lead to a purchase and a reload.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.adapter.ClassTimeTableAdapter;
import com.caldevia.JapanVillage.adapter.ClassTimeTableItemsAdapter;
import com.caldevia.JapanVillage.bean.ClassTimeTableListBean;
import com.caldevia.JapanVillage.bean.MyClassListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.events.FinishClassEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ClassTimeTablePresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.Logger;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BuyPlaybackGrammarCoursePopup;
import com.caldevia.JapanVillage.view.ClassTimeTablePopup;
import com.caldevia.JapanVillage.view.popup.newclass.VersionTipPop;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the four-result view contract: showDataInfo takes the parsed course page, and the
 * other three take raw JSON strings that are read with JsonUtils. It also handles header button
 * clicks and ItemClickInterfaces row callbacks, whose position indexes timeTableAdapter's data.
 */
public class ClassTimeTableActivity extends BasicActivity implements DataFourContract.View<ClassTimeTableListBean, String, String, String>, View.OnClickListener, ItemClickInterfaces {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ctt_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ctt_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_batch_scheduling_linear)
    LinearLayout topBatchSchedulingLinear;
    /**
     * Assigned only in setPresenter, and every page load calls start on it, so it must be set
     * before setData runs.
     */
    private DataFourContract.Presenter presenter;
    /**
     * 1-based page of the latest request. Load-more increments it, every full reload resets it to
     * 1, and showDataInfo reads it to choose between replacing and appending rows.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page, and also the divisor when showDataInfo rounds the total up to a
     * page count.
     */
    private int pageSize = 10;
    private Dialog progressDialog;
    private ClassTimeTableAdapter timeTableAdapter;
    private String token;
    private String userId;
    /**
     * 0 shows the join button and 1 shows the sign-out button. It comes from the intent and is set
     * to 1 by FinishClassEvent.
     */
    private int isJoin;
    private ClassTimeTablePresenter tablePresenter;
    private View class_header;
    private LinearLayout header_batch_scheduling_linear;
    private TextView ctt_header_title;
    private RecyclerView ctth_recyclerView;
    private TextView ctt_header_class_name;
    private TextView ctt_header_class_hour;
    private TextView ctt_header_difficulty;
    private TextView ctt_header_date;
    private ImageView ctt_header_label_img;
    private LinearLayout ctt_header_out_class;
    private LinearLayout ctt_header_join_class;
    /**
     * Copied from dataBean in getView and sent as a string in every request this class builds.
     */
    private int classId;
    private MyClassListBean.DataBean.ClassListBean dataBean;
    private LinearLayout ctth_batch_scheduling_linear;
    private ClassTimeTableItemsAdapter headerAdapter;
    private LinearLayout header_linear;
    private LinearLayout no_class_data_linear;
    private int tempY = 0;
    private int headerHeight = 0;
    /**
     * Latest popup opened by popShow. The isShow guards check it so that a second join or sign-out
     * popup is not stacked over a visible one.
     */
    private BasePopupView popBuilder;
    /**
     * Latest popup opened by BuyPop, guarded the same way before a row tap opens another.
     */
    private BasePopupView payPop;
    private boolean showUpdatePop = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_time_table;
    }

    @Override
    protected void getView() {
        // Registration here is paired with the unregister in onDestroy, so FinishClassEvent
        // reaches the activity for its whole lifetime.
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);
        // Token and user id are read once. Every later request header and loadUserToken/loadId use
        // these cached values.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        Intent intent = getIntent();
        // The "dataBean" extra is required: if it is absent, getId on the next line throws a
        // NullPointerException.
        dataBean = (MyClassListBean.DataBean.ClassListBean) intent.getSerializableExtra("dataBean");
        classId = dataBean.getId();
        // A missing "isJoin" extra defaults to 0, which shows the join button.
        isJoin = intent.getIntExtra("isJoin", 0);
        progressDialog = ProgressDialogUtil.createGray(this, "请求中...");

        showUpdatePop = dataBean.isShowAppointment();

        if (showUpdatePop) {
            // Back and outside taps are disabled, so the popup closes only through its own
            // buttons, which report a state to the callback.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(false)
                    .asCustom(new VersionTipPop(this, dataBean.PopDate, new OnclickCallBack() {
                        @Override
                        public void onClick(int state) {
                            // State 1 opens batch booking for this class. Any other state opens
                            // the sign-out confirmation (type 3), unless a class popup is already
                            // visible.
                            if (state == 1) {
                                Intent batchIntent = new Intent(ClassTimeTableActivity.this, ClassBatchBookingActivity.class);
                                batchIntent.putExtra("classId", classId);
                                startActivity(batchIntent);
                            } else {
                                if (popBuilder != null && popBuilder.isShow()) return;
                                popShow(3, 0);
                            }
                        }
                    })).show();
        }

    }

    @Override
    protected void setListener() {
        // The header is inflated without a parent and then added as the adapter's header view, so
        // it scrolls together with the course rows.
        class_header = View.inflate(this, R.layout.class_time_table_header, null);
        header_linear = class_header.findViewById(R.id.header_linear);
        ctth_batch_scheduling_linear = class_header.findViewById(R.id.ctth_batch_scheduling_linear);
        ctt_header_title = class_header.findViewById(R.id.ctt_header_title);
        ctt_header_class_name = class_header.findViewById(R.id.ctt_header_class_name);
        ctt_header_class_hour = class_header.findViewById(R.id.ctt_header_class_hour);
        ctt_header_difficulty = class_header.findViewById(R.id.ctt_header_difficulty);
        ctt_header_date = class_header.findViewById(R.id.ctt_header_date);
        ctt_header_label_img = class_header.findViewById(R.id.ctt_header_label_img);
        ctt_header_out_class = class_header.findViewById(R.id.ctt_header_out_class);
        ctt_header_join_class = class_header.findViewById(R.id.ctt_header_join_class);
        ctth_recyclerView = class_header.findViewById(R.id.ctth_recyclerView);
        ctth_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts with no data. setData fills it with the teacher list when that list is non-empty.
        headerAdapter = new ClassTimeTableItemsAdapter(R.layout.calss_time_items_teacher, null, ClassTimeTableActivity.this);
        ctth_recyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives the raw BaseQuickAdapter, and
                // position indexes headerAdapter's data.
                MyClassListBean.DataBean.ClassListBean.TeacherListBean bean = (MyClassListBean.DataBean.ClassListBean.TeacherListBean) headerAdapter.getData().get(position);
                Intent intent = new Intent(ClassTimeTableActivity.this, ExcellentTeacherDetailActivity.class);
                // The teacher ID is passed to the detail screen as a string under the key "id".
                intent.putExtra("id", "" + bean.getID());// 导师id
                startActivity(intent);
            }
        });
        no_class_data_linear = class_header.findViewById(R.id.no_class_data_linear);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        timeTableAdapter = new ClassTimeTableAdapter(R.layout.item_class_time_table, null, this, this);
        recyclerView.setAdapter(timeTableAdapter);
        timeTableAdapter.addHeaderView(class_header);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        timeTableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms and reloads only if the spinner is still showing. The spinner is
                // then stopped as soon as the request is issued, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);

            }
        });

        timeTableAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so after the first page the next request asks for
                // page 2.
                pageIndex++;
                presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
            }
        });

        header_linear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a one-shot measurement taken at the first
                // layout pass.
                header_linear.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getHeight is in pixels, so a 500 px header gives headerHeight 390.
                headerHeight = header_linear.getHeight() - 110;
            }
        });

        // Values other than 0 and 1 leave both buttons at their layout visibility.
        switch (isJoin) {
            case 0:
                ctt_header_out_class.setVisibility(View.GONE);
                ctt_header_join_class.setVisibility(View.VISIBLE);
                break;
            case 1:
                ctt_header_out_class.setVisibility(View.VISIBLE);
                ctt_header_join_class.setVisibility(View.GONE);
                break;
        }

        ctth_batch_scheduling_linear.setOnClickListener(this);
        ctt_header_out_class.setOnClickListener(this);
        ctt_header_join_class.setOnClickListener(this);
        topBatchSchedulingLinear.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("班级课表");
        // tablePresenter is built before the first request. presenter itself must already have
        // come through setPresenter, because start is called on it on the next line.
        tablePresenter = new ClassTimeTablePresenter(ClassTimeTableActivity.this, this);
        // The initial request uses the starting pageIndex of 1, so the reply replaces the
        // adapter's data.
        presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
        ctt_header_title.setText(dataBean.getClassName());
        String editionTypeStr = dataBean.getEditionTypeStr();
        ctt_header_class_name.setText(editionTypeStr);
        ctt_header_class_hour.setText(dataBean.getNum() + "学点");
        ctt_header_difficulty.setText(dataBean.getClassTypeStr());
        ctt_header_date.setText(dataBean.getStartDateStr() + "至" + dataBean.getEndDateStr());
        // States 1 to 3 each pick a label image. Any other state sets no background here.
        switch (dataBean.getClassState()) {
            case 1:
                ctt_header_label_img.setBackgroundResource(R.mipmap.opening2);
                break;
            case 2:
                ctt_header_label_img.setBackgroundResource(R.mipmap.opening);
                break;
            case 3:
                ctt_header_label_img.setBackgroundResource(R.mipmap.opening3);
                break;
        }

        List<MyClassListBean.DataBean.ClassListBean.TeacherListBean> teacherList = dataBean.getTeacherList();
        // A null or empty teacher list leaves the horizontal strip with no items.
        if (teacherList != null && teacherList.size() > 0) {
            headerAdapter.setNewData(teacherList);
        }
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

        // Dismisses only while showing, so extra dismissLoading calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showDataInfo(ClassTimeTableListBean classTimeTableListBean) {
        // Only a status-1 reply with non-null data is processed. Anything else leaves the list and
        // the load-more state unchanged.
        if (classTimeTableListBean != null) {
            if (classTimeTableListBean.getStatus() == 1) {
                ClassTimeTableListBean.DataBean data = classTimeTableListBean.getData();
                if (data != null) {
                    int totolCount = data.getTotolCount();// 总条数
                    List<ClassTimeTableListBean.DataBean.DataListBean> dataList = data.getDataList();
                    // A page-1 response with no rows empties the list. With a total of 0 nothing
                    // else is changed apart from the count below.
                    if (pageIndex == 1 && (dataList == null || dataList.isEmpty())) {
                        timeTableAdapter.setNewData(null);
                    }
                    if (totolCount > 0) {

                        // 计算总页数
                        int pageCount = (totolCount + pageSize - 1) / pageSize;

                        // The page count is rounded up. For example, 25 items at pageSize 10 give
                        // 3 pages, and 20 items give 2.
                        if (dataList != null) {
                            if (dataList.size() > 0) {
                                // Worked case: a total of 25 with 10 rows on page 1 gives
                                // pageCount 3, so loadMoreComplete lets scrolling request page 2.
                                if (pageIndex == 1) {
                                    timeTableAdapter.setNewData(dataList);
                                    if (pageCount == 1) {
                                        timeTableAdapter.loadMoreEnd();
                                        // A total of 7 with 7 rows gives pageCount 1, and because
                                        // 7 is below 10, load-more is also disabled. A total of 10
                                        // with 10 rows ends load-more but leaves it enabled.
                                        if (dataList.size() < pageSize) {
                                            timeTableAdapter.setEnableLoadMore(false);
                                        }
                                    } else {
                                        timeTableAdapter.loadMoreComplete();
                                    }
                                } else {

                                    // Pages past the computed count are dropped. With a total of
                                    // 25, a reply for page 4 fails 4 <= 3 and only ends loading.
                                    if (pageIndex <= pageCount) {
                                        timeTableAdapter.addData(dataList);
                                        timeTableAdapter.loadMoreComplete();// 加载完当前页
                                    } else {
                                        timeTableAdapter.loadMoreEnd();// 没有数据
                                    }

                                }
                            } else {
                                timeTableAdapter.loadMoreEnd();// 没有数据
                            }
                        } else {
                            timeTableAdapter.loadMoreEnd();// 没有数据
                        }
                    }

                    // Called for every status-1 reply that has data, including a total of 0, so
                    // the adapter's count follows the server's total.
                    timeTableAdapter.count(totolCount);

                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            // "Data" defaults to 0 when missing and becomes the howMuch argument of the type-1
            // class popup.
            int dataInt = JsonUtils.getInt(jsonData, "Data", 0);
            if (popBuilder != null && popBuilder.isShow()) return;
            popShow(1, dataInt);
        }
    }

    @Override
    public void showThreeDataInfo(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            int status = JsonUtils.getInt(jsonData, "Status", 0);
            String msg = JsonUtils.getString(jsonData, "Msg", "");
            // On success the header matches the isJoin 1 layout, and page 1 is reloaded before
            // popup type 2 opens. That popup call has no isShow guard.
            if (status == 1) {
                ctt_header_out_class.setVisibility(View.VISIBLE);
                ctt_header_join_class.setVisibility(View.GONE);
                pageIndex = 1;
                presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
                popShow(2, 0);
            } else {
                // On failure the server's "Msg" is shown, or an empty toast if the field is
                // missing.
                Toasty.normal(ClassTimeTableActivity.this, msg).show();
            }
        }
    }

    @Override
    public void showFourDataInfo(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            int status = JsonUtils.getInt(jsonData, "Status", 0);
            String msg = JsonUtils.getString(jsonData, "Msg", "");
            // On success the header returns to the join layout and page 1 is reloaded. Both
            // outcomes show the server's message.
            if (status == 1) {
                ctt_header_out_class.setVisibility(View.GONE);
                ctt_header_join_class.setVisibility(View.VISIBLE);
                pageIndex = 1;
                presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
                Toasty.normal(ClassTimeTableActivity.this, msg).show();
            } else {
                Toasty.normal(ClassTimeTableActivity.this, msg).show();
            }
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the value cached in getView, not a fresh read from SharedPreferences.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two header buttons have cases here. Other views routed to this listener match
        // no case.
        switch (v.getId()) {
            case R.id.ctt_header_out_class:
                // The guard keeps a second sign-out confirmation from opening over a class popup
                // that is already showing.
                if (popBuilder != null && popBuilder.isShow()) return;
                popShow(3, 0);
                break;
            case R.id.ctt_header_join_class:
                Intent intent = new Intent(ClassTimeTableActivity.this, ClassBatchBookingActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
        }

    }

    /**
     * Each call replaces popBuilder. The popup's callback state 1 asks tablePresenter to add the
     * student, state 3 asks it to sign the student out, and other states do nothing.
     */
    void popShow(int type, int howMuch) {
        popBuilder = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new ClassTimeTablePopup(this, type, howMuch, new ClassTimeTablePopup.OnclickInterface() {
                    @Override
                    public void onClick(int state) {
                        switch (state) {
                            case 1:
                                tablePresenter.AddGrammarClassStudent(ParameterMap.AddGrammarClassStudent("" + classId));
                                break;
                            case 3:
                                tablePresenter.SignOutGrammarClassStudent(ParameterMap.SignOutGrammarClassStudent("" + classId));
                                break;
                        }
                    }
                }));
        popBuilder.show();
    }

    @Override
    public void itemClickInterfaces(int position, int state, BaseViewHolder helper) {
        // Title, cost and ids are read now and captured by the callback below, so the purchase
        // body reflects the row as it was when tapped.
        ClassTimeTableListBean.DataBean.DataListBean bean = (ClassTimeTableListBean.DataBean.DataListBean) timeTableAdapter.getData().get(position);
        String title = bean.getTitle();
        double buyPlaybackCostLesson = bean.getBuyPlaybackCostLesson();
        int courseWareId = bean.getCourseWareId();
        int gramCourseArrId = bean.getGramCourseArrId();
        Logger.d("debug", "班级课表----》" + bean.getTitle());
        // The verification request carries the cached token and user id as Access-Token and
        // Access-Value headers, with the course arrangement and courseware ids as its JSON body.
        OkGo.<String>post(UrlUtil.BuyPlaybackGraCouVerif)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(ParameterMap.BuyPlaybackGraCouVerif("" + gramCourseArrId, "" + courseWareId))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            // A missing "Data" field counts as 0.
                            int cardNum = JsonUtils.getInt(response.body(), "Data", 0);
                            // Worked case: Data 12 passes 12 >= 10 and opens state 3 with only the
                            // count. Data 4 opens state 1 with the title, cost, count and a ready
                            // purchase body.
                            if (cardNum >= 10) {
                                if (payPop != null && payPop.isShow()) return;
                                BuyPop(3, "", "", "" + cardNum, "");
                            } else {
                                if (payPop != null && payPop.isShow()) return;
                                // The purchase body is built here but posted only if the user
                                // confirms in the state-1 popup.
                                BuyPop(1, title, "" + buyPlaybackCostLesson, "" + cardNum, ParameterMap.BuyPlaybackGrammarCourse("" + gramCourseArrId, "" + courseWareId));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are left to JsonCallback's default handling, and no popup opens.
                        super.onError(response);
                    }
                });
    }

    /**
     * The state selects the popup's content. jsonObject is captured by the callback, and only
     * callback state 1 posts it through BuyPlaybackGrammarCourse.
     */
    private void BuyPop(int state, String gramCourseTitle, String buyPlaybackCostLesson, String cardNum, String jsonObject) {
        payPop = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new BuyPlaybackGrammarCoursePopup(this, state, gramCourseTitle, buyPlaybackCostLesson, cardNum, new BuyPlaybackGrammarCoursePopup.OnclickInterface() {
                    @Override
                    public void onClick(int state) {
                        if (state == 1) {
                            BuyPlaybackGrammarCourse(jsonObject);
                        }
                    }
                }));
        payPop.show();
    }

    private void BuyPlaybackGrammarCourse(String jsonObject) {
        // Posts the body built in itemClickInterfaces, with the same two auth headers as the
        // verification request.
        OkGo.<String>post(UrlUtil.BuyPlaybackGrammarCourse)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(jsonObject)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            int status = JsonUtils.getInt(body, "Status", 0);
                            String msg = JsonUtils.getString(body, "Msg", "");
                            // On success page 1 is reloaded and the state-2 popup opens, replacing
                            // payPop without an isShow guard. Otherwise the server's "Msg" is
                            // toasted.
                            if (status == 1) {
                                pageIndex = 1;
                                presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
                                BuyPop(2, "", "", "", "");
                            } else {
                                Toasty.normal(ClassTimeTableActivity.this, msg).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // up becomes true only in onPause. The first onResume after creation therefore skips this
        // reload and leaves the initial load to setData, while every later return to the screen
        // reloads page 1.
        if (up) {
            pageIndex = 1;
            presenter.start(ParameterMap.GetGrammarClassCourseList("" + classId, "" + pageIndex, "" + pageSize));
        }
        // Cleared so that a resume without an intervening pause does not reload again.
        up = false;
    }

    /**
     * An instance field, so it is false before the first onResume even though it is declared below
     * that method.
     */
    private boolean up = false;

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishClassEvent(FinishClassEvent event) {
        // Runs on the main thread, so the header views can be changed directly. Any non-null event
        // marks the user as joined and shows the sign-out button.
        if (event != null) {
            isJoin = 1;
            ctt_header_out_class.setVisibility(View.VISIBLE);
            ctt_header_join_class.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getView.
        EventBus.getDefault().unregister(this);
    }
}

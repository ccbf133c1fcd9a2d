/*
 * Shows a searchable, paged grid of courseware filtered by level, type, type tag and title. Each
 * filter lives in a string field. Any change to a filter updates its field, sets pageIndex back to
 * 1 and calls refreshData, which sends every filter to the presenter. Results come back through
 * three view callbacks: showDataInfo for list pages, showTwoDataInfo for levels and
 * showThreeDataInfo for types. setData asks for levels and types, and each of those callbacks
 * starts the page-1 list load only when the other's list has already arrived.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.JapanVillage.TagLayout.OnTagSelectListener;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.KeQianYuXiActivity;
import com.caldevia.JapanVillage.adapter.CoursewareCenterAdapter;
import com.caldevia.JapanVillage.adapter.classcenter.CourseFlowAdapter;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterListBean;
import com.caldevia.JapanVillage.bean.coursecenter.CouseClassifyBean;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.CoursewareCenterPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.AllCategoryPopupView;
import com.caldevia.JapanVillage.view.AllGradePopupView;
import com.caldevia.JapanVillage.view.classpop.AllClassifyPopupView;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 课件中心
 */
public class CoursewareCenterActivity extends BasicActivity implements DataThreeContract.View<KeJianCenterListBean, KeJianCenterLevelListBean, KejianTypeBean>, View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coursewarecenter;
    }

    private RadioButton rb_grade, rb_category, rb_classify;
    private TextView tv_title;
    private ImageView iv_left, iv_right;
    private EditText et_search;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private CoursewareCenterAdapter coursewareCenterAdapter;
    private CoursewareCenterPresenter coursewareCenterPresenter;
    private DataThreeContract.Presenter presenter;
    private LinearLayout ll_search;
    private TextView tv_right;
    private Dialog progressDialog;
    /**
     * The checked index of each popup is kept here and passed to setCheckedPosition, so reopening
     * a popup shows the last choice as checked.
     */
    private int adapterPosition;
    private int categoryPosition;
    private int classifyPosition;
    private AllGradePopupView allGradePopupView;
    private AllCategoryPopupView allCategoryPopupView;
    private AllClassifyPopupView allClassifyPopupView;
    private FrameLayout fl_nodata;

    /**
     * These lists stay null until the presenter callbacks fill them, and the level and type
     * callbacks check them for null to know whether the other request has finished.
     */
    private List<KeJianCenterLevelListBean.DataBean> levelList;
    private List<KejianTypeBean.DataBean> typeList;
    private List<CouseClassifyBean.DataBean.DataListBean> classifyList;

    /**
     * pageIndex is 1-based. Filter changes set it to 1 and load-more increments it, and
     * showDataInfo reads it to decide whether to replace or append the adapter data.
     */
    private int pageIndex = 1;
    private int pageSize = 12;
    /**
     * The filters are sent as strings. These defaults apply only until the level and type
     * callbacks overwrite Level and CourseTypeId with their first entries.
     */
    private String CourseTypeId = "0";//课件类型
    private String Level = "-1";//难度
    private String CategoryId = "0";//课件分类
    private String Title = "";//课件标题

    /**
     * These are read once in getView and handed to the presenter through loadUserToken and loadId.
     */
    private String token;//登录者token
    private String userId;//登录者id

    @Override
    protected void getView() {
        // Both values default to an empty string when nothing is stored under the key.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("课件中心");
        rb_grade = findViewById(R.id.rb_grade);
        rb_category = findViewById(R.id.rb_category);
        rb_classify = findViewById(R.id.rb_classify);
        iv_left = findViewById(R.id.iv_left);
        tag_flow = findViewById(R.id.tag_flow);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        iv_right = findViewById(R.id.iv_right);
        ll_search = findViewById(R.id.ll_search);
        tv_right = findViewById(R.id.tv_right);
        et_search = findViewById(R.id.et_search);
        fl_nodata = findViewById(R.id.fl_nodata);

        // One dialog instance is shared by showLoading, dismissLoading and the grade popup's click
        // handler.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        mPingJiaShiWangTagAdapter = new CourseFlowAdapter(CoursewareCenterActivity.this);
        // single-choice tag mode
        tag_flow.setTagCheckedMode(1);
        tag_flow.setAdapter(mPingJiaShiWangTagAdapter);
        // This marks the first tag as selected so the flow starts with a visible choice.
        mPingJiaShiWangTagAdapter.isSelectedPosition(0);
        // Tag indexes are relative to the tag list of the type at tagPosition, so tagPosition must
        // match the list most recently given to the tag adapter. An empty selectedList, as when a
        // tag is deselected, leaves CategoryId unchanged and does not reload.
        tag_flow.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (typeList != null && typeList.size() > 0) {
                    if (selectedList.size() > 0) {
                        pageIndex = 1;
                        // For example, with tagPosition 1 and selectedList [2], CategoryId becomes
                        // the id of the third tag of the second type.
                        CategoryId = (typeList.get(tagPosition).getList().get(selectedList.get(0))).getId() + "";
                        refreshData();
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        rb_grade.setOnClickListener(this);
        rb_category.setOnClickListener(this);
        rb_classify.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The reload runs only after 2000 ms and only if the spinner is still active. The spinner
        // is then cleared right away and does not wait for the response.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            refreshData();
                            swipe_refresh.setRefreshing(false);
                        }

                    }
                }, 2000);
            }
        });
        // With three columns, a page of 12 fills four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        coursewareCenterAdapter = new CoursewareCenterAdapter(R.layout.item_coursewarecenter, null, this);
        recyclerView.setAdapter(coursewareCenterAdapter);
        // Load-more fires when the user scrolls to within 4 items of the end of the list.
        coursewareCenterAdapter.setPreLoadNumber(4);
        coursewareCenterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so showDataInfo checks the new page
                // against the page count.
                pageIndex++;
                refreshData();
            }
        }, recyclerView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box drops the title filter and reloads. Text that is not empty
                // takes effect only through the search action below.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    Title = "";
                    pageIndex = 1;
                    refreshData();
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed. Other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Title = et_search.getText().toString().trim();
                    // On empty input Title is left as "" and no request is made. The keyboard
                    // stays open so the user can keep typing.
                    if (TextUtils.isEmpty(Title)) {
                        Toasty.normal(CoursewareCenterActivity.this, "请输入您想要搜索的课件名称").show();
                        return true;
                    }
                    pageIndex = 1;
                    refreshData();
                    hintKeyBoard();
                    return true;
                }
                return false;
            }
        });
        coursewareCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is passed as an int extra under the key "tiaomuId".
                int tiaomuId = ((KeJianCenterListBean.DataBean.DataListBean) adapter.getData().get(position)).getId();
                Intent intent = new Intent(CoursewareCenterActivity.this, KeQianYuXiActivity.class);
                intent.putExtra("tiaomuId", tiaomuId);
                startActivity(intent);
            }
        });
    }

    /**
     * The query is built from all six current filter fields, so each caller sets pageIndex and its
     * own filter before calling. presenter must already have been set through setPresenter.
     */
    private void refreshData() {
        presenter.start(ParameterMap.getCourseWareListQuery(pageIndex + "", pageSize + "", CourseTypeId, Level, Title, CategoryId));
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The activity is passed as both the context and the view that receives callbacks.
        coursewareCenterPresenter = new CoursewareCenterPresenter(this, this);
        coursewareCenterPresenter.GetUserLevelList("");
        // The level and type replies can arrive in either order. The null checks in their
        // callbacks handle both orders.
        coursewareCenterPresenter.GetAppCourseTypeLis();
        GetCourseClassifyList();
        // The list is requested once both the level and the type callbacks have set Level and
        // CourseTypeId, so it always follows the filters the labels show.
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it was created in getView.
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
    public void showDataInfo(KeJianCenterListBean listBeanDataList) {
        // A null response or null data changes nothing, so the previous list and load-more state
        // remain.
        if (listBeanDataList != null) {
            KeJianCenterListBean.DataBean dataList = listBeanDataList.getData();
            if (dataList != null) {
                List<KeJianCenterListBean.DataBean.DataListBean> listBeanList = dataList.getDataList();
                if (listBeanList != null && listBeanList.size() > 0) {
                    fl_nodata.setVisibility(View.GONE);
                    swipe_refresh.setVisibility(View.VISIBLE);
                    // Integer division makes this the page count. For example, a total of 30 with
                    // pageSize 12 gives (30 + 11) / 12 = 3, and a total of 5 gives 1, so the first
                    // page already ends loading.
                    int listVersiondata = (dataList.getTotolCount() + pageSize - 1) / pageSize;
                    // Page 1 replaces the adapter data, while later pages append. Load-more is
                    // ended as soon as the page count shows nothing more to fetch.
                    if (pageIndex == 1) {
                        coursewareCenterAdapter.setNewData(listBeanList);
                        if (listVersiondata == 1) {
                            coursewareCenterAdapter.loadMoreEnd();
                        } else {
                            coursewareCenterAdapter.loadMoreComplete();
                        }
                    } else {
                        // With a total of 30 there are 3 pages, so a fourth page is not appended
                        // and load-more ends instead.
                        if (pageIndex <= listVersiondata) {
                            coursewareCenterAdapter.addData(listBeanList);
                            coursewareCenterAdapter.loadMoreComplete();
                        } else {
                            coursewareCenterAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // An empty page 1 swaps the list for the no-data view. An empty later page
                    // only ends load-more and keeps the rows already shown.
                    if (pageIndex == 1) {
                        swipe_refresh.setVisibility(View.GONE);
                        fl_nodata.setVisibility(View.VISIBLE);
                    }
                    coursewareCenterAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(KeJianCenterLevelListBean keJianCenterTypeListBean) {
        if (keJianCenterTypeListBean != null) {
            // The first level becomes the active filter and the label. adapterPosition stays 0, so
            // the grade popup opens with that entry checked. The list loads from page 1 once the
            // types are in as well.
            levelList = keJianCenterTypeListBean.getData();
            if (levelList != null && levelList.size() > 0) {
                // Only the first level is applied here. Later choices come from the grade popup.
                KeJianCenterLevelListBean.DataBean dataBean = levelList.get(0);
                if (dataBean != null) {
                    int levelId = dataBean.getLevel();
                    String levelName = dataBean.getCurrentLevel();
                    Level = levelId + "";
                    rb_grade.setText(levelName);
                    if (typeList != null) {
                        pageIndex = 1;
                        refreshData();
                    }
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(KejianTypeBean keJianCenterTypeListBean) {
        if (keJianCenterTypeListBean != null) {
            typeList = keJianCenterTypeListBean.getData();
            if (typeList != null && typeList.size() > 0) {
                // The first type becomes the active filter, and its tags fill the flow layout with
                // tagPosition 0 to match. The list loads from page 1 once the levels are in as well.
                KejianTypeBean.DataBean dataBean = (typeList.get(0));
                CourseTypeId = dataBean.getId() + "";
                String typeName = dataBean.getTitle();
                rb_category.setText(typeName);
                if (levelList != null) {
                    pageIndex = 1;
                    refreshData();
                }
                // When the first type has no tags, the flow is hidden, and the tag adapter is not
                // refilled.
                if (typeList.get(0).getList() != null && typeList.get(0).getList().size() > 0) {
                    tag_flow.setVisibility(View.VISIBLE);
                    tagPosition = 0;
                    mPingJiaShiWangTagAdapter.onlyAddAll(typeList.get(0).getList());
                } else {
                    tag_flow.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showGrade(View v) {
        // A second tap while the popup is open does nothing. Each new opening builds a popup from
        // the current levelList.
        if (allGradePopupView != null && allGradePopupView.isShow()) {
            return;
        }
        allGradePopupView = (AllGradePopupView) new XPopup.Builder(this).atView(v).asCustom(new AllGradePopupView(this, levelList, new AllGradePopupView.OnclickInterface() {
            @Override
            public void onClick(int position, String id, String name) {
                // The dialog is shown directly here, before the reload request is sent.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                // The position is stored so the next popup opens with this level checked. The id
                // becomes the Level filter.
                adapterPosition = position;
                rb_grade.setText(name);
                pageIndex = 1;
                Level = id;
                refreshData();
            }
        }).setCheckedPosition(adapterPosition)).show();
    }

    private void showCategory(View v) {
        if (allCategoryPopupView != null && allCategoryPopupView.isShow()) {
            return;
        }
        allCategoryPopupView = (AllCategoryPopupView) new XPopup.Builder(this).atView(v).asCustom(new AllCategoryPopupView(this, typeList, new AllCategoryPopupView.OnclickInterface() {
            @Override
            public void onClick(int position, String id, String name) {
                categoryPosition = position;
                CourseTypeId = id;
                rb_category.setText(name);
                pageIndex = 1;
                // CategoryId is reset to "0" so a tag from the previous type is not sent with the
                // new type. tagPosition then follows the chosen type so the tag listener reads
                // from the list now shown.
                tagPosition = 0;
                CategoryId = "0";
                // When the chosen type has no tags, the flow is hidden and the list loads with no
                // category filter.
                if (typeList.get(position).getList() != null && typeList.get(position).getList().size() > 0) {
                    tag_flow.setVisibility(View.VISIBLE);
                    tagPosition = position;
                    mPingJiaShiWangTagAdapter.onlyAddAll(typeList.get(position).getList());
                } else {
                    tag_flow.setVisibility(View.GONE);
                }
                refreshData();
            }
        }).setCheckedPosition(categoryPosition)).show();

    }

    private void showClassify(View v) {
        // This follows the same rules as showGrade. The choice sets CategoryId, the same field the
        // tag flow writes, so whichever was chosen last is the one sent.
        if (allClassifyPopupView != null && allClassifyPopupView.isShow()) {
            return;
        }
        allClassifyPopupView = (AllClassifyPopupView) new XPopup.Builder(this).atView(v).asCustom(new AllClassifyPopupView(this, classifyList, new AllClassifyPopupView.OnclickInterface() {
            @Override
            public void onClick(int position, String id, String name) {
                classifyPosition = position;
                CategoryId = id;
                rb_classify.setText(name);
                pageIndex = 1;
                refreshData();
            }
        }).setCheckedPosition(classifyPosition)).show();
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
        // Clicks are routed by view id. The two header icons switch between the title bar and the
        // search bar.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rb_grade:
                showGrade(v);
                break;
            case R.id.rb_category:
                showCategory(v);
                break;
            case R.id.rb_classify:
                showClassify(v);
                break;
            case R.id.iv_right:
                // This opens search mode. The title filter is not applied until the search action
                // is used.
                ll_search.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // Leaving search mode clears the title filter and reloads page 1.
                ll_search.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
                Title = "";
                pageIndex = 1;
                refreshData();
                break;
        }
    }

    /**
     * 课件标签
     */
    private FlowTagLayout tag_flow;
    private CourseFlowAdapter mPingJiaShiWangTagAdapter;
    /**
     * tagPosition is the index in typeList of the type whose tags fill the flow. The tag listener
     * uses it to turn a selected tag index into a CategoryId.
     */
    private int tagPosition = 0;

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        // The keyboard is hidden only when the input method is active and a focused view has a
        // window token. Otherwise there is no window to hide it from.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void GetCourseClassifyList() {
    }
}

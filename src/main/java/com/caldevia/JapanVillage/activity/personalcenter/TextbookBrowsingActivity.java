/*
 * Shows a paged list of textbooks for one course, filtered by level, course type, category and an
 * optional title search, and opens a preview screen when a row is tapped. getView finds the views
 * and wires the tag strip, setListener wires taps, refresh, search and load-more, and setData
 * starts the level, type, category and first list requests. All filters live in shared fields
 * (Level, CourseTypeId, CategoryId, Title, pageIndex); each filter change resets pageIndex to 1
 * and calls refreshData. The presenter reports results back through showDataInfo (list page),
 * showTwoDataInfo (levels) and showThreeDataInfo (types); the category list is fetched directly
 * with OkGo.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.TagLayout.FlowTagLayout;
import com.caldevia.JapanVillage.TagLayout.OnTagSelectListener;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.KeQianYuXiActivity;
import com.caldevia.JapanVillage.adapter.BookBrowsingAdapter;
import com.caldevia.JapanVillage.adapter.classcenter.CourseFlowAdapter;
import com.caldevia.JapanVillage.bean.JiaoCaiLiuLanRightListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.bean.coursecenter.CouseClassifyBean;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.BookBrowsingPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.AllCategoryPopupView;
import com.caldevia.JapanVillage.view.AllGradePopupView;
import com.caldevia.JapanVillage.view.classpop.AllClassifyPopupView;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 教材浏览
 */
public class TextbookBrowsingActivity extends BasicActivity implements DataThreeContract.View<JiaoCaiLiuLanRightListBean, KeJianCenterLevelListBean, KejianTypeBean>, View.OnClickListener {

    /**
     * Shown by showLoading and when a grade is picked, and closed by dismissLoading; both guard
     * against null.
     */
    private Dialog progressDialog;
    /**
     * Set only through setPresenter; refreshData calls start on it, so it must be assigned before
     * the first refreshData in setData.
     */
    private DataThreeContract.Presenter presenter;
    private TextView tv_title;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private RadioButton rb_grade, rb_category, rb_classify;
    private ImageView iv_left, iv_right;
    private BookBrowsingAdapter coursewareCenterAdapter;
    /**
     * Built in setData with this activity as both context and view; it requests the level and type
     * lists whose results come back through showTwoDataInfo and showThreeDataInfo.
     */
    private BookBrowsingPresenter coursewareCenterPresenter;
    //等级列表
    private List<KeJianCenterLevelListBean.DataBean> levelList;
    //类型列表
    private List<KejianTypeBean.DataBean> typeList;
    //类型id
    private String CourseTypeId = "0";
    /**
     * Filter values sent with every list request; Level and CategoryId stay "0" and Title stays
     * empty until a callback, popup, tag or search replaces them.
     */
    private String Level = "0", CategoryId = "0", Title = "";
    private LinearLayout ll_search;
    private TextView tv_right;
    private EditText et_search;
    private FrameLayout fl_nodata;
    /**
     * tagPosition is the index into typeList whose sub list fills the tag strip; adapterPosition
     * remembers the last picked grade row so the popup reopens with it checked.
     */
    private int tagPosition = 0,adapterPosition;
    //列表分页刷新
    private int pageIndex = 1, pageSize = 12;
    private FlowTagLayout tag_flow;
    private CourseFlowAdapter mPingJiaShiWangTagAdapter;
    private AllGradePopupView allGradePopupView;
    private AllCategoryPopupView allCategoryPopupView;
    private AllClassifyPopupView allClassifyPopupView;
    /**
     * Remembered rows so the category and classify popups reopen with the last choice checked.
     */
    private int categoryPosition ,classifyPosition;
    /**
     * Filled by GetCourseClassifyList and null until that response arrives; the classify popup
     * receives whatever list this holds when it is opened.
     */
    private List<CouseClassifyBean.DataBean.DataListBean> classifyList;
    /**
     * Read from the launching intent, -1 when the extra is absent; sent as a string in every list
     * query and forwarded to the preview screen as UserLessonId.
     */
    private int courseId;
    /**
     * Read once in getView and returned by loadUserToken and loadId, which supply the request
     * headers.
     */
    private String userId, token;


    @Override
    protected void getView() {
        // Both fall back to an empty string when nothing is stored under the key.
        userId = SharedPreferencesUtil.getString(this, "id", "");
        token = SharedPreferencesUtil.getString(this, "Token", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("教材浏览");
        rb_grade = findViewById(R.id.rb_grade);
        rb_category = findViewById(R.id.rb_category);
        rb_classify = findViewById(R.id.rb_classify);

        iv_left = findViewById(R.id.iv_left);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        // The cast requires swipe_refresh to sit directly inside a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) swipe_refresh.getLayoutParams();
        lp.rightMargin = 0;
        swipe_refresh.setLayoutParams(lp);
        recyclerView = findViewById(R.id.recyclerView);
        iv_right = findViewById(R.id.iv_right);
        ll_search = findViewById(R.id.ll_search);
        tv_right = findViewById(R.id.tv_right);
        et_search = findViewById(R.id.et_search);
        fl_nodata = findViewById(R.id.fl_nodata);
        courseId = getIntent().getIntExtra("courseId", -1);
        //创建加载进度对话框
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        tag_flow =  findViewById(R.id.tag_flow);
        mPingJiaShiWangTagAdapter = new CourseFlowAdapter(this);
        //单选模式
        tag_flow.setTagCheckedMode(1);
        tag_flow.setAdapter(mPingJiaShiWangTagAdapter);
        // Marks the first tag as selected before any tags are loaded.
        mPingJiaShiWangTagAdapter.isSelectedPosition(0);
        tag_flow.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Tag taps before the type list arrives are ignored, and an empty selection (a tag
                // unchecked) leaves CategoryId as it was.
                if (typeList != null && typeList.size() > 0) {
                    if (selectedList.size() > 0) {
                        //重置
                        pageIndex = 1;
                        // tagPosition picks the type and the first selected index picks the tag
                        // inside it; this writes the same CategoryId the classify popup writes, so
                        // whichever was chosen last is sent.
                        CategoryId = String.valueOf(typeList.get(tagPosition).getList().get(selectedList.get(0)).getId());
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
        //设置下拉刷新颜色
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟2秒后停止刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads only if the spinner is still running after 2000 ms; page 1 is
                        // reloaded with the current filters.
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            refreshData();
                            // The spinner stops right after the request is issued, not when its
                            // result comes back.
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        coursewareCenterAdapter = new BookBrowsingAdapter();
        recyclerView.setAdapter(coursewareCenterAdapter);
        //默认没有更多数据
        coursewareCenterAdapter.setEnableLoadMore(false);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit but acts only when the trimmed text is empty, so clearing the
                // box reloads the unfiltered list while typing alone never searches.
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    Title = "";
                    pageIndex = 1;
                    //搜索
                    refreshData();
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Title is assigned before the empty check, so an empty submit leaves Title as
                    // "" and only shows a toast.
                    Title = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(Title)) {
                        Toasty.normal(TextbookBrowsingActivity.this, "请输入您想要搜索的课件名称").show();
                    } else {
                        pageIndex = 1;
                        //搜索
                        refreshData();
                        // The keyboard is hidden after the request is issued, only for a non-empty
                        // search.
                        hintKeyBoard();
                    }
                    return true;
                }
                return false;
            }
        });
        coursewareCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object comes straight from the adapter's data at the tapped position.
                JiaoCaiLiuLanRightListBean.DataBean.DataListBean dataListBean = (JiaoCaiLiuLanRightListBean.DataBean.DataListBean) adapter.getData().get(position);
                dataListBean.getId();
                Intent intent = new Intent(TextbookBrowsingActivity.this, KeQianYuXiActivity.class);
                // The same row id is passed as both tiaomuId and courseWareId, and "right" is
                // always 0 from this screen.
                intent.putExtra("tiaomuId", dataListBean.getId());
                intent.putExtra("IsRelation", dataListBean.isIsRelation());
                intent.putExtra("courseWareId", dataListBean.getId());
                intent.putExtra("UserLessonId", courseId);
                intent.putExtra("CourseDesc", dataListBean.getCourseDesc());
                intent.putExtra("right", 0);
                startActivity(intent);
            }
        });
        coursewareCenterAdapter.setPreLoadNumber(4);//下拉预加载
        coursewareCenterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is bumped before the request, so showDataInfo sees the new page number
                // and appends instead of replacing.
                pageIndex++;
                refreshData();
            }
        }, recyclerView);
    }

    private void refreshData() {
        // Builds the query from all current filter fields; callers reset pageIndex to 1 beforehand
        // whenever a filter changes.
        presenter.start(ParameterMap.KeYueKeJian(pageIndex, pageSize, Level, String.valueOf(courseId), Title, CourseTypeId, CategoryId));
    }

    @Override
    protected void setData(boolean isNetWork) {
        // refreshData below runs right after these requests start, so the first list request
        // carries whatever Level and CourseTypeId hold at that moment; showTwoDataInfo and
        // showThreeDataInfo later update those fields and labels without reloading.
        coursewareCenterPresenter = new BookBrowsingPresenter(this, this);
        coursewareCenterPresenter.GetUserLevelList("");
        coursewareCenterPresenter.GetAppCourseTypeLis();
        GetCourseClassifyList();
        refreshData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coursewarecenter;
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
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
        // Dismisses only when the dialog exists and is showing, so repeated calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(JiaoCaiLiuLanRightListBean keJianCenterListBean) {
        // A null bean or null data shows the placeholder regardless of which page was requested.
        if (keJianCenterListBean != null) {
            if (keJianCenterListBean.getData() != null) {
                List<JiaoCaiLiuLanRightListBean.DataBean.DataListBean> dataList = keJianCenterListBean.getData().getDataList();
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        fl_nodata.setVisibility(View.GONE);
                        swipe_refresh.setVisibility(View.VISIBLE);
                    } else {
                        // An empty page 1 swaps the list for the placeholder; an empty later page
                        // keeps the rows already shown and just ends load-more.
                        if (pageIndex == 1) {
                            swipe_refresh.setVisibility(View.GONE);
                            fl_nodata.setVisibility(View.VISIBLE);
                        }
                        coursewareCenterAdapter.loadMoreEnd();
                        return;
                    }
                    //计算总页数
                    int pageCount = (keJianCenterListBean.getData().getTotolCount() + pageSize - 1) / pageSize;
                    if (pageIndex == 1) {
                        // Page 1 replaces all rows, which is how a filter change clears the
                        // previous results.
                        coursewareCenterAdapter.setNewData(dataList);
                        // With a single page there is nothing more to load, so load-more ends at
                        // once.
                        if (pageCount == 1) {
                            coursewareCenterAdapter.loadMoreEnd();
                        } else {
                            coursewareCenterAdapter.loadMoreComplete();
                        }
                    } else {
                        // A page past pageCount is not appended; load-more ends instead.
                        if (pageIndex <= pageCount) {
                            coursewareCenterAdapter.addData(dataList);
                            coursewareCenterAdapter.loadMoreComplete();
                        } else {
                            coursewareCenterAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A null list is handled like an empty one: placeholder on page 1, end of
                    // load-more otherwise.
                    if (pageIndex == 1) {
                        swipe_refresh.setVisibility(View.GONE);
                        fl_nodata.setVisibility(View.VISIBLE);
                    }
                    coursewareCenterAdapter.loadMoreEnd();
                }

            } else {
                swipe_refresh.setVisibility(View.GONE);
                fl_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            swipe_refresh.setVisibility(View.GONE);
            fl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTwoDataInfo(KeJianCenterLevelListBean keJianCenterTypeListBean) {
        if (keJianCenterTypeListBean != null) {
            // levelList is replaced even when the response holds null, and the grade popup then
            // receives that value.
            levelList = keJianCenterTypeListBean.getData();
            if (levelList != null && levelList.size() > 0) {
                KeJianCenterLevelListBean.DataBean dataBean = levelList.get(0);
                if (dataBean != null) {
                    // The first level becomes the default filter and its name labels the grade
                    // button.
                    Level = dataBean.getLevel() + "";
                    String name = dataBean.getCurrentLevel();
                    rb_grade.setText(name);
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(KejianTypeBean keJianCenterTypeListBean) {
        if (keJianCenterTypeListBean != null) {
            // The first type becomes the default CourseTypeId and label; CategoryId is left
            // unchanged here.
            typeList = keJianCenterTypeListBean.getData();
            if (typeList != null && typeList.size() > 0) {
                KejianTypeBean.DataBean dataBean = typeList.get(0);
                CourseTypeId = dataBean.getId() + "";
                String typeName = dataBean.getTitle();
                rb_category.setText(typeName);
                if (typeList.get(0).getList() != null && typeList.get(0).getList().size() > 0) {
                    tag_flow.setVisibility(View.VISIBLE);
                    // The tag strip is filled from the first type's sub list, matching tagPosition
                    // 0 used by the tag listener.
                    tagPosition = 0;
                    mPingJiaShiWangTagAdapter.onlyAddAll(typeList.get(0).getList());
                } else {
                    tag_flow.setVisibility(View.GONE);
                }
            }
        } else {
            tag_flow.setVisibility(View.GONE);
        }
    }




    private void showGrade(View v) {
        // A second tap while the popup is open does nothing instead of stacking another popup.
        if (allGradePopupView != null && allGradePopupView.isShow()) {
            return;
        }
        // The popup is rebuilt on each open with the current levelList and the last picked row
        // checked.
        allGradePopupView = (AllGradePopupView) new XPopup.Builder(TextbookBrowsingActivity.this)
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(new AllGradePopupView(TextbookBrowsingActivity.this,levelList , new AllGradePopupView.OnclickInterface() {
                    @Override
                    public void onClick(int position, String levelId, String gradeName) {
                        // Only the grade pick shows the loading dialog directly; the other popups
                        // just reload.
                        if(progressDialog!=null){
                            progressDialog.show();
                        }
                        pageIndex=1;
                        adapterPosition=position;
                        rb_grade.setText(gradeName);
                        Level=levelId;
                        refreshData();
                    }
                }).setCheckedPosition(adapterPosition)
                )
                .show();
    }
    private void showCategory(View v) {
        if (allCategoryPopupView != null && allCategoryPopupView.isShow()) {
            return;
        }
        allCategoryPopupView = (AllCategoryPopupView) new XPopup.Builder(TextbookBrowsingActivity.this)
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(new AllCategoryPopupView(TextbookBrowsingActivity.this, typeList, new AllCategoryPopupView.OnclickInterface() {
                    @Override
                    public void onClick(int position, String typeId, String typeName) {
                        categoryPosition=position;
                        CourseTypeId=typeId;
                        rb_category.setText(typeName);
                        tagPosition=0;
                        pageIndex=1;
                        // CategoryId goes back to "0" so a tag chosen under the previous type is
                        // not sent with the new one.
                        CategoryId="0";
                        if (typeList.get(position).getList() != null && typeList.get(position).getList().size() > 0) {
                            tag_flow.setVisibility(View.VISIBLE);
                            // tagPosition points at the new type only when that type has tags;
                            // otherwise it stays 0 and the strip is hidden.
                            tagPosition = position;
                            mPingJiaShiWangTagAdapter.onlyAddAll(typeList.get(position).getList());
                        } else {
                            tag_flow.setVisibility(View.GONE);
                        }
                        // Reloads page 1 whether or not the new type has tags.
                        refreshData();
                    }
                })    .setCheckedPosition(categoryPosition)
                )
                .show();
    }
    private void showClassify(View v) {
        // Same double-open guard as the grade popup.
        if (allClassifyPopupView != null && allClassifyPopupView.isShow()) {
            return;
        }
        allClassifyPopupView = (AllClassifyPopupView) new XPopup.Builder(TextbookBrowsingActivity.this)
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(new AllClassifyPopupView(TextbookBrowsingActivity.this,classifyList , new AllClassifyPopupView.OnclickInterface() {
                    @Override
                    public void onClick(int position, String gradeId, String gradeName) {
                        classifyPosition=position;
                        // A classify pick overwrites the CategoryId that tag taps also set.
                        CategoryId=gradeId;
                        pageIndex=1;
                        rb_classify.setText(gradeName);
                        refreshData();
                    }
                }).setCheckedPosition(classifyPosition)
                )
                .show();
    }
    //查询分类
    public void GetCourseClassifyList() {
        // Sends the stored token and user id as headers with an empty type parameter; the result
        // arrives in onSuccess.
        OkGo.<CouseClassifyBean>post(UrlUtil.GetCourseClassifyList_URL)
                .headers("Access-Token", loadUserToken())
                .headers("Access-Value", loadId())
                .headers("Content-Type","application/json")
                .params("type", "")
                .execute(new JsonCallback<CouseClassifyBean>() {
                    @Override
                    public void onSuccess(Response<CouseClassifyBean> response) {
                        CouseClassifyBean baseBean = response.body();
                        if (baseBean != null && baseBean.getData() != null) {
                            // Only classifyList and the button label are updated; CategoryId is
                            // not changed by this response.
                            classifyList=baseBean.getData().getDataList();
                            if(classifyList!=null&&classifyList.size()>0){
                                CouseClassifyBean.DataBean.DataListBean dataBean=classifyList.get(0);
                                if(dataBean!=null){
                                    int id=dataBean.getId();
                                    String name=dataBean.getTitle();
                                    rb_classify.setText(name);
                                }

                            }

                        }

                    }
                });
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
            case R.id.rb_grade:
                //点击选择等级
                showGrade(v);
                break;
            case R.id.rb_category:
                //点击选择类型
                showCategory(v);
                break;
            case R.id.rb_classify:
                //点击选择类别
                showClassify(v);
                break;
            case R.id.iv_left:
                //左侧
                finish();
                break;
            case R.id.iv_right:
                //右侧
                ll_search.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                //搜索右侧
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
    /**隐藏虚拟键盘*/
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if(imm.isActive() && getCurrentFocus()!=null){
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken()!=null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

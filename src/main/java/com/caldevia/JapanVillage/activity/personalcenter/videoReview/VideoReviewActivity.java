/*
 * Shows a user's recorded class replays in two lists inside one scrolling view: the "nears"
 * entries in a header RecyclerView and the paged "mores" entries in the main RecyclerView,
 * filtered by a label chosen from a popup. On start the label list is fetched first, and its first
 * label triggers page 1 of the review list; later pages, pull-to-refresh, label changes and
 * deletes all reload through the same presenter call built from pageIndex, pageSize and labelId. A
 * manage mode lets the user tick items in either list; ticks are tracked in the beans' manage
 * flags, in checkCount and in paramMap, and a confirmed delete sends the ticked entries as a JSON
 * array. Tapping an item outside manage mode checks its build and expiry flags, then picks one of
 * two remote lookups by platform before opening a player or classroom.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.video.VideoDownloadListActivity;
import com.caldevia.JapanVillage.adapter.VideoReviewAdapter;
import com.caldevia.JapanVillage.adapter.VideoReviewTopAdapter;
import com.caldevia.JapanVillage.bean.VideoDeleteBean;
import com.caldevia.JapanVillage.bean.VideoLabelBean;
import com.caldevia.JapanVillage.bean.VideoPlayBean;
import com.caldevia.JapanVillage.bean.VideoReviewListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoReviewListPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.popup.VideoDeletePopup;
import com.caldevia.JapanVillage.view.popup.VideoLabelPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.word.battle.utils.ProgressDialogUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for a three-result contract (review list, labels, delete response) and as the
 * item callback target for both adapters, so clicks on an item's tick reach itemClickInterfaces.
 */
public class VideoReviewActivity extends BasicActivity implements DataThreeContract.View<VideoReviewListBean, VideoLabelBean, String>, ItemClickInterfaces {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.avr_label_ll)
    LinearLayout avrLabelLl;
    @BindView(R.id.avr_label_tv)
    TextView avrLabelTv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.check_ll)
    LinearLayout checkLl;
    /**
     * Received through setPresenter and used for every list request; reviewPresenter is the
     * separate object used for labels and deletes.
     */
    private DataThreeContract.Presenter presenter;
    private String token;
    private String userId;
    /**
     * Holds only the items of the most recent page response, not the whole list shown in
     * reviewAdapter.
     */
    private List<VideoReviewListBean.DataBean.DataListBean.MoresBean> mores;
    private VideoReviewAdapter reviewAdapter;
    /**
     * One-based page number; 1 marks a fresh load that replaces the list, higher values append.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Server-reported item count from the latest list response, used to work out how many pages
     * exist.
     */
    private int total;
    private Dialog progressDialog;
    /**
     * Labels from showTwoDataInfo; the label popup is offered only while this is non-empty.
     */
    private List<VideoLabelBean.DataBean> labelListData;
    /**
     * True while the current request is a load-more, so showDataInfo leaves the header list as it
     * is; refresh, label change and delete set it back to false.
     */
    private boolean isMore;
    private View headerView;
    private VideoReviewTopAdapter topAdapter;
    /**
     * Header list items from the latest non-load-more response; with mores it decides whether the
     * manage button does anything.
     */
    private List<VideoReviewListBean.DataBean.DataListBean.NearsBean> nears;
    private RecyclerView hvr_recyclerView;
    /**
     * Label filter sent with each list request; -1 until showTwoDataInfo or the label popup sets a
     * real id.
     */
    private int labelId = -1;
    private VideoReviewListPresenter reviewPresenter;
    LinearLayout top_no_data_linear;
    private boolean isSelectAll;
    /**
     * Count of ticked items across both lists; drives the delete button text and blocks the delete
     * popup while it is zero or below.
     */
    private int checkCount = 0;
    private boolean isManage;
    /**
     * Delete candidates keyed by item id; unticking stores an entry with check false instead of
     * removing it, and an id present in both lists shares one entry.
     */
    HashMap<Integer, VideoDeleteBean> paramMap = new HashMap<>();
    private View footerView;

    @Override
    protected int getLayoutResId() {
        // Layout this activity inflates, returned to BasicActivity.
        return R.layout.activity_video_review;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getView() {
        // Must run first so the bound views exist before the adapters and listeners below use
        // them.
        ButterKnife.bind(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Dialog built once here and reused by showLoading and dismissLoading.
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // Token and user id are read once and then served to the network layer by loadUserToken
        // and loadId and added as headers in getAbc.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // The header holds the header RecyclerView and its empty-state view; the footer is shown
        // only when the server reports zero items.
        headerView = View.inflate(this, R.layout.header_video_review, null);
        footerView = View.inflate(this, R.layout.footer_video_review, null);
        top_no_data_linear = headerView.findViewById(R.id.top_no_data_linear);
        hvr_recyclerView = headerView.findViewById(R.id.hvr_recyclerView);
        hvr_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topAdapter = new VideoReviewTopAdapter(R.layout.item_video_review, null, this, this);
        hvr_recyclerView.setAdapter(topAdapter);
        // Header item tap: refuses unbuilt or expired replays with a toast, then routes by
        // platform; platforms 0, 2 and 4 query the replay record by room address, platform 3 asks
        // the server for a classroom address, and any other platform does nothing.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoReviewListBean.DataBean.DataListBean.NearsBean nearsBean = topAdapter.getData().get(position);
                boolean isBuild = nearsBean.isIsBuild();
                boolean isExpire = nearsBean.isIsExpire();
                int id = nearsBean.getId();
                int coursePlatform = nearsBean.getCoursePlatform();
                int courseType = nearsBean.getCourseType();
                String classroomAddress = nearsBean.getClassroomAddress();
                //判断是否已转换文件
                if (!isBuild) {
                    Toasty.normal(VideoReviewActivity.this, "视频回顾尚未转换完成，请稍后再试~").show();
                    return;
                }
                //判断是否已过期
                if (isExpire) {
                    Toasty.normal(VideoReviewActivity.this, "视频回顾已过期，暂不可观看").show();
                    return;
                }
                // An empty classroom address blocks playback for every platform, even platform 3,
                // whose lookup uses only id and course type.
                if (!TextUtils.isEmpty(classroomAddress)) {
                    if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                        getPath(classroomAddress, id, courseType);
                    } else if (coursePlatform == 3) {
                        getAbc(ParameterMap.VideoPlay_URL(id, courseType), courseType);
                    }
                } else {
                    Toasty.normal(VideoReviewActivity.this, "暂时无法观看视频回放").show();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reviewAdapter = new VideoReviewAdapter(R.layout.item_video_review, null, this, this);
        recyclerView.setAdapter(reviewAdapter);

        // Adding the header list as a header of the main adapter lets both lists scroll as one.
        reviewAdapter.addHeaderView(headerView);

        // The refresh spinner cycles through these colors while active.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and runs only if the refresh gesture is still active.
                // It resets the page, the selection count and paramMap, but not isSelectAll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            isMore = false;
                            checkCount = 0;
                            paramMap.clear();
                            if (null != deleteTv) {
                                deleteTv.setText("删除");
                                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                            }
                            pageIndex = 1;
                            // Page 1 with isMore false makes showDataInfo replace both lists.
                            presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
                            // Stops the spinner only after the request is sent; the list update
                            // arrives later through showDataInfo.
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        // Same routing as the header click, applied to the main list's items.
        reviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoReviewListBean.DataBean.DataListBean.MoresBean moresBean = reviewAdapter.getData().get(position);
                boolean isBuild = moresBean.isIsBuild();
                boolean isExpire = moresBean.isIsExpire();
                int id = moresBean.getId();
                int coursePlatform = moresBean.getCoursePlatform();
                int courseType = moresBean.getCourseType();
                String classroomAddress = moresBean.getClassroomAddress();
                //判断是否已转换文件
                if (!isBuild) {
                    Toasty.normal(VideoReviewActivity.this, "视频回顾尚未转换完成，请稍后再试~").show();
                    return;
                }
                //判断是否已过期
                if (isExpire) {
                    Toasty.normal(VideoReviewActivity.this, "视频回顾已过期，暂不可观看").show();
                    return;
                }
                if (!TextUtils.isEmpty(classroomAddress)) {
                    if (coursePlatform == 0 || coursePlatform == 2 || coursePlatform == 4) {
                        getPath(classroomAddress, id, courseType);
                    } else if (coursePlatform == 3) {
                        getAbc(ParameterMap.VideoPlay_URL(id, courseType), courseType);
                    }
                } else {
                    Toasty.normal(VideoReviewActivity.this, "暂时无法观看视频回放").show();
                }
            }
        });
        // Raises the page before requesting it, so a response for page 2 arrives with pageIndex
        // already 2; isMore keeps the header list untouched.
        reviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isMore = true;
                pageIndex = pageIndex + 1;
                presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Labels load first; the list itself is requested only from showTwoDataInfo, so an empty
        // label response leaves the list unloaded.
        reviewPresenter = new VideoReviewListPresenter(this, this);
        reviewPresenter.getLabel(ParameterMap.NewVideoReview(-1));
    }

    /**
     * One handler for back, label picker, manage toggle, select-all and delete, switched on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_left, R.id.avr_label_tv, R.id.avr_label_ll, R.id.tv_right, R.id.select_all_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // isSelectAll toggles between ticking every loaded item in both lists and clearing all
            // ticks.
            case R.id.select_all_tv:
                // Clearing: resets the count and paramMap and unticks every loaded bean in both
                // adapters.
                if (isSelectAll) {
                    isSelectAll = false;
                    checkCount = 0;
                    paramMap.clear();
                    selectAllTv.setText("全选");
                    List<VideoReviewListBean.DataBean.DataListBean.NearsBean> topData = topAdapter.getData();
                    if (null != topData && topData.size() > 0) {
                        for (int i = 0; i < topData.size(); i++) {
                            topData.get(i).setManage(false);
                        }
                        topAdapter.notifyDataSetChanged();
                    }

                    List<VideoReviewListBean.DataBean.DataListBean.MoresBean> bottomData = reviewAdapter.getData();
                    if (null != bottomData && bottomData.size() > 0) {
                        for (int i = 0; i < bottomData.size(); i++) {
                            bottomData.get(i).setManage(false);
                        }
                        reviewAdapter.notifyDataSetChanged();
                    }

                    deleteTv.setText("删除");
                    deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                } else {
                    // Selecting: the count restarts at zero and is rebuilt from both list sizes
                    // after the loops, e.g. 3 header items and 10 list items give "删除  (13)".
                    checkCount = 0;
                    isSelectAll = true;
                    selectAllTv.setText("取消全选");
                    List<VideoReviewListBean.DataBean.DataListBean.NearsBean> topData = topAdapter.getData();
                    if (null != topData && topData.size() > 0) {
                        for (int i = 0; i < topData.size(); i++) {
                            topData.get(i).setManage(true);
                            // putDeleteBean overwrites any earlier entry for the same id, so an
                            // entry unticked before becomes checked again.
                            putDeleteBean(topData.get(i).getId(), topData.get(i).getCourseType());
                        }
                        topAdapter.notifyDataSetChanged();
                    }
                    List<VideoReviewListBean.DataBean.DataListBean.MoresBean> bottomData = reviewAdapter.getData();
                    if (null != bottomData && bottomData.size() > 0) {
                        for (int i = 0; i < bottomData.size(); i++) {
                            bottomData.get(i).setManage(true);
                            putDeleteBean(bottomData.get(i).getId(), bottomData.get(i).getCourseType());
                        }
                        reviewAdapter.notifyDataSetChanged();
                    }

                    if (null != topData && topData.size() > 0) {
                        checkCount = checkCount + topData.size();
                    }

                    if (null != bottomData && bottomData.size() > 0) {
                        checkCount = checkCount + bottomData.size();
                    }

                    deleteTv.setText("删除  (" + checkCount + ")");
                    deleteTv.setTextColor(Color.parseColor("#FD5656"));
                }
                break;
            // Opens a confirmation popup only while something is ticked.
            case R.id.delete_tv:
                if (checkCount <= 0) {
                    return;
                }
                new XPopup.Builder(VideoReviewActivity.this).moveUpToKeyboard(false).asCustom(new VideoDeletePopup(VideoReviewActivity.this, new VideoDeletePopup.OnclickInterface() {
                    @Override
                    public void onClick(int id) {
                        // Only entries still flagged check are sent; unticked ones kept in
                        // paramMap are skipped.
                        List<VideoDeleteBean> params = new ArrayList<>();
                        for (Map.Entry<Integer, VideoDeleteBean> entry : paramMap.entrySet()) {
                            VideoDeleteBean videoDeleteBean = entry.getValue();
                            Integer key = entry.getKey();
                            boolean check = videoDeleteBean.isCheck();
                            if (check) {
                                params.add(videoDeleteBean);
                            }
                        }

                        // The ticked entries go out as a JSON array, and the server's answer
                        // arrives in showThreeDataInfo.
                        String params1 = new Gson().toJson(params);
                        reviewPresenter.deleteData(params1);
                    }
                })).show();
                break;
            case R.id.tv_right:
                // Manage mode can be switched only while the last response held items in either
                // list; mores reflects only the latest page.
                if ((null != nears && nears.size() > 0) || (null != mores && mores.size() > 0)) {
                    // Leaving manage mode hides the bottom bar and tells both adapters to stop
                    // showing ticks, but keeps checkCount and paramMap as they are.
                    if (isManage) {
                        isManage = false;
                        tvRight.setText("管理");
                        checkLl.setVisibility(View.GONE);
                        topAdapter.isManager(false);
                        reviewAdapter.isManager(false);
                        topAdapter.notifyDataSetChanged();
                        reviewAdapter.notifyDataSetChanged();
                    } else {
                        isManage = true;
                        tvRight.setText("取消");
                        checkLl.setVisibility(View.VISIBLE);
                        topAdapter.isManager(true);
                        reviewAdapter.isManager(true);
                        topAdapter.notifyDataSetChanged();
                        reviewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.avr_label_ll:
            case R.id.avr_label_tv:
                if (null != labelListData && labelListData.size() > 0) {
                    // Label changes are ignored while manage mode is on.
                    if (isManage) {
                        return;
                    }
                    new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(new VideoLabelPopup(this, new VideoLabelPopup.OnclickInterface() {
                        @Override
                        public void onClick(int id, String desc) {
                            // A new label resets paging, manage mode, select-all and all ticks
                            // before page 1 is requested for the chosen label id, and the popup's
                            // text becomes the label shown.
                            pageIndex = 1;
                            isMore = false;
                            isSelectAll = false;
                            selectAllTv.setText("全选");
                            isManage = false;
                            tvRight.setText("管理");
                            checkLl.setVisibility(View.GONE);
                            topAdapter.isManager(false);
                            reviewAdapter.isManager(false);
                            topAdapter.notifyDataSetChanged();
                            reviewAdapter.notifyDataSetChanged();
                            checkCount = 0;
                            paramMap.clear();
                            deleteTv.setText("删除");
                            deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                            labelId = id;
                            avrLabelTv.setText(desc);
                            presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
                        }
                    }, labelListData)).show();
                }
                break;
        }
    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        // Stored for every later list request, so list loads need this call to happen first.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // Skipped once the activity is destroyed, since a late network callback may still call it.
        if (!isDestroyed()) {
            if (null != progressDialog) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        // Only a showing dialog is dismissed, and not after the activity is destroyed.
        if (!isDestroyed()) {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showDataInfo(VideoReviewListBean videoReviewListBean) {
        if (null != videoReviewListBean) {
            VideoReviewListBean.DataBean data = videoReviewListBean.getData();
            if (null != data) {
                //总数
                total = data.getTotolCount();
                //列表
                VideoReviewListBean.DataBean.DataListBean dataList = data.getDataList();
                mores = dataList.getMores();
                if (total > 0) {
                    // Drops the empty-state footer that a zero-total response may have added.
                    reviewAdapter.removeAllFooterView();
                    // Page count from the total, dividing by 10 like pageSize and rounding up. For
                    // example, total 25 gives 3 pages and total 10 gives 1.
                    int totalPage = (total + 9) / 10;
                    if (null != mores) {
                        if (mores.size() > 0) {
                            // Page 1 replaces the adapter data; if there is only one page, loading
                            // more is ended at once, otherwise the adapter may ask for page 2.
                            if (pageIndex == 1) {
                                reviewAdapter.setNewData(mores);
                                if (totalPage == 1) {
                                    reviewAdapter.loadMoreEnd();
                                } else {
                                    reviewAdapter.loadMoreComplete();
                                }
                            } else {
                                // A later page is appended only while it is within the page count:
                                // with total 25, page 3 is added and page 4 ends loading.
                                if (pageIndex <= totalPage) {
                                    reviewAdapter.addData(mores);
                                    reviewAdapter.loadMoreComplete();
                                    // Rows just appended are not ticked, so the select-all label
                                    // goes back to its initial text.
                                    isSelectAll = false;
                                    selectAllTv.setText("全选");
                                } else {
                                    reviewAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty or absent page also ends loading more.
                            reviewAdapter.loadMoreEnd();
                        }
                    } else {
                        reviewAdapter.loadMoreEnd();
                    }
                }else{
                    reviewAdapter.removeAllFooterView();
                    // Zero total: the main list is emptied and the footer shown.
                    reviewAdapter.setNewData(null);
                    reviewAdapter.addFooterView(footerView);
                }
                // Header list is refreshed only on fresh loads; it shows the empty-state view when
                // the server sends no nears.
                if (!isMore) {
                    nears = dataList.getNears();
                    if (null != nears) {
                        if (nears.size() > 0) {
                            top_no_data_linear.setVisibility(View.GONE);
                            hvr_recyclerView.setVisibility(View.VISIBLE);
                            topAdapter.setNewData(nears);
                        } else {
                            // Emptying the header adapter as well keeps tick and select-all loops
                            // from seeing stale items.
                            topAdapter.setNewData(null);
                            top_no_data_linear.setVisibility(View.VISIBLE);
                            hvr_recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        top_no_data_linear.setVisibility(View.VISIBLE);
                        hvr_recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(VideoLabelBean videoLabelBean) {
        if (null != videoLabelBean) {
            labelListData = videoLabelBean.getData();
            if (null != labelListData && labelListData.size() > 0) {
                VideoLabelBean.DataBean dataBean = labelListData.get(0);
                labelId = dataBean.getId();
                dataBean.setChecked(true);
                avrLabelTv.setText(dataBean.getDesc());
                presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
            }
        }
    }

    @Override
    public void showThreeDataInfo(String json) {
        int code = JsonUtils.getInt(json, "Status", 1);
        String message = JsonUtils.getString(json, "Msg", "");
        if (code == 1) {
            Toasty.normal(VideoReviewActivity.this, message).show();
            // Manage mode stays on after a successful delete; only the ticks and counters reset.
            paramMap.clear();
            isMore = false;
            isSelectAll = false;
            checkCount = 0;
            if (null != deleteTv) {
                deleteTv.setText("删除");
                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                selectAllTv.setText("全选");
            }
            pageIndex = 1;
            presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
        }
    }

    @Override
    public String loadUserToken() {
        // Token read in getView; an empty string when none was stored.
        return token;
    }

    @Override
    public String loadId() {
        // User id read in getView; an empty string when none was stored.
        return userId;
    }

    @Override
    public void itemClickInterfaces(int position, int itemType, BaseViewHolder helper) {
        if (itemType == 0) {
            int id;
            VideoReviewListBean.DataBean.DataListBean.NearsBean nearsBean = topAdapter.getData().get(position);
            int courseType;
            id = nearsBean.getId();
            courseType = nearsBean.getCourseType();
            // Unticking keeps an entry with check false: tick two items and untick one, and
            // checkCount is 1 while paramMap holds two entries, one checked.
            if (nearsBean.isManage()) {
                checkCount--;
                nearsBean.setManage(false);
                VideoDeleteBean deleteBean = new VideoDeleteBean();
                deleteBean.setId("" + id);
                deleteBean.setCourseType(courseType);
                deleteBean.setCheck(false);
                paramMap.put(id, deleteBean);
            } else {
                checkCount++;
                nearsBean.setManage(true);
                VideoDeleteBean deleteBean = new VideoDeleteBean();
                deleteBean.setId("" + id);
                deleteBean.setCourseType(courseType);
                deleteBean.setCheck(true);
                paramMap.put(id, deleteBean);
            }
            topAdapter.notifyDataSetChanged();

            // Delete button shows the count while anything is ticked and its plain text otherwise.
            if (checkCount > 0) {
                deleteTv.setText("删除  (" + checkCount + ")");
                deleteTv.setTextColor(Color.parseColor("#FD5656"));
            } else {
                deleteTv.setText("删除");
                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
            }
        } else if (itemType == 1) {
            int id;
            VideoReviewListBean.DataBean.DataListBean.MoresBean moresBean = reviewAdapter.getData().get(position);
            id = moresBean.getId();
            int courseType;
            courseType = moresBean.getCourseType();
            // Same toggle as the header branch, applied to a main-list bean.
            boolean isCheck = moresBean.isManage();
            if (isCheck) {
                checkCount--;
                moresBean.setManage(false);
                VideoDeleteBean deleteBean = new VideoDeleteBean();
                deleteBean.setId("" + id);
                deleteBean.setCourseType(courseType);
                deleteBean.setCheck(false);
                paramMap.put(id, deleteBean);
            } else {
                checkCount++;
                moresBean.setManage(true);
                VideoDeleteBean deleteBean = new VideoDeleteBean();
                deleteBean.setId("" + id);
                deleteBean.setCourseType(courseType);
                deleteBean.setCheck(true);
                paramMap.put(id, deleteBean);
            }
            reviewAdapter.notifyDataSetChanged();

            if (checkCount > 0) {
                deleteTv.setText("删除  (" + checkCount + ")");
                deleteTv.setTextColor(Color.parseColor("#FD5656"));
            } else {
                deleteTv.setText("删除");
                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
            }
        }
    }

    private void putDeleteBean(int id, int courseType) {
        // Builds a checked delete entry for select-all; the id is stored as a string while the map
        // key stays the int id.
        VideoDeleteBean deleteBean = new VideoDeleteBean();
        deleteBean.setId("" + id);
        deleteBean.setCourseType(courseType);
        deleteBean.setCheck(true);
        paramMap.put(id, deleteBean);
    }

    /**
     * 查询回放记录，有记录时打开播放页
     *
     * @param roomKey
     */
    private void getPath(String roomKey, int classId, int courseType) {
        // Asks the replay service for the room's record list by room key; result "-1" shows a
        // no-replay toast, "0" opens VideoPlayActivity with the class id and course type, and any
        // other result or a failed request shows nothing.
        OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALK_CLOUD_KEY")
                .params("serial", roomKey)
                .params("recordtype", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        // The body is read as a JSON object and only its result field is compared.
                        String result = JSONObject.parseObject(body).getString("result");
                        if (result.equals("-1")) {
                            Toasty.normal(VideoReviewActivity.this, "此视频暂无回顾").show();
                        } else if (result.equals("0")) {
                            Intent intent = new Intent(VideoReviewActivity.this, VideoPlayActivity.class);
                            intent.putExtra("classId", classId);
                            intent.putExtra("CourseType", courseType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取教室地址并进入回放
     */
    public void getAbc(String params, int courseType) {
        // Posts the JSON params with the stored token and user id as headers; on Status 1 with a
        // non-empty classroom address it enters the classroom through SelmeliaUtils.
        OkGo.<VideoPlayBean>post(UrlUtil.NewVideoReviewInfo_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(params)
                .execute(new JsonCallback<VideoPlayBean>() {
                    @Override
                    public void onSuccess(Response<VideoPlayBean> response) {
                        VideoPlayBean videoPlayBean = response.body();
                        if (videoPlayBean.getStatus() == 1) {
                            VideoPlayBean.DataBean data = videoPlayBean.getData();
                            if (null != data) {
                                String room_url = data.getClassroomAddress();
                                if (!TextUtils.isEmpty(room_url)) {
                                    // Course types 6, 10, 8 and 9 pass 1 as the last argument;
                                    // every other course type passes 2.
                                    if (courseType == 6 || courseType == 10) {
                                        SelmeliaUtils.gotoClass(VideoReviewActivity.this, room_url, true, 1);
                                    } else if (courseType == 8 || courseType == 9) {
                                        SelmeliaUtils.gotoClass(VideoReviewActivity.this, room_url, true, 1);
                                    } else {
                                        SelmeliaUtils.gotoClass(VideoReviewActivity.this, room_url, true, 2);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<VideoPlayBean> response) {
                        // Failures only reach the default handler; no message is shown here.
                        super.onError(response);
                    }
                });
    }
}

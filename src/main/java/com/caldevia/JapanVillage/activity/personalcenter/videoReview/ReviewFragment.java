/*
 * Shows the user's video-review list as two sections: a short recent list held in a nested list
 * inside the header of a paged main list. After setData, reviewPresenter fetches the labels.
 * showTwoDataInfo takes the first label and asks the injected presenter for page 1. showDataInfo
 * then fills both lists, and load-more, pull-to-refresh, label changes and successful deletes all
 * request pages again through that presenter. Manage mode is switched on and off by EventBus
 * events, and the selection is kept in row flags, paramMap and checkCount, which the item,
 * select-all and delete handlers must keep in step. Tapping a row checks that it can be played and
 * opens it either through getPath or getAbc, chosen by its platform value.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.video.VideoTaskItem;
import com.caldevia.JapanVillage.adapter.VideoReviewAdapter;
import com.caldevia.JapanVillage.adapter.VideoReviewTopAdapter;
import com.caldevia.JapanVillage.bean.VideoDeleteBean;
import com.caldevia.JapanVillage.bean.VideoLabelBean;
import com.caldevia.JapanVillage.bean.VideoPlayBean;
import com.caldevia.JapanVillage.bean.VideoReviewListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoReviewListPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.popup.VideoDeletePopup;
import com.caldevia.JapanVillage.view.popup.VideoDownPop;
import com.caldevia.JapanVillage.view.popup.VideoLabelPopup;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.events.FtDownEvent;
import com.caldevia.fifty.tone.events.FtSwitchEvent;
import com.caldevia.fifty.tone.model.bean.MpDownBean;
import com.caldevia.word.battle.utils.ProgressDialogUtil;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频回顾列表
 */
public class ReviewFragment extends BasicFragment implements DataThreeContract.View<VideoReviewListBean, VideoLabelBean, String>, ItemClickInterfaces {

    /**
     * Found in the inflated header view in getView rather than bound by ButterKnife; shown in
     * place of the nested list whenever the recent section has no rows.
     */
    LinearLayout top_no_data_linear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.check_ll)
    LinearLayout checkLl;

    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.avr_label_tv)
    TextView avrLabelTv;
    @BindView(R.id.avr_label_ll)
    LinearLayout avrLabelLl;

    /**
     * Holds the binding returned by ButterKnife.bind in getView.
     */
    Unbinder unbinder;

    /**
     * Inflated once in getView and added as the main adapter's header; it holds the nested recent
     * list and its empty-state view.
     */
    private View headerView;
    /**
     * Empty-state footer, added only when the server reports a total of zero; every response with
     * rows removes it again.
     */
    private View footerView;

    private Dialog progressDialog;

    /**
     * Injected through setPresenter and used for every page request of the list; it must be set
     * before labels arrive, since showTwoDataInfo calls start on it.
     */
    private DataThreeContract.Presenter presenter;//接口访问
    /**
     * Created in setData and used for the label request, for resolving MP4 download addresses and
     * for deletion.
     */
    private VideoReviewListPresenter reviewPresenter;//接口访问
    private String token;
    private String userId;

    /**
     * Recent rows from the latest response that was not a load-more; the event handlers read it to
     * decide whether any rows exist.
     */
    private List<VideoReviewListBean.DataBean.DataListBean.NearsBean> nears;
    /**
     * Only the rows of the most recently received page, replaced on every response; the adapter
     * itself collects the pages.
     */
    private List<VideoReviewListBean.DataBean.DataListBean.MoresBean> mores;
    /**
     * Labels from the last label response; the label popup needs it to be non-empty before it
     * opens.
     */
    private List<VideoLabelBean.DataBean> labelListData;

    private VideoReviewAdapter reviewAdapter;
    private VideoReviewTopAdapter topAdapter;
    private RecyclerView hvr_recyclerView;

    /**
     * Total row count reported by the server; it decides whether paging continues and whether the
     * empty footer is shown.
     */
    private int total;
    /**
     * Page number starting at 1; load-more raises it before sending the request, and refresh,
     * label change and successful delete set it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True from a load-more request until the next refresh, label change or delete; while it is
     * true, showDataInfo leaves the recent section untouched.
     */
    private boolean isMore;
    /**
     * Replaced by the first label's id once labels load, so list requests normally carry a real
     * label id.
     */
    private int labelId = -1;//默认全部




    /**
     * Switched by FtDownEvent and cleared by FtSwitchEvent and by a label change; the label popup
     * does not open while it is true.
     */
    private boolean isManage;
    private boolean isSelectAll;//true表示点击但未操作，false表示点击之后操作之后

    /**
     * Number of rows selected for deletion; it is changed by hand next to paramMap and drives the
     * count shown on the delete button.
     */
    private int checkCount = 0;
    /**
     * Selection keyed by course id; deselected rows keep an entry with check set to false, and
     * only entries with check true are sent for deletion. Rows with the same id in both lists
     * share one entry.
     */
    HashMap<Integer, VideoDeleteBean> paramMap = new HashMap<>();


    public ReviewFragment() {
    }

    /**
     * Builds the fragment and hands the given bundle to it as its arguments.
     */
    public static ReviewFragment newInstance(Bundle bundle) {
        ReviewFragment fragment = new ReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_review;
    }

    /**
     * Binds the views and registers with EventBus, which onDestroyView undoes. It reads the token
     * and user id from shared preferences, with empty defaults, builds the header with its nested
     * recent list, and wires every click, refresh and load-more listener.
     */
    @Override
    protected void getView(View view) {
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);
        progressDialog = ProgressDialogUtil.createGray(getActivity(), "正在加载中...");
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");

        headerView = View.inflate(getActivity(), R.layout.header_video_review, null);
        footerView = View.inflate(getActivity(), R.layout.footer_video_review, null);
        top_no_data_linear = headerView.findViewById(R.id.top_no_data_linear);
        hvr_recyclerView = headerView.findViewById(R.id.hvr_recyclerView);
        // The nested list sits inside the header view and gets its own vertical layout manager and
        // adapter.
        hvr_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        topAdapter = new VideoReviewTopAdapter(R.layout.item_video_review, null, getActivity(),this);
        hvr_recyclerView.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Playback checks run in a fixed order: not yet built, then expired, then an empty
              // address. A row that is both unbuilt and expired shows only the not-yet-built
              // message.
              VideoReviewListBean.DataBean.DataListBean.NearsBean bean = topAdapter.getData().get(position);
                boolean isBuild = bean.isIsBuild();
                boolean isExpire = bean.isIsExpire();
                int id = bean.getId();
                int coursePlatform = bean.getCoursePlatform();
                int courseType = bean.getCourseType();
                String classroomAddress = bean.getClassroomAddress();

                if (!isBuild){
                    Toasty.normal(getActivity(), "视频回顾尚未转换完成，请稍后再试~").show();
                    return;
                }

                if (isExpire){
                    Toasty.normal(getActivity(), "视频回顾已过期，暂不可观看").show();
                    return;
                }

                if (!TextUtils.isEmpty(classroomAddress)){
                    // Platform 0, 2 or 4 asks for the recording list through getPath, and platform
                    // 3 sends a request built by ParameterMap through getAbc. Any other platform
                    // value with a non-empty address does nothing.
                    if (coursePlatform==0||coursePlatform==2||coursePlatform==4){
                        getPath(classroomAddress,id,courseType);
                    }else if (coursePlatform == 3) {
                        getAbc(ParameterMap.VideoPlay_URL(id,courseType),courseType);
                    }
                }else {
                    Toasty.normal(Objects.requireNonNull(getActivity()), "暂时无法观看视频回放").show();
                }
            }
        });
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download child view is handled. The MP4 address is fetched first, and
                // the popup is then opened with the "top" tag so that showDownPop reads the row
                // back from topAdapter.
                if (view.getId()==R.id.tv_down){
                    VideoReviewListBean.DataBean.DataListBean.NearsBean bean = topAdapter.getData().get(position);
                    String classroomAddress = bean.getClassroomAddress();
                    reviewPresenter.getMp4Address(classroomAddress, new OnLoadDatasListener<MpDownBean>() {
                        @Override
                        public void onSuccess(MpDownBean mpDownBean, String msg) {
                            Log.e("", "");
                            // The click position is captured here and read again from topAdapter
                            // when the popup option is chosen, so it refers to the rows the
                            // adapter holds at that moment.
                            showDownPop(position,mpDownBean.getMp4Url(),"top");
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.e("", "");
                        }
                    });
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        reviewAdapter = new VideoReviewAdapter(R.layout.item_video_review, null, getActivity(),this);
        recyclerView.setAdapter(reviewAdapter);
        // The header has to be added to the main adapter so that the recent list scrolls together
        // with the paged list.
        reviewAdapter.addHeaderView(headerView);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 2000 ms after the pull and only if the spinner is still
                // showing. The spinner is stopped right after the request is sent, without waiting
                // for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {//仍在刷新中
                            // Clearing isMore makes the coming response refresh the recent section
                            // as well. The selection is cleared because the rows it points to are
                            // about to be replaced.
                            isMore = false;
                            paramMap.clear();
                            checkCount = 0;
                            if (deleteTv!=null){
                                deleteTv.setText("删除");
                                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                            }
                            pageIndex = 1;
                            presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize,labelId));
                            swipeRefresh.setRefreshing(false);//结束刷新动画
                        }
                    }
                }, 2000);
            }
        });
        reviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoReviewListBean.DataBean.DataListBean.MoresBean bean = reviewAdapter.getData().get(position);
                boolean isBuild = bean.isIsBuild();
                boolean isExpire = bean.isIsExpire();
                int id = bean.getId();
                int coursePlatform = bean.getCoursePlatform();
                int courseType = bean.getCourseType();
                String classroomAddress = bean.getClassroomAddress();

                if (!isBuild){
                    Toasty.normal(getActivity(), "视频回顾尚未转换完成，请稍后再试~").show();
                    return;
                }

                if (isExpire){
                    Toasty.normal(getActivity(), "视频回顾已过期，暂不可观看").show();
                    return;
                }

                if (!TextUtils.isEmpty(classroomAddress)){

                    if (coursePlatform==0||coursePlatform==2||coursePlatform==4){
                        getPath(classroomAddress,id,courseType);
                    }else if (coursePlatform == 3) {
                        getAbc(ParameterMap.VideoPlay_URL(id,courseType),courseType);
                    }
                }else {
                    Toasty.normal(Objects.requireNonNull(getActivity()), "暂时无法观看视频回放").show();
                }
            }
        });
        reviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_down){
                    VideoReviewListBean.DataBean.DataListBean.MoresBean bean = reviewAdapter.getData().get(position);
                    String classroomAddress = bean.getClassroomAddress();
                    reviewPresenter.getMp4Address(classroomAddress, new OnLoadDatasListener<MpDownBean>() {
                        @Override
                        public void onSuccess(MpDownBean mpDownBean, String msg) {
                            // The "bottom" tag makes showDownPop read the row from reviewAdapter
                            // at the captured position.
                            showDownPop(position,mpDownBean.getMp4Url(),"bottom");
                            Log.e("", "");
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.e("", "");
                        }
                    });
                }
            }
        });
        reviewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request, so after page 1 the first load-more asks
                // for page 2. isMore keeps the recent section from being rebuilt when that page
                // arrives.
                isMore = true;
                pageIndex++;
                presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize,labelId));
            }
        });
    }

    /**
     * Opens the download popup. On confirm it builds a VideoTaskItem from the chosen row and the
     * resolved MP4 URL, posts it on EventBus, and moves the host's pager to index 1. The cast
     * requires the fragment to be hosted by VideoListActivity.
     */
    private void showDownPop(int position,String mp4url,String toptType) {
        new XPopup.Builder(getActivity())
                .moveUpToKeyboard(false)
                .asCustom(new VideoDownPop(getActivity(), new OnclickCallBack() {
                    @Override
                    public void onClick(int type) {
                        VideoTaskItem videoTaskItem=null;
                        if ("top".equals(toptType)){
                            VideoReviewListBean.DataBean.DataListBean.NearsBean bean = topAdapter.getData().get(position);
                            // The teacher image value is cast to String, so it must be a String or
                            // null at this point.
                            videoTaskItem = new VideoTaskItem(mp4url, bean.getCourseImg(), bean.getCourseTitle(), bean.getSimStartTimeStr(), (String) bean.getOssTeacherImg(), bean.getName());

                        }else {
                            VideoReviewListBean.DataBean.DataListBean.MoresBean bean = reviewAdapter.getData().get(position);
                            videoTaskItem = new VideoTaskItem(mp4url, bean.getCourseImg(), bean.getCourseTitle(), bean.getSimStartTimeStr(), (String) bean.getOssTeacherImg(), bean.getName());

                        }
                        EventBus.getDefault().post(videoTaskItem);

                        //切换至下载列表页
                        ((VideoListActivity)getActivity()).viewpage.setCurrentItem(1);
                    }
                }))
                .show();
    }


    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The list is not requested here. It waits for the label response, because that response
        // provides the label id the first page request needs.
        reviewPresenter = new VideoReviewListPresenter(this, getActivity());
        reviewPresenter.getLabel(ParameterMap.NewVideoReview(-1));

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Each response replaces mores. A first page replaces the adapter data, and later pages are
     * appended until the computed page count is passed. The recent section is rebuilt only when
     * the response does not answer a load-more.
     */
    @Override
    public void showDataInfo(VideoReviewListBean videoReviewListBean) {
        if (videoReviewListBean != null) {
            VideoReviewListBean.DataBean data = videoReviewListBean.getData();
            if (data != null) {
                // The empty footer is removed before the page is handled, so at most one footer is
                // ever attached.
                total = data.getTotolCount();
                VideoReviewListBean.DataBean.DataListBean dataList = data.getDataList();
                mores = dataList.getMores();

                if (total > 0) {
                    reviewAdapter.removeAllFooterView();//清空脚布局
                    // Page count is the ceiling of total divided by 10. For example, a total of 25
                    // gives 2 with a remainder, so 3 pages, and a total of 20 gives exactly 2.
                    int page;
                    if (total%10==0){
                        page = total / 10;
                    }else {
                        page = total / 10 + 1;
                    }
                    if (mores != null) {
                        if (mores.size() > 0) {
                            // A first page replaces the list; when it is also the only page,
                            // load-more is ended at once so it is never triggered.
                            if (pageIndex == 1) {
                                reviewAdapter.setNewData(mores);
                                if (page == 1) {
                                    reviewAdapter.loadMoreEnd();
                                } else {
                                    reviewAdapter.loadMoreComplete();
                                }
                            } else {
                                // With a total of 25 there are 3 pages, so a request for page 4
                                // ends load-more without adding rows. Appending a page resets
                                // select-all, since the new rows are not selected.
                                if (pageIndex > page) {
                                    reviewAdapter.loadMoreEnd();
                                } else {
                                    reviewAdapter.addData(mores);
                                    reviewAdapter.loadMoreComplete();
                                    isSelectAll =false;
                                    selectAllTv.setText("全选");
                                }
                            }

                        } else {
                            // An empty or missing page ends load-more even if total says more rows
                            // exist.
                            reviewAdapter.loadMoreEnd();
                        }
                    } else {
                        reviewAdapter.loadMoreEnd();
                    }
                } else {

                    // A total of zero clears the main list and shows the empty footer in its
                    // place.
                    reviewAdapter.removeAllFooterView();
                    reviewAdapter.setNewData(null);
                    reviewAdapter.addFooterView(footerView);
                }

                //非加载更多时刷新顶部列表
                if (!isMore) {
                    // When nears is null, the adapter keeps its old rows but the list is hidden
                    // behind the empty-state view.
                    nears = dataList.getNears();
                    if (nears != null) {
                        if (nears.size() > 0) {
                            top_no_data_linear.setVisibility(View.GONE);
                            hvr_recyclerView.setVisibility(View.VISIBLE);
                            topAdapter.setNewData(nears);
                        } else {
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

    /**
     * Marks the first label as checked, shows its text and loads the list under its id with the
     * current page index. A null or empty label list means no list request is made.
     */
    @Override
    public void showTwoDataInfo(VideoLabelBean t1) {
        if (t1 != null) {
            labelListData = t1.getData();
            if (labelListData != null) {
                if (labelListData.size() > 0) {
                    VideoLabelBean.DataBean dataBean = labelListData.get(0);
                    labelId = dataBean.getId();
                    dataBean.setChecked(true);
                    avrLabelTv.setText(dataBean.getDesc());//默认标签设置
                    presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
                }
            }
        }
    }

    //删除结果
    @Override
    public void showThreeDataInfo(String json) {
        //int Status: 1 是0 否
        int status = JsonUtils.getInt(json, "Status", 1);
        String msg = JsonUtils.getString(json, "Msg", "");
        if (status == 1) {
            Toasty.normal(getActivity(), msg).show();
            paramMap.clear();
            isMore = false;
            isSelectAll = false;
            checkCount = 0;
            if (deleteTv!=null){
                deleteTv.setText("删除");
                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                // The select-all text is reset only inside the same null check on deleteTv.
                selectAllTv.setText("全选");
            }
            pageIndex = 1;
            presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize, labelId));
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the token read from shared preferences in getView, which is empty when none is
        // stored.
        return token;
    }

    @Override
    public String loadId() {
        // Returns the user id read in getView, which is empty when none is stored.
        return userId;
    }

    @OnClick({R.id.select_all_tv,R.id.avr_label_tv,R.id.avr_label_ll,R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avr_label_tv://标签选择弹窗
            case R.id.avr_label_ll:

                // The label popup opens only when labels have loaded and manage mode is off.
                if (labelListData!=null&&labelListData.size()>0){
                    if (isManage){
                        return;
                    }
                    new XPopup.Builder(getActivity())
                            .moveUpToKeyboard(false)
                            .asCustom(new VideoLabelPopup(getActivity(), new VideoLabelPopup.OnclickInterface() {
                                @Override
                                public void onClick(int id, String desc) {
                                    // Choosing a label leaves manage mode, clears the whole
                                    // selection and returns to page 1 before the new label's list
                                    // is requested, so no selection from the old label carries
                                    // over.
                                    pageIndex = 1;
                                    isMore = false;
                                    isSelectAll=false;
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
                                    presenter.start(ParameterMap.NewVideoReview(pageIndex, pageSize,labelId));
                                }
                            },labelListData))
                            .show();
                }
            break;
            case R.id.select_all_tv://全选结果
                // When every row is currently selected, this branch clears the flag on every
                // loaded row in both lists, empties paramMap and resets the count and the delete
                // button.
                if (isSelectAll){
                    //此时取消掉
                    isSelectAll=false;
                    checkCount = 0;
                    paramMap.clear();
                    selectAllTv.setText("全选");
                    List<VideoReviewListBean.DataBean.DataListBean.NearsBean> topData = topAdapter.getData();
                    if (topData!=null){
                        if (topData.size()>0){
                            for (int i = 0;i<topData.size();i++){
                                VideoReviewListBean.DataBean.DataListBean.NearsBean bean = topData.get(i);
                                bean.setManage(false);
                            }
                            topAdapter.notifyDataSetChanged();
                        }
                    }
                    List<VideoReviewListBean.DataBean.DataListBean.MoresBean> bottomData = reviewAdapter.getData();
                    if (bottomData!=null){
                        if (bottomData.size()>0){
                            for (int i = 0;i<bottomData.size();i++){
                                VideoReviewListBean.DataBean.DataListBean.MoresBean bean = bottomData.get(i);
                                bean.setManage(false);
                            }
                            reviewAdapter.notifyDataSetChanged();
                        }
                    }
                    deleteTv.setText("删除");
                    deleteTv.setTextColor(Color.parseColor("#E4E7ED"));

                }else {
                    //此时全选
                    checkCount = 0;
                    isSelectAll=true;
                    selectAllTv.setText("取消全选");
                    List<VideoReviewListBean.DataBean.DataListBean.NearsBean> topData = topAdapter.getData();
                    if (topData!=null){
                        if (topData.size()>0){
                            for (int i = 0;i<topData.size();i++){
                                VideoReviewListBean.DataBean.DataListBean.NearsBean bean = topData.get(i);
                                bean.setManage(true);
                                putCheckedParam(bean.getId(), bean.getCourseType());
                            }
                            topAdapter.notifyDataSetChanged();
                        }
                    }
                    List<VideoReviewListBean.DataBean.DataListBean.MoresBean> bottomData = reviewAdapter.getData();
                    if (bottomData!=null){
                        if (bottomData.size()>0){
                            for (int i = 0;i<bottomData.size();i++){
                                VideoReviewListBean.DataBean.DataListBean.MoresBean bean = bottomData.get(i);
                                bean.setManage(true);
                                putCheckedParam(bean.getId(), bean.getCourseType());
                            }
                            reviewAdapter.notifyDataSetChanged();
                        }
                    }

                    if (topData!=null&&topData.size()>0){
                        checkCount = checkCount+topData.size();
                    }
                    if (bottomData!=null&&bottomData.size()>0){
                        checkCount = checkCount+bottomData.size();
                    }
                    deleteTv.setText("删除  ("+checkCount+")");
                    deleteTv.setTextColor(Color.parseColor("#FD5656"));
                }
            break;

            case R.id.delete_tv://删除按钮
                //选中的个数
                if (checkCount<=0){
                    return;
                }
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new VideoDeletePopup(getActivity(), new VideoDeletePopup.OnclickInterface() {
                            @Override
                            public void onClick(int id) {
                                // Only entries whose check flag is true are collected, and Gson
                                // turns them into a JSON array that is passed to
                                // reviewPresenter.deleteData.
                                List<VideoDeleteBean> paramList = new ArrayList();
                                for (Map.Entry<Integer, VideoDeleteBean> entry : paramMap.entrySet()) {
                                    VideoDeleteBean deleteBean = entry.getValue();
                                    boolean check = deleteBean.isCheck();
                                    Integer key = entry.getKey();
                                    if (check) {
                                        paramList.add(deleteBean);
                                    }
                                }
                                String paramJson = new Gson().toJson(paramList);

                                reviewPresenter.deleteData(paramJson);
                            }
                        }))
                        .show();
            break;
        }
    }

    /**
     * Called by the adapters, with type 0 for the recent list and 1 for the paged list. It flips
     * the row's selection flag, changes checkCount by one and writes a map entry whose check value
     * matches the new state. For example, with two rows selected, deselecting one leaves the
     * delete label showing 1.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        switch (type) {
            case 0://头部适配器
                VideoReviewListBean.DataBean.DataListBean.NearsBean topBean = topAdapter.getData().get(position);
                int topCourseId = topBean.getId();
                int topCourseType = topBean.getCourseType();
                boolean manage1 = topBean.isManage();
                if (manage1){
                    checkCount--;
                    topBean.setManage(false);
                    VideoDeleteBean topParam = new VideoDeleteBean();
                    topParam.setId(""+topCourseId);
                    topParam.setCourseType(topCourseType);
                    topParam.setCheck(false);
                    paramMap.put(topCourseId,topParam);
                }else {
                    checkCount++;
                    topBean.setManage(true);
                    VideoDeleteBean topParam = new VideoDeleteBean();
                    topParam.setId(""+topCourseId);
                    topParam.setCourseType(topCourseType);
                    topParam.setCheck(true);
                    paramMap.put(topCourseId,topParam);
                }
                // Refreshes only the adapter whose row changed; the delete label then follows the
                // new count, and a count of zero shows the plain label.
                topAdapter.notifyDataSetChanged();
                if (checkCount>0){
                    deleteTv.setText("删除  ("+checkCount+")");
                    deleteTv.setTextColor(Color.parseColor("#FD5656"));
                }else {
                    deleteTv.setText("删除");
                    deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                }
            break;
            case 1://底部列表
                VideoReviewListBean.DataBean.DataListBean.MoresBean listBean = reviewAdapter.getData().get(position);
                boolean manage = listBean.isManage();
                int courseId = listBean.getId();
                int courseType = listBean.getCourseType();
                if (manage){
                    checkCount--;
                    listBean.setManage(false);
                    VideoDeleteBean param = new VideoDeleteBean();
                    param.setId(""+courseId);
                    param.setCourseType(courseType);
                    param.setCheck(false);
                    paramMap.put(courseId,param);
                }else {
                    checkCount++;
                    listBean.setManage(true);
                    VideoDeleteBean param = new VideoDeleteBean();
                    param.setId(""+courseId);
                    param.setCourseType(courseType);
                    param.setCheck(true);
                    paramMap.put(courseId,param);
                }
                reviewAdapter.notifyDataSetChanged();
                if (checkCount>0){
                    deleteTv.setText("删除  ("+checkCount+")");
                    deleteTv.setTextColor(Color.parseColor("#FD5656"));
                }else {
                    deleteTv.setText("删除");
                    deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                }
                break;
        }
    }

    /**
     * Adds or overwrites the entry for this id as checked. The select-all loop calls it for every
     * loaded row.
     */
    private void putCheckedParam(int courseId, int courseType) {
        VideoDeleteBean param = new VideoDeleteBean();
        param.setId(""+courseId);
        param.setCourseType(courseType);
        param.setCheck(true);
        paramMap.put(courseId, param);
    }

    /**
     * Posts the room key to an external recording-list endpoint, asking for record type 1. A
     * result of "-1" shows a "no review yet" toast, and "0" opens VideoPlayActivity with the class
     * id and course type. Any other result does nothing.
     */
    private void getPath(String roomKey,int classId,int CourseType) {

        PostRequest<String> okPost = OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALK_CLOUD_KEY")
                .params("serial", roomKey)
                .params("recordtype", "1");
        okPost.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Gson gson = new Gson();
                JSONObject object = JSONObject.parseObject(body);
                String result = object.getString("result");
                if (result.equals("-1")) {
                    Toasty.normal(getActivity(), "此视频暂无回顾").show();
                } else if (result.equals("0")) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("CourseType", CourseType);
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
     * The url argument is sent as the JSON body of the request, and the stored token and user id
     * go in the headers. On status 1 with a non-empty classroom address, the class is opened
     * through SelmeliaUtils.
     */
    public void getAbc(String url,int CourseType) {

        PostRequest<VideoPlayBean> okPost = OkGo.<VideoPlayBean>post(UrlUtil.NewVideoReviewInfo_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .headers("Content-Type", "application/json")
                .upJson(url);

        //开始网络请求
        okPost.execute(new JsonCallback<VideoPlayBean>() {
            @Override
            public void onSuccess(Response<VideoPlayBean> response) {

                VideoPlayBean bean = response.body();
                if (bean.getStatus() == 1) {
                    VideoPlayBean.DataBean data = bean.getData();
                    if (data != null) {
                        String classroomAddress = data.getClassroomAddress();
                        if (!TextUtils.isEmpty(classroomAddress)) {
                            //非1v1课程
                            if (CourseType == 6 || CourseType == 10) {
                                SelmeliaUtils.gotoClass(getActivity(), classroomAddress, true, 1);

                            } else {
                                if (CourseType == 8 || CourseType == 9) {//分组课
                                    SelmeliaUtils.gotoClass(getActivity(), classroomAddress, true, 1);

                                } else {
                                    //1V1课
                                    SelmeliaUtils.gotoClass(getActivity(), classroomAddress, true, 2);

                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Response<VideoPlayBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Switches manage mode unless the event is a back event or both sections are empty, and
     * updates the host activity's manage label. The delete label is refreshed from the current
     * checkCount, so a selection made before survives leaving and re-entering manage mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtDownEvent(FtDownEvent event) {
        // Emptiness is judged from nears and from mores, and mores holds only the last page
        // received.
        if ((nears==null||nears.size()<=0)&&(mores==null||mores.size()<=0)){
            return;
        }
        if (event.isBack){
            return;
        }
        if (isManage){
            isManage = false;
            ((VideoListActivity)getActivity()).tv_manage.setText("管理");
            checkLl.setVisibility(View.GONE);
            topAdapter.isManager(false);
            reviewAdapter.isManager(false);
            topAdapter.notifyDataSetChanged();
            reviewAdapter.notifyDataSetChanged();
        }else {
            isManage = true;
            ((VideoListActivity)getActivity()).tv_manage.setText("取消");
            checkLl.setVisibility(View.VISIBLE);
            topAdapter.isManager(true);
            reviewAdapter.isManager(true);
            topAdapter.notifyDataSetChanged();
            reviewAdapter.notifyDataSetChanged();
        }

        if (checkCount>0){
            deleteTv.setText("删除  ("+checkCount+")");
            deleteTv.setTextColor(Color.parseColor("#FD5656"));
        }else {
            deleteTv.setText("删除");
            deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
        }
    }

    /**
     * Leaves manage mode unless both sections are empty; it does not clear the selection or the
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtSwitchEvent(FtSwitchEvent event) {
        if ((nears==null||nears.size()<=0)&&(mores==null||mores.size()<=0)){
            return;
        }
        isManage = false;
        ((VideoListActivity)getActivity()).tv_manage.setText("管理");
        checkLl.setVisibility(View.GONE);
        topAdapter.isManager(false);
        reviewAdapter.isManager(false);
        topAdapter.notifyDataSetChanged();
        reviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in getView, so the fragment stops receiving events once its
        // view is destroyed, and a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }
}

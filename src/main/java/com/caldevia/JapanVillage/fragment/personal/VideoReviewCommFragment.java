/*
 * Shows a paged, swipe-refreshable list of recorded lessons for one course type, and sends item
 * taps to a replay or homework screen. Each page request goes to the DataContract presenter with
 * pageIndex, pageSize and CourseType. The answer comes back in showDataInfo, which replaces the
 * list for page 1 or appends later pages, and switches between the data panel and the no-data
 * panel. Swipe refresh, becoming visible, resuming after a pause and tapping the retry text all
 * reset pageIndex to 1 before requesting. A replay tap on some platforms first fetches the lesson
 * details, then checks the recording list, and opens the player only after both succeed.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BoFangVideoActivity2;
import com.caldevia.JapanVillage.activity.personalcenter.DoTheHomeworkActivity;
import com.caldevia.JapanVillage.adapter.VideoReviewCommAdapter;
import com.caldevia.JapanVillage.bean.VideoHuiGuGuanKanBean;
import com.caldevia.JapanVillage.bean.VideoReviewCommBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoReviewCommPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

/**
 * Acts both as the presenter's view and as the adapter's item callback, so taps on an item's
 * buttons come back through itemClickInterfaces.
 */
public class VideoReviewCommFragment extends BasicFragment implements DataContract.View<VideoReviewCommBean>, ItemClickInterfaces {
    @BindView(R.id.fvrc_no_data_linear)
    LinearLayout fvrcNoDataLinear;
    @BindView(R.id.oha_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.oha_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fvrc_data_linear)
    LinearLayout fvrcDataLinear;
    @BindView(R.id.fvrc_refresh)
    TextView fvrcRefresh;
    private VideoReviewCommAdapter mAdapter;

    /**
     * The course type travels in the fragment arguments under "CourseType". getView reads it back
     * with a default of 0 when it is absent.
     */
    public static VideoReviewCommFragment newInstance(int CourseTyp) {
        VideoReviewCommFragment fragment = new VideoReviewCommFragment();
        Bundle args = new Bundle();
        args.putInt("CourseType", CourseTyp);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageIndex is 1-based and always holds the page most recently requested, because load-more
     * increments it before asking. showDataInfo therefore treats it as the page the response
     * belongs to.
     */
    private int pageIndex = 1, pageSize = 10;
    private DataContract.Presenter presenter;
    /**
     * Set in onPause and cleared in onResume, so a reload happens only when the fragment returns
     * from a pause, not on its first resume.
     */
    private boolean up;
    /**
     * Read from SharedPreferences and re-read on visibility and resume, so later requests use the
     * current login. Returned by loadUserToken and loadId, and sent as request headers in
     * initData.
     */
    private String token, userId;
    private int CourseType;
    private VideoReviewCommPresenter commPresenter;
    Unbinder unbinder;
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_review_comm;
    }

    @Override
    protected void getView(View view) {
        // Binding must come first because every following line touches bound views. The unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        CourseType = getArguments().getInt("CourseType", 0);
        progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts without data; showDataInfo fills it. Passing this lets the adapter
        // report button taps to itemClickInterfaces.
        mAdapter = new VideoReviewCommAdapter(R.layout.item_video_review_comm_item, null, getActivity(), CourseType, this);
        recyclerView.setAdapter(mAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 2-second delay, the refresh runs only if the view is still bound and
                // still refreshing. unbind nulls swipeRefresh, so the null check covers a view
                // destroyed during the delay. The spinner stops right after the request starts,
                // not when the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so showDataInfo sees the page being loaded. A
                // refresh or retry sets it back to 1.
                pageIndex++;
                presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        // start is called on the presenter field, which is filled by setPresenter, not on
        // commPresenter. So setPresenter must already have run by this point.
        commPresenter = new VideoReviewCommPresenter(this, getActivity());
        showLoading();
        presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissing is skipped when the host activity is gone, because a dialog whose window
        // belongs to a destroyed activity cannot be dismissed cleanly.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void showDataInfo(VideoReviewCommBean commBean) {
        // A null response shows the no-data panel and leaves the adapter's current items in place.
        // The view null checks matter because responses can arrive after unbind has cleared the
        // fields.
        if (commBean == null) {
            if (fvrcDataLinear != null) {
                fvrcDataLinear.setVisibility(View.GONE);
            }

            if (fvrcNoDataLinear != null) {
                fvrcNoDataLinear.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (commBean.getStatus() == 1
        ) {
            VideoReviewCommBean.DataBean dataBean = commBean.getData();
            // totolCount is the total across all pages, not the size of this page.
            int totolCount = dataBean.getTotolCount();
            List<VideoReviewCommBean.DataBean.DataListBean> dataList = dataBean.getDataList();
            if (totolCount > 0) {
                if (fvrcDataLinear != null) {
                    fvrcDataLinear.setVisibility(View.VISIBLE);
                }

                if (fvrcNoDataLinear != null) {
                    fvrcNoDataLinear.setVisibility(View.GONE);
                }
                // Ceiling division by a page size of 10. For example, 25 items gives 34 / 10 = 3
                // pages, 10 items gives 19 / 10 = 1 page, and 1 item gives 1 page.
                int tPage = (totolCount + 9) / 10;
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // Page 1 replaces the whole list. When there is only one page, load-more
                        // is ended at once so the adapter never requests page 2.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(dataList);
                            if (tPage == 1) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended while they are within the page count, and
                            // loading stays open even on the last page. With 25 items, page 3 is
                            // appended, and the next request for page 4 either returns an empty
                            // list (handled at the else below) or exceeds tPage, and both end
                            // load-more.
                            if (pageIndex <= tPage) {
                                mAdapter.addData(dataList);
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty or null list ends load-more without changing the items already
                        // shown.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                // A total of zero or less shows the no-data panel. The adapter is not cleared, so
                // old rows remain behind the hidden panel.
                if (fvrcDataLinear != null) {
                    fvrcDataLinear.setVisibility(View.GONE);
                }

                if (fvrcNoDataLinear != null) {
                    fvrcNoDataLinear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any status other than 1 is treated like no data.
            if (fvrcDataLinear != null) {
                fvrcDataLinear.setVisibility(View.GONE);
            }

            if (fvrcNoDataLinear != null) {
                fvrcNoDataLinear.setVisibility(View.VISIBLE);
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

    /**
     * Hides both panels while loading. The response then decides which one to show again.
     */
    @OnClick(R.id.fvrc_refresh)
    public void onViewClicked() {
        //重新刷新的点击事件
        showLoading();
        fvrcDataLinear.setVisibility(View.GONE);
        fvrcNoDataLinear.setVisibility(View.GONE);
        pageIndex = 1;
        presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // position indexes the adapter's current data list, so it must come from this adapter's
        // rows.
        List<VideoReviewCommBean.DataBean.DataListBean> data = mAdapter.getData();
        VideoReviewCommBean.DataBean.DataListBean videoReviewCommBean = data.get(position);
        //课程编号
        String StrID = String.valueOf(videoReviewCommBean.getID());
        //课程平台
        int platform = videoReviewCommBean.getCoursePlatform();
        //作业状态
        String afterClassSate = videoReviewCommBean.getAfterClassSate();
        //课后作业ID
        int afterClass_CourseWareId = videoReviewCommBean.getAfterClass_CourseWareId();
        //课程排课ID
        int arrangeID = videoReviewCommBean.getArrangeID();
        //课件ID
        int courseWareId = videoReviewCommBean.getCourseWareId();
        //老师编号
        int teacherId = videoReviewCommBean.getTeacherId();
        //上课类型
        String lessonType = videoReviewCommBean.getLessonType();
        //课程内容
        String courseTitle = videoReviewCommBean.getCourseTitle();
        // Type 1 is replay; types 2 and 3 both open the homework screen. Any other type does
        // nothing.
        switch (type) {
            case 1:
                // Platforms 0, 2 and 4 go through initData and getPath before playing. Platform 3
                // opens the classroom directly. Any other platform value does nothing.
                switch (platform) {
                    case 0:
                    case 2:
                    case 4:
                        initData(StrID);
                        break;
                    case 3:
                        String classroomAddress = videoReviewCommBean.getClassroomAddress();
                        if (!TextUtils.isEmpty(classroomAddress)) {
                            // The last argument to gotoClass is 1 for course types 6 and 9, and 2
                            // for every other type.
                            if (CourseType == 6 || CourseType == 9) {
                                SelmeliaUtils.gotoClass(
                                        getActivity(),
                                        classroomAddress, true, 1);
                            } else {
                                SelmeliaUtils.gotoClass(
                                        getActivity(),
                                        classroomAddress, true, 2);
                            }
                        } else {
                            Toasty.normal(Objects.requireNonNull(getActivity()), "暂时无法观看视频回放").show();
                        }
                        break;
                }
                break;
            //做作业 / 查看作业
            case 2:
            case 3:
                // Every value is sent as a String through "" + concatenation, including the ints,
                // so the receiving activity must read String extras.
                Intent intentHomework = new Intent(getContext(), DoTheHomeworkActivity.class);
                intentHomework.putExtra("afterClassSate", afterClassSate);
                intentHomework.putExtra("afterClass_courseWareId", "" + afterClass_CourseWareId);
                intentHomework.putExtra("courseArrangeID", "" + arrangeID);
                intentHomework.putExtra("courseArrangeType", "" + lessonType);
                intentHomework.putExtra("courseWareId", "" + courseWareId);
                intentHomework.putExtra("CourseWareName", "" + courseTitle);//课件名称
                intentHomework.putExtra("teacherId", "" + teacherId);
                startActivity(intentHomework);
                break;
        }
    }

    /**
     * When the fragment becomes visible, credentials are refreshed and page 1 reloads, but only
     * once a presenter exists, since this hint can arrive before setup. When it is hidden, any
     * loading dialog is closed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
            userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
            if (presenter != null) {
                pageIndex = 1;
                presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        // A reload happens only when a pause preceded this resume. The flag is then cleared so the
        // next resume does not reload again.
        if (up) {
            if (presenter != null) {
                pageIndex = 1;
                presenter.start(ParameterMap.VideoReview_URL("" + pageIndex, "" + pageSize, "" + CourseType));
            }
            up = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void initData(final String StrID) {
        // Requests the lesson details for one lesson ID and course type, sending token and userId
        // as headers. The response decides whether getPath is tried.
        PostRequest<String> getRequest = OkGo
                .<String>post(UrlUtil.AppVideoReviewDetail_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("ID", StrID)
                .params("CourseType", CourseType);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final Gson gson = new Gson();
                // Status is read with fastjson and compared as the string "1" before the full Gson
                // parse.
                String status = JSONObject.parseObject(response.body()).getString("Status");
                if (status.equals("1")) {
                    VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(response.body(), VideoHuiGuGuanKanBean.class);
                    VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                    String msg = videoHuiGuGuanKanBean.getMsg();
                    String classroomAddress = data.getClassroomAddress();
                    String lessonType = data.getLessonType();
                    int coursePlatform = data.getCoursePlatform();
                    // For platforms 0, 2 and 4, the classroom address is passed to getPath as the
                    // recording serial. For other platforms, it returns silently when an address
                    // exists or the activity is gone, and otherwise shows the no-replay toast.
                    switch (coursePlatform) {
                        case 0:
                        case 2:
                        case 4:
                            getPath(classroomAddress, StrID);
                            break;
                        default:
                            if (!TextUtils.isEmpty(classroomAddress) || getActivity() == null) {
                                return;
                            }
                            Toasty.normal(Objects.requireNonNull(getActivity()), "暂时无法观看视频回放").show();
                            break;

                    }
                } else {
                    // For a failed status, the server's message is shown as the toast text.
                    VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(response.body(), VideoHuiGuGuanKanBean.class);
                    VideoHuiGuGuanKanBean.DataBean data = videoHuiGuGuanKanBean.getData();
                    String msg = videoHuiGuGuanKanBean.getMsg();
                    if (getActivity() != null) {
                        Toasty.normal(Objects.requireNonNull(getActivity()), msg).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() != null) {
                    Toasty.normal(Objects.requireNonNull(getActivity()), "网络错误，没有获取到视频资源").show();
                }
            }
        });
    }

    /**
     * Asks the recording-list API for recordings of the classroom serial str, with recordtype 1. A
     * result of "-1" means none exist. Any other result opens BoFangVideoActivity2 with the lesson
     * ID, course type and credentials, not with the recording data.
     */
    private void getPath(String str, final String StrID) {
        PostRequest<String> stringPostRequest = OkGo
                .<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALK_CLOUD_KEY")
                .params("serial", str)
                .params("recordtype", "1");
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                String result = JSONObject.parseObject(response.body()).getString("result");
                if (result.equals("-1")) {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        Toasty.normal(Objects.requireNonNull(getActivity()), "此视频暂无回顾").show();
                    }
                } else {
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        Intent intent = new Intent(getActivity(), BoFangVideoActivity2.class);
                        intent.putExtra("ID", StrID);
                        intent.putExtra("CourseType", "" + CourseType);
                        intent.putExtra("token", token);
                        intent.putExtra("id", userId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    Toasty.normal(Objects.requireNonNull(getActivity()), "网络错误，没有获取到视频资源").show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, which is why code that runs after asynchronous
        // callbacks checks those fields for null.
        unbinder.unbind();
    }
}

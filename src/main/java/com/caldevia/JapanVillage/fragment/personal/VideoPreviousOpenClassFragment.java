/*
 * Shows a paged list of recorded classes for one course type and opens a replay when an item's
 * watch action is tapped. Pages are requested through the presenter. Pull-to-refresh, the retry
 * view, becoming visible and resuming after a pause all restart at page 1, while load-more
 * advances pageIndex. showDataInfo receives each page, switches between the data and no-data
 * panels, and tells the adapter whether more pages remain. Token and userId are reread from shared
 * preferences and sent as headers and extras. A tap may call initData for the detail, and for some
 * platforms initData calls getPath to check for recordings before starting the player activity.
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
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BoFangVideoActivity2;
import com.caldevia.JapanVillage.adapter.VideoPreviousOpenClassAdapter;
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

/**
 * 视频回顾fragment
 */
public class VideoPreviousOpenClassFragment extends BasicFragment implements DataContract.View<VideoReviewCommBean>, ItemClickInterfaces {

    @BindView(R.id.fpoc_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fpoc_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fpoc_data_linear)
    LinearLayout fpocDataLinear;
    @BindView(R.id.fpoc_refresh)
    TextView fpocRefresh;
    @BindView(R.id.fpoc_no_data_linear)
    LinearLayout fpocNoDataLinear;
    /**
     * Released in onDestroyView, after which the bound view fields are null.
     */
    Unbinder unbinder;
    private VideoPreviousOpenClassAdapter mAdapter;
    /**
     * Supplied through setPresenter. Every list request goes through its start method with a URL
     * built by ParameterMap from page, size and course type.
     */
    private DataContract.Presenter presenter;
    /**
     * Read back from the arguments written by newInstance, defaulting to 0. It is sent with every
     * list request and with the detail request.
     */
    private int CourseType;
    private Dialog progressDialog;
    private VideoReviewCommPresenter commPresenter;
    /**
     * 1-based page number. Refresh, retry, visibility and resume set it to 1, and load-more
     * increments it. showDataInfo reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size. The page count in showDataInfo divides by the same 10.
     */
    private int pageSize = 10;
    private String userId;
    private String token;
    /**
     * Set in onPause so that the next onResume reloads page 1 once and then clears it.
     */
    private boolean up;


    /**
     * 获取实例
     *
     * @param CourseType 课程类型
     */
    public static VideoPreviousOpenClassFragment newInstance(int CourseType) {
        // The course type travels in the arguments Bundle, so it is kept when the system recreates
        // the fragment. getView reads it back under the same key.
        VideoPreviousOpenClassFragment myCompanyCommentFragment = new VideoPreviousOpenClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CourseType", CourseType);
        myCompanyCommentFragment.setArguments(bundle);
        return myCompanyCommentFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_previous_open_class;
    }

    /**
     * Binds views, loads credentials and the course type, and builds the progress dialog and an
     * adapter with no data. It then attaches the refresh and load-more listeners. setData and the
     * callbacks use the dialog and adapter created here.
     */
    @Override
    protected void getView(View view) {
        unbinder = ButterKnife.bind(this, view);
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        CourseType = getArguments().getInt("CourseType", 0);
        progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter gets this fragment as its ItemClickInterfaces, so item actions arrive in
        // itemClickInterfaces. The list stays empty until the first page arrives.
        mAdapter = new VideoPreviousOpenClassAdapter(R.layout.item_previous_open_class, null, getActivity(), this);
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
                // Waits 2000 ms before reloading. The check skips the reload if the view was
                // unbound or refreshing stopped in the meantime. The spinner is hidden as soon as
                // the request starts, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. showDataInfo then appends the result,
                // or ends loading once pageIndex passes the page count.
                pageIndex++;
                presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter must already be set through setPresenter when start runs below. commPresenter
        // is built with this fragment as its view just before.
        commPresenter = new VideoReviewCommPresenter(this, getActivity());
        showLoading();
        presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The activity checks keep dialog calls away from a missing or destroyed activity, where
        // showing or dismissing a dialog can fail.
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

    /**
     * Status 1 with a positive total shows the list. Anything else, including a null bean, shows
     * the no-data panel. loadMoreComplete is used when more pages may follow, and loadMoreEnd
     * otherwise.
     */
    @Override
    public void showDataInfo(VideoReviewCommBean commBean) {
        if (commBean != null) {
            if (commBean.getStatus() == 1) {
                VideoReviewCommBean.DataBean dataBean = commBean.getData();
                int totol = dataBean.getTotolCount();
                List<VideoReviewCommBean.DataBean.DataListBean> getData = dataBean.getDataList();
                if (totol > 0) {
                    if (fpocDataLinear != null) {
                        fpocDataLinear.setVisibility(View.VISIBLE);
                    }
                    if (fpocNoDataLinear != null) {
                        fpocNoDataLinear.setVisibility(View.GONE);
                    }
                    // Ceiling of totol over 10. A totol of 25 gives (25+9)/10 = 3 pages, and a
                    // totol of 10 gives 1.
                    int pageCount = (totol + 9) / 10;
                    if (getData != null) {
                        if (getData.size() > 0) {
                            // The first page replaces the adapter data, so a refresh drops earlier
                            // pages. With a single page, e.g. totol 7, load-more ends at once.
                            if (pageIndex == 1) {
                                mAdapter.setNewData(getData);
                                if (pageCount == 1) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages are appended only within the page count. With totol
                                // 25, page 3 is appended, while a result for page 4 only ends
                                // loading.
                                if (pageIndex <= pageCount) {
                                    mAdapter.addData(getData);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty or null list on a positive total also ends loading, so the
                            // adapter stops asking for more.
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A total of zero hides the list and shows the no-data panel.
                    if (fpocDataLinear != null) {
                        fpocDataLinear.setVisibility(View.GONE);
                    }
                    if (fpocNoDataLinear != null) {
                        fpocNoDataLinear.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (fpocDataLinear != null) {
                    fpocDataLinear.setVisibility(View.GONE);
                }
                if (fpocNoDataLinear != null) {
                    fpocNoDataLinear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (fpocDataLinear != null) {
                fpocDataLinear.setVisibility(View.GONE);
            }
            if (fpocNoDataLinear != null) {
                fpocNoDataLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void errorView() {

    }

    /**
     * The presenter reads the credentials through these getters. They return the values most
     * recently read from preferences.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * Hides both panels while the dialog shows, then requests page 1 again. showDataInfo makes one
     * panel visible again when the answer arrives.
     */
    @OnClick(R.id.fpoc_refresh)
    public void onViewClicked() {
        showLoading();
        fpocDataLinear.setVisibility(View.GONE);
        fpocNoDataLinear.setVisibility(View.GONE);
        pageIndex = 1;
        presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only type 1 is acted on. Platforms 0, 2 and 4 go through the detail request in initData.
     * Platform 3 opens the class address through SelmeliaUtils, or shows a toast when the address
     * is empty. Other platforms do nothing.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        VideoReviewCommBean.DataBean.DataListBean getData = (VideoReviewCommBean.DataBean.DataListBean) mAdapter.getData().get(position);
        String intentID = String.valueOf(getData.getID());
        int CoursePlatform = getData.getCoursePlatform();
        if (type == 1) {
            if (CoursePlatform == 0 || CoursePlatform == 2 || CoursePlatform == 4) {
                initData(intentID);
            } else if (CoursePlatform == 3) {
                String ClassroomAddress = getData.getClassroomAddress();
                if (!TextUtils.isEmpty(ClassroomAddress)) {
                    SelmeliaUtils.gotoClass(getActivity(), ClassroomAddress, true, 1);
                } else {
                    Toasty.normal(getActivity(), "暂时无法观看视频回放").show();
                }
            }
        }
    }

    /**
     * On becoming visible, credentials are reread and page 1 reloads once a presenter exists. On
     * becoming hidden, a showing dialog is dismissed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
            userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
            if (presenter != null) {
                pageIndex = 1;
                presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
            }
        } else {
            //相当于Fragment的onPause
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Credentials are reread on every resume, but a reload happens only when onPause has set up.
     * The first resume, with up still false, loads nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        if (up) {
            if (presenter != null) {
                pageIndex = 1;
                presenter.start(ParameterMap.VideoReview_URL(pageIndex + "", pageSize + "", CourseType + ""));
            }
            up = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    //视频回顾详情
    private void initData(final String StrID) {
        // Posts the item ID and course type, with token and user id as headers, to fetch the
        // replay detail. On status 1 the detail's own platform decides: 0, 2 and 4 continue to
        // getPath with the class address, and otherwise only an empty address gives a toast. Any
        // other status shows the server's message.
        OkGo.<String>post(UrlUtil.AppVideoReviewDetail_URL)
                .headers("Access-Token", token).headers("Access-Value", userId)
                .params("ID", StrID)
                .params("CourseType", CourseType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer after the screen was left finds no activity to act on.
                        if (getActivity() == null) return;
                        final Gson gson = new Gson();
                        // Status is read as a string, so fastjson's getString also turns a numeric
                        // 1 into "1".
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getString("Status").equals("1")) {
                            // The body is parsed twice. fastjson reads only the status, and Gson
                            // maps the whole body into the bean.
                            VideoHuiGuGuanKanBean bean = gson.fromJson(response.body(), VideoHuiGuGuanKanBean.class);
                            VideoHuiGuGuanKanBean.DataBean dataBean = bean.getData();
                            String ClassroomAddress = dataBean.getClassroomAddress();
                            int CoursePlatform = dataBean.getCoursePlatform();
                            if (CoursePlatform == 0 || CoursePlatform == 2 || CoursePlatform == 4) {
                                getPath(ClassroomAddress, StrID);
                            } else {
                                if (TextUtils.isEmpty(ClassroomAddress)) {
                                    Toasty.normal(getActivity(), "暂时无法观看视频回放").show();
                                }
                            }
                        } else {
                            VideoHuiGuGuanKanBean bean = gson.fromJson(response.body(), VideoHuiGuGuanKanBean.class);
                            String message = bean.getMsg();
                            Toasty.normal(getActivity(), message).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getActivity() != null) {
                            Toasty.normal(getActivity(), "网络错误，没有获取到视频资源").show();
                        }
                    }
                });
    }

    //查询回放记录，有记录时进入视频回顾界面
    private void getPath(String ClassroomAddress, final String StrID) {
        // Asks the external recording service for the recording list of this class address. A
        // result of -1 or none means no recording and gives a toast. Any other result starts
        // BoFangVideoActivity2 with the item ID, course type and credentials.
        OkGo.<String>post("https://global.talk-cloud.net/WebAPI/getrecordlist")
                .params("key", "YOUR_TALKCLOUD_KEY")
                .params("serial", ClassroomAddress)
                .params("recordtype", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            if (jsonObject != null) {
                                String RecordList = jsonObject.getString("result");
                                // An answer without a result holds no record, as "-1" does.
                                if (RecordList == null || RecordList.equals("-1")) {
                                    if (getActivity() != null) {
                                        Toasty.normal(getActivity(), "此视频暂无回顾").show();
                                    }
                                } else if (getActivity() != null) {
                                    //进入到视频回顾界面
                                    Intent intent = new Intent(getActivity(), BoFangVideoActivity2.class);
                                    intent.putExtra("ID", StrID);
                                    // The course type is passed as a string extra here, while
                                    // initData sends it as an int parameter.
                                    intent.putExtra("CourseType", CourseType + "");
                                    intent.putExtra("token", token);
                                    intent.putExtra("id", userId);
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getActivity() != null) {
                            Toasty.normal(getActivity(), "网络错误，没有获取到视频资源").show();
                        }
                    }
                });
    }

    /**
     * Unbinding sets the bound view fields to null. The null checks in showDataInfo and the
     * refresh callback cover answers that arrive after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dismisses a dialog that is still showing when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

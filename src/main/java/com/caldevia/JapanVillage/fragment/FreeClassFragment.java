/*
 * Shows a paged list of free classes. setData asks for page 1, and pull-to-refresh, load-more, the
 * retry button and a login-success event each call presenter.start with ParameterMap.FreeClass
 * built from pageIndex, pageSize and the fixed "7". Results arrive in showDataInfo, which either
 * replaces the rows for page 1 or appends later pages. It also switches between the list, an
 * empty-state layout and a sign-in prompt. pageIndex is the shared state: load-more raises it
 * before the request, and undoLoadMore lowers it again on error or on a failed status.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.FreeClassAdapter;
import com.caldevia.JapanVillage.bean.FreeClassListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FreeClassPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeClassFragment extends BasicFragment implements DataContract.View<FreeClassListBean> {
    /**
     * Next page to request, counted from 1. Every full reload resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent as a string in every request.
     */
    private int pageSize = 10;

    @BindView(R.id.free_class_recyclerView)
    RecyclerView freeClassRecyclerView;
    @BindView(R.id.free_class_swipe_refresh)
    SwipeRefreshLayout freeClassSwipeRefresh;
    @BindView(R.id.free_class_refresh)
    TextView freeClassRefresh;
    @BindView(R.id.free_class_no_data)
    LinearLayout freeClassNoData;
    @BindView(R.id.free_class_sign)
    TextView freeClassSign;
    @BindView(R.id.free_class_sign_linear)
    LinearLayout freeClassSignLinear;
    /**
     * Set through setPresenter; every request in this class calls start on this field.
     */
    private DataContract.Presenter presenter;
    private String token,userId;

    private FreeClassAdapter mAdapter;
    private FreeClassPresenter classPresenter;
    /**
     * Returned by ButterKnife.bind in getView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    /**
     * Shown only by the retry button and hidden again in dismissLoading.
     */
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_free_class;
    }

    @Override
    protected void getView(View view) {
        // The EventBus registration made here is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Empty strings are the defaults when no login is stored.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        progressDialog = ProgressDialogUtil.createGray(getActivity(), "请求中...");
    }

    @Override
    protected void setListener() {
        //列表
        freeClassRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts with no rows; showDataInfo fills them through setNewData or addData.
        mAdapter = new FreeClassAdapter(R.layout.item_free_class_adapter, null, getActivity());
        freeClassRecyclerView.setAdapter(mAdapter);


        //刷新
        freeClassSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        freeClassSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms later, and only if the swipe view is still bound and
                // still refreshing. The spinner is turned off as soon as the request is sent, not
                // when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (freeClassSwipeRefresh != null && freeClassSwipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "7"));//请求数据
                            freeClassSwipeRefresh.setRefreshing(false);
                        }

                    }
                }, 2000);
            }
        });

        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the response is handled as that page. undoLoadMore
                // steps it back if the request fails.
                pageIndex++;
                presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "7"));

            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        classPresenter = new FreeClassPresenter(this, getActivity());
        // The request goes through the presenter field, so setPresenter must have been called by
        // this point. The FreeClassPresenter built above receives this fragment as its view.
        presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "7"));
    }


    /**
     * Retry hides the empty state and the sign-in prompt, shows the progress dialog and reloads
     * from page 1. Sign-in opens OneLoginActivity.
     */
    @OnClick({R.id.free_class_refresh, R.id.free_class_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_class_refresh:
                if (progressDialog != null)progressDialog.show();
                freeClassNoData.setVisibility(View.GONE);
                freeClassSignLinear.setVisibility(View.GONE);
                pageIndex = 1;
                presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "7"));
                break;
            case R.id.free_class_sign:
                startActivity(new Intent(getActivity(), OneLoginActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void errorView() {
        undoLoadMore();
    }

    /**
     * Rolls back only pages after the first, so the same page is asked for again on the next
     * load-more. For example, a failed request for page 3 leaves pageIndex at 2. Failures on page
     * 1 change nothing here.
     */
    private void undoLoadMore() {
        if (pageIndex > 1) {
            pageIndex--;
            if (mAdapter != null) mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(FreeClassListBean freeClassListBean) {
        // Status 1 is the success case. Any other status rolls back the page counter, and error
        // code 100 also swaps the list for the sign-in prompt.
        if (freeClassListBean != null) {
            if (freeClassListBean.getStatus() == 1) {
                FreeClassListBean.DataBean data = freeClassListBean.getData();
                if (data != null) {
                    int totolCount = data.getTotolCount();
                    List<FreeClassListBean.DataBean.DataListBean> dataList = data.getDataList();

                    // A positive total shows the list, and a total of 0 shows the empty layout.
                    // The freeClassNoData null check skips all list handling once the views are
                    // unbound.
                    if (totolCount > 0 && freeClassNoData != null) {
                        freeClassNoData.setVisibility(View.GONE);
                        freeClassSwipeRefresh.setVisibility(View.VISIBLE);
                        freeClassSignLinear.setVisibility(View.GONE);

                        // Page count from the total, with 10 written in place of pageSize. For
                        // example, 25 gives 3, and 20 gives 2.
                        int i = (totolCount + 9) / 10;
                        if (dataList != null) {
                            if (dataList.size() > 0) {
                                // Page 1 replaces the rows, so a refresh drops every page loaded
                                // before it.
                                if (pageIndex == 1) {
                                    //刷新数据
                                    mAdapter.setNewData(dataList);
                                    // With only one page in total, load-more is ended at once. If
                                    // that page also holds fewer than 10 rows, load-more is turned
                                    // off as well.
                                    if (i == 1) {
                                        mAdapter.loadMoreEnd();//显示没有更多数据
                                        if (dataList.size() < 10) {
                                            mAdapter.setEnableLoadMore(false);//关闭加载更多
                                        }
                                    } else {
                                        //一注意：数据要先传入mAdapter到，然后才掉mAdapter.loadMoreComplete()
                                        mAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // Later pages are added only while pageIndex is within the
                                    // page count. For example, 25 rows give 3 pages, so a request
                                    // for page 4 just ends load-more.
                                    if (pageIndex <= i) {
                                        mAdapter.addData(dataList);
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();//显示没有更多数据

                                    }
                                }
                            } else {
                                // A successful response with an empty or missing list also ends
                                // load-more.
                                mAdapter.loadMoreEnd();//显示没有更多数据

                            }
                        } else {
                            mAdapter.loadMoreEnd();//显示没有更多数据

                        }
                    } else {
                        if (freeClassNoData != null) {
                            freeClassNoData.setVisibility(View.VISIBLE);
                        }
                        if (freeClassSwipeRefresh != null) {
                            freeClassSwipeRefresh.setVisibility(View.GONE);
                        }
                        if (freeClassSignLinear != null) {
                            freeClassSignLinear.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                undoLoadMore();
                if (freeClassListBean.getErrorCode().equals("100")) {
                    freeClassSwipeRefresh.setVisibility(View.GONE);
                    freeClassNoData.setVisibility(View.GONE);
                    freeClassSignLinear.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Returns the token cached from SharedPreferences, which is empty when no login is stored.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so values saved while the fragment was paused are used by the
        // next request.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    //token失效,然后登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful login refreshes the cached credentials and reloads from page 1. The
        // handler runs on the main thread as declared.
        if (event.success) {
            token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
            userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
            pageIndex = 1;
            presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "7"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering first means no event can arrive after unbind has set the view fields to
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

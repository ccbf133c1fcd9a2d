/*
 * Shows a paged, pull-to-refresh list of records fetched through a DataContract presenter, with an
 * empty-state layout and a sign-in prompt. Every load calls presenter.start with
 * ParameterMap.FreeClass(pageIndex, pageSize, "5"). pageIndex is shared state: it is reset to 1 on
 * swipe refresh, on the retry text and on a TokenInvalidLoginSuccess event, and it is incremented
 * by the adapter's load-more callback. showDataInfo then uses pageIndex and the reported total to
 * decide whether to replace or append rows and whether more pages remain. token and userId are
 * read from SharedPreferences on bind, on resume and after the login event, and the presenter gets
 * them through loadUserToken and loadId.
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
import com.caldevia.JapanVillage.adapter.CompensationHoursAdapter;
import com.caldevia.JapanVillage.bean.CompensationHoursBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.CompensationHoursPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:补偿课时
 */

public class CompensationHoursFragment extends BasicFragment implements DataContract.View<CompensationHoursBean>{
    @BindView(R.id.com_hours_recyclerView)
    RecyclerView comHoursRecyclerView;
    @BindView(R.id.com_hours_swipe_refresh)
    SwipeRefreshLayout comHoursSwipeRefresh;
    @BindView(R.id.com_hours_refresh)
    TextView comHoursRefresh;
    @BindView(R.id.com_hours_no_data)
    LinearLayout comHoursNoData;
    @BindView(R.id.com_hours_sign)
    TextView comHoursSign;
    @BindView(R.id.com_hours_sign_linear)
    LinearLayout comHoursSignLinear;
    Unbinder unbinder;

    /**
     * Assigned only through setPresenter. Every load dereferences it, so it must be set before
     * setData runs.
     */
    private DataContract.Presenter presenter;
    private Dialog progressDialog;
    private CompensationHoursPresenter hoursPresenter;
    /**
     * Runs the delayed swipe-refresh task. Its pending callbacks are removed in onDestroyView, so
     * the task cannot touch views after they are unbound.
     */
    private final Handler refreshHandler = new Handler();

    private CompensationHoursAdapter mAdapter;
    /**
     * 1-based page number shared by all load paths; showDataInfo reads it to tell the first page
     * from later ones.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record_buchangkeshi;
    }

    @Override
    protected void getView(View view) {
        // Binding comes first because setListener and showDataInfo use these fields. The EventBus
        // registration here is balanced by the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        progressDialog = ProgressDialogUtil.createGray(getActivity(), "请求中...");
    }

    @Override
    protected void setListener() {
        comHoursRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; showDataInfo supplies them through setNewData or addData.
        mAdapter = new CompensationHoursAdapter(R.layout.item_record_buchangkeshi_adapter, null, getActivity());
        comHoursRecyclerView.setAdapter(mAdapter);
        comHoursSwipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        comHoursSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out only after 2000 ms, and only if the spinner is still
                // showing. The spinner is stopped right after start is called, not when the
                // response arrives.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (comHoursSwipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "5"));
                            comHoursSwipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so a request past the last page reaches
                // showDataInfo with pageIndex above totalPage and ends loading.
                pageIndex++;
                presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "5"));
            }
        });
    }

    @Override
    protected void setData(boolean data) {
        // hoursPresenter is built with this view, but the start call below goes through presenter,
        // which this class fills only in setPresenter.
        hoursPresenter = new CompensationHoursPresenter(this, getActivity());
        presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "5"));
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showDataInfo(CompensationHoursBean myCompensationBean) {
        if (myCompensationBean != null) {
            if (myCompensationBean.getStatus() == 1) {
                CompensationHoursBean.DataBean data = myCompensationBean.getData();
                if (data != null) {
                    int totolCount = data.getTotolCount();
                    List<CompensationHoursBean.DataBean.DataListBean> dataList = data.getDataList();
                    if (totolCount > 0) {
                        comHoursNoData.setVisibility(View.GONE);
                        comHoursSwipeRefresh.setVisibility(View.VISIBLE);
                        comHoursSignLinear.setVisibility(View.GONE);
                        //加载分页
                        int totalPage = (totolCount + 9) / 10;
                        if (dataList != null) {
                            if (dataList.size() > 0) {
                                // The first page replaces all rows, so a refresh does not stack on
                                // old data. With a single page (say 7 records), loading ends at
                                // once, and because fewer than 10 rows came back, load-more is
                                // switched off.
                                if (pageIndex == 1) {
                                    mAdapter.setNewData(dataList);
                                    if (totalPage == 1) {
                                        mAdapter.loadMoreEnd();
                                        if (dataList.size() < 10) {
                                            mAdapter.setEnableLoadMore(false);
                                        }
                                    } else {
                                        mAdapter.loadMoreComplete();
                                    }
                                } else {
                                    // Example with 23 records: pages 2 and 3 are appended, and a
                                    // fourth request finds pageIndex 4 above totalPage 3 and only
                                    // ends loading.
                                    if (pageIndex <= totalPage) {
                                        mAdapter.addData(dataList);
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // An empty or null list with a non-zero total is treated as the
                                // end of paging.
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        // A zero total swaps the list for the empty-state layout; the null checks
                        // skip fields already cleared by unbind.
                        if (comHoursNoData != null) {
                            comHoursNoData.setVisibility(View.VISIBLE);
                        }
                        if (comHoursSwipeRefresh != null){
                            comHoursSwipeRefresh.setVisibility(View.GONE);
                        }
                        if (comHoursSignLinear != null){
                            comHoursSignLinear.setVisibility(View.GONE);
                        }
                    }

                }
            } else if (myCompensationBean.getErrorCode().equals("100")) {
                comHoursSwipeRefresh.setVisibility(View.GONE);
                comHoursNoData.setVisibility(View.GONE);
                comHoursSignLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies of the stored "Token" and "id" values, or an empty string when nothing is stored; the
     * presenter reads them through loadUserToken and loadId.
     */
    private String token,userId;

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void errorView() {

    }

    @OnClick({R.id.com_hours_refresh, R.id.com_hours_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_hours_refresh:
                // The retry path is the only place the progress dialog is shown; dismissLoading
                // hides it.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                comHoursNoData.setVisibility(View.GONE);
                comHoursSignLinear.setVisibility(View.GONE);
                pageIndex = 1;
                presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "5"));
                break;
            case R.id.com_hours_sign:
                Intent intent = new Intent(getActivity(), OneLoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so values stored while the fragment was paused are used by the
        // next request.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Runs on the main thread. A successful re-login reloads the stored credentials and
        // restarts from page 1; events with success false are ignored.
        if (event.success) {
            token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
            userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
            pageIndex = 1;
            presenter.start(ParameterMap.FreeClass(pageIndex + "", pageSize + "", "5"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and clearing the handler before unbinding keeps event and delayed-refresh
        // callbacks from reaching the view fields once they are nulled.
        EventBus.getDefault().unregister(this);
        refreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

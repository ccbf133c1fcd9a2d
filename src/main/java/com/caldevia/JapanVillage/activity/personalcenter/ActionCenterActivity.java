/*
 * Activity-centre screen that lists activities in a RecyclerView with pull-to-refresh and opens a
 * chosen activity's link in an in-app web page. getView reads the token and user id from shared
 * preferences and finds the views. setListener wires the adapter and listeners onto those views,
 * and setData creates the presenter and requests the first page. Results come back through
 * showDataInfo, which replaces the adapter's list, while loadUserToken and loadId expose the
 * stored values through the view contract.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.ActionCenterAdapter;
import com.caldevia.JapanVillage.adapter.ReportListAdapter;
import com.caldevia.JapanVillage.bean.GetActivityListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ActionCenterPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

/**
 * 活动中心
 */
public class ActionCenterActivity extends BasicActivity implements View.OnClickListener, DataContract.View<GetActivityListBean> {

    private ImageView iv_back;
    private TextView tv_title;

    /**
     * Assigned only in setPresenter, and every start call depends on that assignment having
     * happened first.
     */
    private DataContract.Presenter presenter;
    private ActionCenterAdapter actionCenterAdapter;
    private String token;
    private RecyclerView recyclerView;
    private ReportListAdapter reportListAdapter;
    private RelativeLayout rl_nodata;
    private String lessonType;
    private VpSwipeRefreshLayout swipe_refresh;
    /**
     * Page number sent with each list request; the shown code only ever sets it to 1, so every
     * request asks for the first page.
     */
    private int pageIndex = 1;
    private String userId;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_actioncenter;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(ActionCenterActivity.this, R.color.white);
        // Read once here, so a token stored later is not returned by loadUserToken until the
        // activity is created again.
        token = SharedPreferencesUtil.getString(ActionCenterActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(ActionCenterActivity.this,"id","");
        iv_back = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_nodata = findViewById(R.id.rl_nodata);
        tv_title.setText("活动中心");
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 2000 ms before acting instead of requesting at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The request is sent only if the spinner is still showing after the
                        // delay. The spinner is then stopped right after start is called, not when
                        // the new data arrives.
                        if (swipe_refresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.GetActivityList(pageIndex + ""));
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ActionCenterActivity.this));
        // The adapter starts with no data; showDataInfo fills it once the first response comes
        // back.
        actionCenterAdapter = new ActionCenterAdapter(R.layout.item_actioncenter, null, this);
        recyclerView.setAdapter(actionCenterAdapter);

        actionCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes straight into the adapter's current list, and the size check
                // keeps an empty list from being indexed.
                if (actionCenterAdapter != null) {
                    List<GetActivityListBean.DataBean> dataBeans = actionCenterAdapter.getData();
                    if (dataBeans.size() > 0) {
                        GetActivityListBean.DataBean dataBean = dataBeans.get(position);
                        if (dataBean != null) {
                            SPUtils.getString(ActionCenterActivity.this, "InviteCode", "","user");
                            // Any link type other than 1 does nothing when the item is tapped.
                            if (dataBean.getLinkType() == 1) {//在应用内网页中打开链接
                                String linkUrl = dataBean.getLinkUrl();
                                Intent intent=new Intent(ActionCenterActivity.this, WebViewActivity.class);
                                intent.putExtra("url",linkUrl);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        new ActionCenterPresenter(this, this);
        // presenter is read from the field set by setPresenter, so the ActionCenterPresenter built
        // above must already have been registered through it by this line.
        presenter.start(ParameterMap.GetActivityList(pageIndex + ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * The loading, dismiss and error callbacks are empty, so this screen shows no loading or error
     * state of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 请求成功回调数据
     *
     * @param getActivityListBean
     */
    @Override
    public void showDataInfo(GetActivityListBean getActivityListBean) {
        if (getActivityListBean != null) {
            List<GetActivityListBean.DataBean> data = getActivityListBean.getData();
            // A null response or an empty list leaves the previous items and footer on screen
            // unchanged.
            if (data != null && data.size() > 0) {
                actionCenterAdapter.setNewData(data);
                // With 3 or more items a single footer is shown; existing footers are removed
                // before one is added, so repeated loads never stack them. With 1 or 2 items, any
                // footer is removed.
                if (data.size() >= 3){
                    actionCenterAdapter.removeAllFooterView();
                    View footerView = View.inflate(ActionCenterActivity.this,R.layout.actioncenter_footerview,null);
                    actionCenterAdapter.addFooterView(footerView);
                }else {
                    actionCenterAdapter.removeAllFooterView();
                }

            }
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the value read in getView, or an empty string if no token was stored.
        return token;
    }
    @Override
    public String loadId() {
        // Returns the user id read from the "id" preference in getView, or an empty string if none
        // was stored.
        return userId;
    }
}

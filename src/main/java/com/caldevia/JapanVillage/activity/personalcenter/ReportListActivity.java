/*
 * Shows a two-column grid of course reports for the lesson type passed in the launching intent,
 * and opens a tapped report in a web page. getView reads the lesson type, the stored token and
 * user id, and three cached H5 URL entries, then binds the views. setListener wires the back
 * button, pull-to-refresh and item taps. setData creates the presenter and starts the load, and
 * showDataInfo switches between the grid and the empty-state layout depending on whether the
 * returned list has entries.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.ReportListAdapter;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.ReportListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ReportListPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import java.util.List;

/**
 * 课程报告页面
 */
public class ReportListActivity extends BasicActivity implements DataContract.View<ReportListBean>, View.OnClickListener {
    private ImageView iv_back;
    private VpSwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private ReportListAdapter reportListAdapter;
    private RelativeLayout rl_nodata;
    private DataContract.Presenter presenter;
    private String token,userId,lessonType;
    private TextView tv_title;
    private String home_12_value,home_13_value,home_14_value;

    @Override
    protected void getView() {
        // Only the values "1", "2" and "3" lead anywhere on item tap, where they pick the
        // experience, promotion or plan report page.
        lessonType = getIntent().getStringExtra("LessonType");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token","");
        userId = SharedPreferencesUtil.getString(this, "id","");
        // If the "H5Url" cache or its GetUrlListBean entry is missing, the three home_* values
        // stay null and are still passed to SystemUtils.getH5Url on tap.
        ACache aCache = ACache.get(this, "H5Url");
        if (aCache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                GetUrlListBean.DataBean data = getUrlListBean.getData();
                // Entries home_12, home_13 and home_14 are used for lesson types 1, 2 and 3
                // respectively.
                home_12_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_12");
                home_13_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_13");
                home_14_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_14");
            }
        }

        iv_back = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_nodata = findViewById(R.id.rl_nodata);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        // 刷新
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload only fires if the spinner is still showing after 2000 ms. The spinner
                // is then hidden right after start is called, without waiting for the result to
                // arrive.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            presenter.start(ParameterMap.getReportList(lessonType));
                            swipe_refresh.setRefreshing(false);//设置不显示刷新
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with no data and is filled by setNewData in showDataInfo.
        reportListAdapter = new ReportListAdapter(R.layout.item_reportlist, null);
        recyclerView.setAdapter(reportListAdapter);

        reportListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ReportListBean.DataBean.DataListBean> data = adapter.getData();
                // The id of the tapped report is sent as orderId in the report page query.
                int orderId = data.get(position).getId();
                // Each branch builds a fallback route on SERVER_URL carrying userId, the token as
                // verValue, and orderId. It hands getH5Url the cached entry, that route and the
                // same query string, and opens the result in WebViewActivity. Any other lessonType
                // makes a tap do nothing.
                if (lessonType.equals("1")) {
                    String route3 = ServerUrlUtils.SERVER_URL + "/cont/report/Experience.html" + "?userId=" + userId + "&verValue=" + token + "&orderId=" + orderId;
                    // 体验课程详解
                    Intent intent = new Intent(ReportListActivity.this, WebViewActivity.class);
                    // Every report page is opened with isGift set to true.
                    intent.putExtra("isGift", true);
                    String H5Url = SystemUtils.getH5Url(home_12_value, route3,
                            "?userId="+ userId + "&verValue=" + token + "&orderId=" + orderId);
                    intent.putExtra("url", H5Url);
                    startActivity(intent);
                } else if (lessonType.equals("2")) {
                    String route3 = ServerUrlUtils.SERVER_URL + "/cont/report/Promotion.html" + "?userId=" + userId + "&verValue=" + token + "&orderId=" + orderId;
                    // 推广课程详解
                    Intent intent = new Intent(ReportListActivity.this, WebViewActivity.class);
                    intent.putExtra("isGift", true);
                    String H5Url = SystemUtils.getH5Url(home_13_value, route3,
                            "?userId="+ userId + "&verValue=" + token + "&orderId=" + orderId);
                    intent.putExtra("url", H5Url);
                    startActivity(intent);
                } else if (lessonType.equals("3")) {
                    String route3 = ServerUrlUtils.SERVER_URL + "/cont/report/Plan.html" + "?userId=" + userId + "&verValue=" + token + "&orderId=" + orderId;
                    // 教育计划详解
                    Intent intent = new Intent(ReportListActivity.this, WebViewActivity.class);
                    intent.putExtra("isGift", true);
                    String H5Url = SystemUtils.getH5Url(home_14_value, route3,
                            "?userId="+ userId + "&verValue=" + token + "&orderId=" + orderId);
                    intent.putExtra("url", H5Url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reportlist;
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("课程报告");
        // The presenter field is assigned only in setPresenter, so the next line relies on this
        // constructor having called setPresenter; the new object itself is not kept here.
        new ReportListPresenter(this, this);
        presenter.start(ParameterMap.getReportList(lessonType));
    }


    /**
     * The loading and error callbacks are empty, so no progress indicator or error view is shown
     * for this screen.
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

    @Override
    public void showDataInfo(ReportListBean reportListBean) {
        // A null bean leaves both views as they were; a non-null bean is assumed to have non-null
        // getData().
        if (reportListBean != null) {
            List<ReportListBean.DataBean.DataListBean> dataList = reportListBean.getData().getDataList();
            if (dataList != null) {
                if (dataList.size() > 0) {
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rl_nodata.setVisibility(View.GONE);
                    // setNewData replaces the previous list, so a refresh shows only the latest
                    // results.
                    reportListAdapter.setNewData(dataList);
                } else {
                    // An empty list and a null list both hide the grid and show rl_nodata.
                    swipe_refresh.setVisibility(View.GONE);
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                swipe_refresh.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String loadUserToken() {
        // Returns the token read in getView, so the value can't change while the screen is open.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has a click action; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a paged list of selected articles with pull-to-refresh, load-more and tap-to-open-detail.
 * getView reads the stored token and user id and the cached "home_10" H5 base URL, setListener
 * wires the list, and setData creates the presenter and requests page 1. Every request goes
 * through presenter.start with the current page number in curr. Each returned page arrives in
 * showDataInfo, which replaces or appends rows and tells the adapter whether more pages remain.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.NivoListAdapter;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.NivoListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.NivoListPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import java.util.List;

public class NivoListActivity extends BasicActivity implements DataContract.View<NivoListBean>, View.OnClickListener {
    private DataContract.Presenter presenter;
    private String token, userId;
    private RecyclerView recyclerView;
    /**
     * One-based page number of the most recent request; refresh resets it to 1 and load-more
     * increments it before asking for the next page.
     */
    private int curr = 1;
    private NivoListAdapter adapter;
    private GetUrlListBean.DataBean getUrlListBeanData;//接口数据
    /**
     * Stays null when no cached GetUrlListBean exists under the "H5Url" cache.
     */
    private String home_10_value;//精选文章H5接口返回的URL

    private VpSwipeRefreshLayout mSwiperefresh;
    private ImageView iv_left;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nivolist;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Both values default to an empty string when nothing is stored, and are later returned by
        // loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(NivoListActivity.this, "Token", "");
        userId = SharedPreferencesUtil.getString(NivoListActivity.this, "id", "");
        //获取H5接口缓存数据
        ACache mCache = ACache.get(this, "H5Url");
        if (mCache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null) {
                getUrlListBeanData = getUrlListBean.getData();
                home_10_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_10");//精选文章
            }
        }
        recyclerView = findViewById(R.id.recyclerView);
        mSwiperefresh = findViewById(R.id.swipe_refresh);
        iv_left = findViewById(R.id.iv_left);
        TextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText("精选文章");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(NivoListActivity.this, RecyclerView.VERTICAL, false));
        // The list starts with no data; rows only appear once showDataInfo receives the first
        // page.
        adapter = new NivoListAdapter(R.layout.item_nivolist, null, NivoListActivity.this);
        recyclerView.setAdapter(adapter);
        //设置下拉刷新
        //下拉刷新相关
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //触发下拉刷新事件
            @Override
            public void onRefresh() {
                //设置一个延时函数，两秒后刷新数据更新数据并且停止刷新事件
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //这里是进行数据加载的代码
                        if (mSwiperefresh.isRefreshing()) {
                            // Resetting to page 1 makes showDataInfo call setNewData, so the list
                            // is replaced instead of appended to.
                            curr = 1;
                            //下拉刷新事件执行
                            presenter.start(ParameterMap.getSelectedArticleAPP(curr + ""));
                            //刷新完停止动画
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request, so showDataInfo compares the new
                // page number with the page count.
                curr++;
                presenter.start(ParameterMap.getSelectedArticleAPP(curr + ""));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NivoListBean.DataBean.DataListBean item = (NivoListBean.DataBean.DataListBean) adapter.getData().get(position);
                if (item != null) {
                    String currentId = String.valueOf(item.getID());
                    // The article id is both appended to this server URL and passed as the suffix
                    // to SystemUtils.getH5Url, together with the cached home_10 value, to build
                    // the URL the detail screen receives.
                    String url = ServerUrlUtils.SERVER_URL + "/cont/Article/ArticleDetails.html?&articleId=" + currentId;
                    Intent intent = new Intent(NivoListActivity.this, ArticleXiangQingActivity.class);
                    intent.putExtra("articleId", currentId);
                    intent.putExtra("url", SystemUtils.getH5Url(home_10_value, url + "", "?&articleId=" + currentId));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // the presenter registers itself through setPresenter
        new NivoListPresenter(this, NivoListActivity.this);
        presenter.start(ParameterMap.getSelectedArticleAPP(curr + ""));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showDataInfo(NivoListBean nivoListBean) {
        if (nivoListBean != null) {
            NivoListBean.DataBean data = nivoListBean.getData();
            if (data != null) {
                List<NivoListBean.DataBean.DataListBean> dataList = data.getDataList();
                int totolCount = data.getTotolCount();
                // Assumes ten items per page. A total of 25 gives 3 pages, 0 gives 0, and an exact
                // multiple such as 30 gives 3.
                int pageNo = (totolCount + 9) / 10;
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // On page 1 the rows replace the list, and load-more is closed right away
                        // when there is a single page.
                        if (curr == 1) {
                            adapter.setNewData(dataList);
                            if (pageNo == 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // With a total of 25 (three pages), requests for pages 2 and 3 are
                            // appended, while a request for page 4 only ends load-more and adds
                            // nothing.
                            if (curr <= pageNo) {
                                adapter.addData(dataList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty or missing list also ends load-more, so the adapter stops
                        // asking for further pages.
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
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


    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}

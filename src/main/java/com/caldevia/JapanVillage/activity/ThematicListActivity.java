/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's detail screen when a row is
 * tapped. Each request goes through the presenter as presenter.start with the page number in curr,
 * and the result comes back in showDataInfo, which either replaces the list (page 1) or appends to
 * it. Pull-to-refresh resets curr to 1 and load-more increments it, so curr is the only paging
 * state they share. The adapter is built in setListener and the presenter is wired in setData, and
 * showDataInfo relies on both already existing.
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
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ThematicListAdapter;
import com.caldevia.JapanVillage.bean.ThematicListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ThematicListPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

public class ThematicListActivity extends BasicActivity implements DataContract.View<ThematicListBean>, View.OnClickListener {

    /**
     * 1-based page number of the last request. Page 1 replaces the adapter's data; any higher page
     * is appended.
     */
    private int curr=1;

    private RecyclerView recyclerView;
    private VpSwipeRefreshLayout mSwiperefresh;
    private ImageView iv_left;
    private ThematicListAdapter adapter;
    private DataContract.Presenter presenter;
    private String token;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thematiclist;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // The stored token and user id are handed back to the presenter through loadUserToken and
        // loadId.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        recyclerView = findViewById(R.id.recyclerView);
        mSwiperefresh = findViewById(R.id.swipe_refresh);
        iv_left = findViewById(R.id.iv_left);
        TextView tv_title =  findViewById(R.id.tv_title);
        tv_title.setText("专题列表");
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and is filled only by showDataInfo.
        adapter = new ThematicListAdapter(R.layout.item_thematiclist,null,this);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2 seconds after the pull, and only if the spinner is still
                // showing. The spinner is cleared right after the request is sent, not when the
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            curr=1;
                            presenter.start(ParameterMap.getPubSubjectList(""+curr));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr is advanced before the request, so showDataInfo sees the new page number
                // when the response arrives and appends instead of replacing.
                curr++;
                presenter.start(ParameterMap.getPubSubjectList(""+curr));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is sent to the detail screen in two forms: its id, and the whole
                // row serialized as JSON under "detail".
                ThematicListBean.DataBean.ListBean item =(ThematicListBean.DataBean.ListBean) adapter.getData().get(position);
                if(item!=null){
                    String json=new Gson().toJson(item);
                    Intent intent=new Intent(ThematicListActivity.this,ThematicListDetailsActivity.class);
                    intent.putExtra("id",item.getId());
                    intent.putExtra("detail",json);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The constructed presenter is not kept here. presenter is only set through setPresenter,
        // which must already have run when the next line calls start.
        new ThematicListPresenter(this, this);
        presenter.start(ParameterMap.getPubSubjectList(""+curr));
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

    }

    @Override
    public void showDataInfo(ThematicListBean thematicListBean) {
        if(thematicListBean!=null){
            ThematicListBean.DataBean data = thematicListBean.getData();
            if(data!=null){
                List<ThematicListBean.DataBean.ListBean> list = data.getList();
                // Assumes 10 items per page: total 25 gives page 3, 20 gives 2, and 9 gives 1.
                int page=(data.getTotal()+9)/10;
                if(list!=null){
                    if(list.size()>0){
                        // On the first page the list is replaced. If every item fits on one page,
                        // load-more is closed at once; otherwise it is reopened for the next
                        // request.
                        if(curr==1){
                            adapter.setNewData(list);
                            if(page==1){
                                adapter.loadMoreEnd();

                            }else{
                                adapter.loadMoreComplete();

                            }
                        }else{
                            // On later pages, for example curr 3 with total 25 (page 3), the rows
                            // are appended; once curr passes page, load-more is closed and nothing
                            // is added.
                            if(curr<=page){
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }else{
                                adapter.loadMoreEnd();
                            }
                        }
                    }else{
                        // An empty first page clears any rows left from an earlier load. On later
                        // pages the existing rows are kept.
                        if(curr==1){
                            adapter.setNewData(null);
                        }
                        adapter.loadMoreEnd();
                    }
                }else{
                    if(curr==1){
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void errorView() {

    }

    /**
     * Supplies the token read in getView, or an empty string if none was stored.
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
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_left) {
            finish();
        }

    }
}

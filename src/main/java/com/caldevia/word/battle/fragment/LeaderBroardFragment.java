/*
 * Shows a paged ranking list in a RecyclerView inside a pull-to-refresh layout. The type argument
 * chooses the weekly or the overall ranking. setData builds a LeaderBroardPresenter, whose
 * constructor hands itself back through setPresenter, and only then calls presenter.start for page
 * 1. Replies arrive in showDataInfo, which replaces or appends rows, tells the adapter whether
 * more pages remain, or swaps the list for the empty view. pageIndex is shared state:
 * pull-to-refresh resets it to 1, load-more advances it, and a failed later page rolls it back.
 */
package com.caldevia.word.battle.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.LeadrBroardAdapter;
import com.caldevia.word.battle.base.BasicFragment;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.LeaderBroardBean;
import com.caldevia.word.battle.presenter.LeaderBroardPresenter;
import com.caldevia.word.battle.utils.ParameterMap;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;

import java.util.List;

public class LeaderBroardFragment extends BasicFragment implements DataContract.View<LeaderBroardBean> ,ItemClickInterfaces{

    private DataContract.Presenter presenter;
    private LeadrBroardAdapter broardAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Read from shared preferences in getView, with an empty string when the key is absent, and
     * returned by loadUserToken and loadId for the presenter's request headers.
     */
    private String token, userId;

    private LeaderBroardPresenter broardPresenter;

    //参数类型  1本周排行2总排行
    private int type=1;

    //总数量
    private int total=0;
    private RelativeLayout rl_no_data;

    /**
     * Page being requested; page 1 replaces the list and later pages append to it. pageSize is
     * sent with each request, while showDataInfo counts pages in tens.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Stores type in the arguments bundle, and getView reads it back with 1 as the default when
     * the key is missing.
     */
    public static LeaderBroardFragment newInstance(int type){
        LeaderBroardFragment fragment=new LeaderBroardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_leader_broard;
    }

    @Override
    protected void getView(View view) {
        type = getArguments().getInt("type",1);
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        rl_no_data = view.findViewById(R.id.rl_no_data);
        swipeRefresh=view.findViewById(R.id.flb_swipe_refresh);

        recyclerView=view.findViewById(R.id.flb_recyclerView);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        // The adapter starts with no rows and gets the ranking type and this fragment as its
        // item-click callback.
        broardAdapter = new LeadrBroardAdapter(R.layout.item_leader_broard,null,getActivity(),type,this);
        recyclerView.setAdapter(broardAdapter);

        //下拉刷新监听
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before reloading, and makes no request if refreshing has already
                // stopped by then. Otherwise it stops the spinner and requests page 1 again, so
                // showDataInfo replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            pageIndex = 1;
                            presenter.start(ParameterMap.getRankList(pageIndex,pageSize));
                        }
                    }
                }, 2000);
            }
        });

        //上拉加载监听
        broardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it; showDataInfo undoes this when the server
                // reports failure, so a retry asks for the same page.
                pageIndex = pageIndex + 1;
                presenter.start(ParameterMap.getRankList(pageIndex,pageSize));
            }
        });
    }

    @Override
    protected void setData() {
        // The presenter's constructor calls setPresenter(this), which fills the presenter field
        // used on the next line, so this order is required.
        broardPresenter = new LeaderBroardPresenter(this,getActivity(),type);
        presenter.start(ParameterMap.getRankList(pageIndex,pageSize));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataInfo(LeaderBroardBean leaderBroardBean) {
        if (leaderBroardBean != null) {
            if (leaderBroardBean.getStatus() == 1) {
                LeaderBroardBean.DataBean dataBean = leaderBroardBean.getData();
                //总记录数
                total = dataBean.getTotalCount();
                //列表
                List<LeaderBroardBean.DataBean.DataListBean> homeDataBeen = dataBean.getDataList();

                //如果总记录数大于0，加载成功
                if (total > 0) {
                    // A positive total shows the list and hides the empty view, undoing any
                    // earlier empty state.
                    swipeRefresh.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);

                    //页面总数量
                    int numPage = (total + 9) / 10;

                    //如果数据列表不为空
                    if (homeDataBeen!=null) {

                        //数据大于0
                        if (homeDataBeen.size() > 0) {
                            // numPage is a ceiling division by 10: total 23 gives (23+9)/10 = 3
                            // and total 10 gives 1. Page 1 replaces the rows and closes load-more
                            // at once when there is only one page. Later pages append while
                            // pageIndex is within numPage, and a page past it ends loading.
                            if (pageIndex==1) {
                                broardAdapter.setNewData(homeDataBeen);
                                if (numPage==1){
                                    broardAdapter.loadMoreEnd();
                                }else {
                                    broardAdapter.loadMoreComplete();
                                }
                            }else if (pageIndex<=numPage){
                                broardAdapter.addData(homeDataBeen);
                                broardAdapter.loadMoreComplete();
                            }else{
                                broardAdapter.loadMoreEnd();
                            }
                        }else{
                            // An empty or missing list with a positive total closes load-more
                            // instead of appending nothing.
                            broardAdapter.loadMoreEnd();
                        }
                    }else{
                        broardAdapter.loadMoreEnd();
                    }
                } else {
                    // A total of 0 hides the list and shows the empty view.
                    swipeRefresh.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }

            } else if (pageIndex == 1) {
                // A non-1 status on the first page leaves nothing to show, so the empty view
                // replaces the list.
                swipeRefresh.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            } else {
                // On a later page the increment made by load-more is undone, and the adapter shows
                // its failure state so the user can retry.
                pageIndex = pageIndex - 1;
                broardAdapter.loadMoreFail();
            }
        } else {
            // A null reply is treated like an empty result.
            swipeRefresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorView() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

    }

    /**
     * Supplies the header values that the presenter attaches to each request.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }
}

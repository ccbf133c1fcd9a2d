/*
 * Shows public class records in a two-column grid, sorted by hits, comment count or creation time,
 * chosen by three tabs. Requests go through a presenter built from the current page and sort key,
 * and results come back to showDataInfo. Page 1 replaces the grid and later pages are appended,
 * while errorView rolls back a failed load-more. The presenter field is assigned only through
 * setPresenter; setData creates a RecordPresenter without keeping it and then uses that field.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.RecordDetailsActivity;
import com.caldevia.JapanVillage.adapter.RecordAdapter;
import com.caldevia.JapanVillage.bean.RecordBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.RecordPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.CheckedTextView;

import java.util.List;

public class RecordFragment extends BasicFragment implements DataContract.View<RecordBean>, View.OnClickListener {

    private RecordAdapter adapter;
    private RecyclerView recyclerView;
    private CheckedTextView ctv_play, ctv_hot_review, ctv_introduction;
    private VpSwipeRefreshLayout mSwiperefresh;
    /**
     * Page number last requested, starting at 1. Refresh, load-more, the tabs, showDataInfo and
     * errorView all read or change it.
     */
    private int curr = 1;
    private DataContract.Presenter presenter;
    private String token;
    private String userId;
    /**
     * Sort key sent with every request. It starts as "Hits" and each tab click replaces it.
     */
    private String PropertyName;


    public RecordFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void getView(View view) {
        // Read once when the view is bound, then handed to the presenter through loadUserToken and
        // loadId.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        recyclerView = view.findViewById(R.id.recyclerView);
        mSwiperefresh = view.findViewById(R.id.swipe_refresh);
        ctv_play = view.findViewById(R.id.ctv_play);
        ctv_hot_review = view.findViewById(R.id.ctv_hot_review);
        ctv_introduction = view.findViewById(R.id.ctv_introduction);
    }


    @Override
    protected void setListener() {
        // The Hits tab starts selected. Text size 15 marks the selected tab and 13 marks the
        // others.
        ctv_play.setChecked(true);
        ctv_play.setTextSize(15);
        PropertyName = "Hits";
        ctv_play.setOnClickListener(this);
        ctv_hot_review.setOnClickListener(this);
        ctv_introduction.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts empty. The first page is installed by setNewData in showDataInfo.
        adapter = new RecordAdapter(R.layout.item_record, null, getContext());
        recyclerView.setAdapter(adapter);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //人为的睡眠2秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 2-second delay, page 1 is reloaded only if the spinner is
                        // still running. The current sort key is kept.
                        if (mSwiperefresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", PropertyName));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. errorView steps it back on failure, so
                // the next attempt asks for the same page.
                curr++;
                presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", PropertyName));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    // The row at the clicked position is passed to the details screen as an intent
                    // extra.
                    RecordBean.DataBean.DataListBean dataListBean = (RecordBean.DataBean.DataListBean) adapter.getData().get(position);
                    if (dataListBean != null) {
                        Intent intent = new Intent(getContext(), RecordDetailsActivity.class);
                        intent.putExtra("DataListBean", dataListBean);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    protected void setData(boolean isNetWork) {
        new RecordPresenter(this, getContext());
        // The first request always uses "Hits" with curr still 1, matching the tab that
        // setListener selects.
        presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", "Hits"));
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
    public void errorView() {
        // Only a failed load-more is undone. A failure on page 1 leaves curr and the grid as they
        // are.
        if (curr > 1) {
            curr--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showDataInfo(RecordBean recordBean) {
        // A missing bean or data object returns without changing the adapter's load-more state.
        if (recordBean == null) {
            return;
        }
        RecordBean.DataBean data = recordBean.getData();
        if (data == null) {
            return;
        }
        List<RecordBean.DataBean.DataListBean> dataList = data.getDataList();
        // PageCount assumes pages of 10. A total of 9 or 10 gives 1, so load-more ends at once.
        // A total of 20 gives 2.
        int PageCount = (data.getTotolCount() + 9) / 10;
        if (dataList != null) {
            if (dataList.size() > 0) {
                // With a total of 25, PageCount is 3. Page 1 replaces the grid and allows more,
                // pages 2 and 3 are appended, and a non-empty page 4 ends load-more because 4 > 3.
                if (curr == 1) {
                    adapter.setNewData(dataList);
                    if (PageCount == 1) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    if (curr <= PageCount) {
                        adapter.addData(dataList);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // An empty or null list ends load-more whatever the current page is.
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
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
        // Each tab updates the checked states and text sizes, resets curr to 1 and reloads with
        // its own sort key. curr 1 makes showDataInfo replace the grid instead of appending.
        switch (v.getId()) {
            case R.id.ctv_play:
                ctv_play.setChecked(true);
                ctv_hot_review.setChecked(false);
                ctv_introduction.setChecked(false);
                ctv_play.setTextSize(15);
                ctv_hot_review.setTextSize(13);
                ctv_introduction.setTextSize(13);
                curr = 1;
                PropertyName = "Hits";
                presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", PropertyName));
                break;
            case R.id.ctv_hot_review:
                ctv_play.setChecked(false);
                ctv_hot_review.setChecked(true);
                ctv_introduction.setChecked(false);
                ctv_play.setTextSize(13);
                ctv_hot_review.setTextSize(15);
                ctv_introduction.setTextSize(13);
                curr = 1;
                PropertyName = "CommentNum";
                presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", PropertyName));
                break;
            case R.id.ctv_introduction:
                ctv_play.setChecked(false);
                ctv_hot_review.setChecked(false);
                ctv_introduction.setChecked(true);
                ctv_play.setTextSize(13);
                ctv_hot_review.setTextSize(13);
                ctv_introduction.setTextSize(15);
                curr = 1;
                PropertyName = "CreateTime";
                presenter.start(ParameterMap.GetSelectedPublicClassList(curr + "", PropertyName));
                break;
        }
    }
}

/*
 * Shows the user's exchange records as a paged list, with a header giving the total count. Each
 * request sends the current pageIndex and pageSize through the presenter, and
 * getShopExchangeRecordsSuccess either replaces the list (page 1) or appends to it, then tells the
 * adapter whether more pages remain. Load-more advances pageIndex before requesting, and a failed
 * later page moves it back. Pull-to-refresh waits two seconds and then reloads from page 1. All of
 * this relies on pageIndex, shared between the listeners and the callbacks.
 */
package com.caldevia.fifty.tone.activity.shop;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.ShopExchangeRecordsAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;
import com.caldevia.fifty.tone.mvp.presenter.ShopExchangeRecordsPresenter;
import com.caldevia.fifty.tone.mvp.view.IShopExchangeRecordsView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ExchangeRecordsActivity extends BaseMvpActivity<IShopExchangeRecordsView, ShopExchangeRecordsPresenter> implements IShopExchangeRecordsView, View.OnClickListener {
    private View headerView;
    private TextView her_count;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout rl_no_data;
    private ImageView ft_top_left;
    private ShopExchangeRecordsAdapter recordsAdapter;
    /**
     * One-based page number sent with each request; pageSize is both sent to the server and used
     * to compute the page count.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_exchange_records;
    }

    @Override
    public void initView() {
        // Inflated without a parent and added as the adapter's header, so the count scrolls with
        // the list.
        headerView = View.inflate(ExchangeRecordsActivity.this, R.layout.header_exchange_records, null);

        her_count = headerView.findViewById(R.id.her_count);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        rl_no_data = findViewById(R.id.aer_no_data_linear);
        ft_top_left = findViewById(R.id.ft_top_left);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first page arrives through setNewData.
        recordsAdapter = new ShopExchangeRecordsAdapter(R.layout.item_exchange_records, null, this);
        recordsAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(recordsAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 2000 ms, it reloads only if the indicator is still spinning, then stops
                // the indicator, resets to page 1 and requests again.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            pageIndex = 1;
                            httpRequest();
                        }
                    }
                }, 2000);
            }
        });
        recordsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment happens before the request; getShopExchangeRecordsFail decrements
                // it again if that page fails.
                pageIndex++;
                httpRequest();
            }
        });

        ImmersionBar.with(this)
                .navigationBarColor(com.caldevia.word.battle.R.color.white)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        httpRequest();
    }

    @Override
    public void setListener() {
        ft_top_left.setOnClickListener(this);
    }

    @Override
    protected ShopExchangeRecordsPresenter createPresenter() {
        return new ShopExchangeRecordsPresenter();
    }

    @Override
    public void getShopExchangeRecordsSuccess(ShopExchangeRecordsBean.DataBean dataBean, String status) {
        if (dataBean != null) {
            total = dataBean.getTotalCount();
            List<ShopExchangeRecordsBean.DataBean.RecordListBean> recordList = dataBean.getRecordList();
            if (total > 0) {
                her_count.setText("" + total);
                swipeRefresh.setVisibility(View.VISIBLE);
                rl_no_data.setVisibility(View.GONE);
                // Rounds up the page count; for example, total 23 with pageSize 10 gives (23 + 9)
                // / 10 = 3 pages.
                int p = (total + pageSize - 1) / pageSize;
                if (recordList != null) {
                    if (recordList.size() > 0) {
                        // Page 1 replaces the list, and load-more ends right away if everything
                        // fits on one page.
                        if (pageIndex == 1) {
                            recordsAdapter.setNewData(recordList);
                            if (p == 1) {
                                recordsAdapter.loadMoreEnd();
                            } else {
                                recordsAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended while pageIndex is within the page count;
                            // past it, or when a page comes back null or empty, load-more ends.
                            if (pageIndex <= p) {
                                recordsAdapter.addData(recordList);
                                recordsAdapter.loadMoreComplete();
                            } else {
                                recordsAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        recordsAdapter.loadMoreEnd();
                    }
                } else {
                    recordsAdapter.loadMoreEnd();
                }

            } else {
                // A total of zero, or a null dataBean, hides the list and shows the empty view.
                swipeRefresh.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            swipeRefresh.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void httpRequest() {//1、创建Map集合，封装参数
        // Sends PageIndex and PageSize as a JSON body; the result comes back in
        // getShopExchangeRecordsSuccess or getShopExchangeRecordsFail.
        HashMap<String, Object> paramsMap = new HashMap<>();
        //2、往Map集合添加数据
        paramsMap.put("PageIndex", pageIndex);
        paramsMap.put("PageSize", pageSize);
        //3、把Map集合转换成json格式字符串
        //map转json
        JSONObject jsonObject = new JSONObject(paramsMap);
        //4、创建RequestBody对象，把json格式字符串放进去
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.GetUserExchangeRecords(requestBody);
    }

    @Override
    public void getShopExchangeRecordsFail(String status) {
        // Only later pages are rolled back; a failed first page or refresh leaves pageIndex and
        // the list as they were.
        if (pageIndex > 1) {
            pageIndex--;
            recordsAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ft_top_left) finish();
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }
}

/*
 * Shows a paged list of courses of one type, taken from the intent's "type" extra, which also
 * picks the title. setData creates the presenter and requests page 1; showDataInfo then replaces
 * or appends the adapter's rows and tells it whether more pages remain. Pull-to-refresh goes back
 * to page 1 and scrolling to the end requests the next page, both through the shared curr counter.
 * Tapping a row opens PersonClassDetailActivity with that item's id.
 */
package com.caldevia.JapanVillage.activity.newhome;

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
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.newhome.PersonalMadeAdapter;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.newhome.PersonClassListPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.fifty.tone.model.bean.newhome.PersonListBean;
import com.caldevia.fifty.tone.model.bean.newhome.TailorBean;

import java.util.List;

public class PersonClassListActivity extends BasicActivity implements DataContract.View<PersonListBean>, View.OnClickListener {

    private RecyclerView recyclerView;
    private PersonalMadeAdapter adapter;
    private DataContract.Presenter presenter;
    private VpSwipeRefreshLayout mSwiperefresh;
    /**
     * One-based page number sent with every request; showDataInfo compares it with the page count
     * to decide whether to replace the rows, append them or end loading.
     */
    private int curr = 1;
    private ImageView iv_left;
    /**
     * Read once in getView from shared preferences, empty when absent, and handed to the presenter
     * through loadUserToken and loadId.
     */
    private String token, userId;
    private String mType;

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        recyclerView = findViewById(R.id.recyclerView);
        mType = getIntent().getStringExtra("type");
        mSwiperefresh = findViewById(R.id.swipe_refresh);
        iv_left = findViewById(R.id.iv_left);
        TextView tvTitle = findViewById(R.id.tv_title);
        // Type "1" selects the first title; any other value, including null, selects the second.
        tvTitle.setText("1".equals(mType) ? "私人订制" : "名师语法课");

    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PersonalMadeAdapter();
        recyclerView.setAdapter(adapter);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);//设置进度条的颜色
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits two seconds and then requests page 1 only if the spinner is
                // still running; the spinner is turned off right after the request is sent, before
                // its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            curr = 1;
                            presenter.start(ParameterMap.getPersonListAPP("" + curr, mType));
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The shared page counter goes up before the request, so showDataInfo compares
                // against the page it is receiving.
                curr++;
                presenter.start(ParameterMap.getPersonListAPP("" + curr, mType));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter holds TailorBean items, which is what showDataInfo
                // puts in it.
                TailorBean bean = (TailorBean) adapter.getData().get(position);
                if (bean != null) {
                    Intent intent = new Intent(PersonClassListActivity.this, PersonClassDetailActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void setData(boolean isNetWork) {
        // The presenter field is set only in setPresenter, so the next line depends on this
        // constructor passing the new presenter back through that method.
        new PersonClassListPresenter(this, this);
        presenter.start(ParameterMap.getPersonListAPP("" + curr, mType));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_class_list;
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataInfo(PersonListBean nivoListBean) {
        if (nivoListBean != null) {

            PersonListBean.DataBean dataBean = nivoListBean.getData();
            if (dataBean != null) {
                List<TailorBean> dataList = dataBean.getDataList();
                int totalCount = dataBean.getTotolCount();
                // Assumes ten items per page. Example: totalCount 25 gives (25 + 9) / 10 = 3 pages.
                int pageCount = (totalCount + 9) / 10;
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        // The first page replaces all rows; with only one page in total the
                        // adapter is told no more will come, otherwise it may ask for page 2.
                        if (curr == 1) {
                            adapter.setNewData(dataList);
                            if (pageCount == 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // Later pages are appended while curr is within the page count.
                            // Example: 25 items make 3 pages, so pages 2 and 3 are appended and a
                            // request for page 4 only ends loading.
                            if (curr <= pageCount) {
                                adapter.addData(dataList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }

                    } else {
                        // An empty first page clears the list; an empty page at any position ends
                        // loading.
                        if (curr == 1) {
                            adapter.setNewData(dataList);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A null list ends loading, but a null response or null data bean leaves the
                    // load-more state as it was.
                    adapter.loadMoreEnd();
                }
            }

        }

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void errorView() {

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
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}

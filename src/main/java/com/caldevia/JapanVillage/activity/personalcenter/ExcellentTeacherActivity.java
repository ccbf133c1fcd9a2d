/*
 * Shows a paged two-column grid of teachers, fetched ten per page through a presenter, with a
 * header view above the items. The page number curr is shared by every request path: setData asks
 * for the first page, the adapter's load-more callback increments curr and asks for the next page,
 * and pull-to-refresh resets curr to 1 after a two-second delay. Every response lands in
 * showDataInfo, which replaces the list for page 1, appends for later pages and tells the adapter
 * whether more pages remain. Tapping an item opens ExcellentTeacherDetailActivity with that
 * teacher's id as a string extra.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.ExcellentTeacherAdapter;
import com.caldevia.JapanVillage.bean.AllYouXiuTeacherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ExcellentTeacherPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

/**
 * Describe:优秀外教列表
 */

public class ExcellentTeacherActivity extends BasicActivity implements DataContract.View<AllYouXiuTeacherBean> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_linear)
    LinearLayout recyclerViewLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefresh;
    /**
     * Token and user id are read from shared preferences in getView, defaulting to an empty
     * string, and are handed to the presenter through loadUserToken and loadId.
     */
    private String token;
    private String id;
    /**
     * 1-based number of the page most recently requested; showDataInfo reads it to choose between
     * replacing and appending.
     */
    private int curr = 1;
    private ExcellentTeacherAdapter teacherAdapter;
    private View header_view;

    @Override
    protected int getLayoutResId() {
        return R.layout.excellent_teacher;
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        tvTitle.setText("优秀外教");
    }

    @Override
    protected void setListener() {
        // Inflated with no parent; addHeaderView below places it above the grid items.
        header_view = View.inflate(this, R.layout.excellent_teacher_header, null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        teacherAdapter = new ExcellentTeacherAdapter(R.layout.item_youxiulaoshi_adapter, null, this);
        recyclerView.setAdapter(teacherAdapter);
        teacherAdapter.addHeaderView(header_view);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and runs only if the spinner is still showing; the
                // spinner is then stopped as soon as the request is sent, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            // Going back to page 1 makes showDataInfo replace the adapter's data
                            // instead of appending to it.
                            curr = 1;
                            presenter.start(ParameterMap.YouXiuTeacher(curr + "", "10"));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        teacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr is advanced before the request, so when the response arrives showDataInfo
                // sees the number of the page it is handling.
                curr++;
                presenter.start(ParameterMap.YouXiuTeacher(curr + "", "10"));
            }
        });
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's item list, and the teacher's numeric id is sent
                // on as a string under the key "id".
                int id = ((AllYouXiuTeacherBean.DataBean.DataListBean) adapter.getData().get(position)).getId();
                Intent intent = new Intent(getApplicationContext(), ExcellentTeacherDetailActivity.class);
                intent.putExtra("id", id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter field is assigned only in setPresenter, so the request on the next line
        // needs that method to have run during this construction.
        teacherPresenter = new ExcellentTeacherPresenter(this, this);
        // Requests page curr with a page size of 10.
        presenter.start(ParameterMap.YouXiuTeacher(curr + "", "10"));
    }

    ExcellentTeacherPresenter teacherPresenter;

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }
    DataContract.Presenter presenter;
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Nothing happens when data or its DataBean is null, or when the total count is 0 or less, so
     * such a response leaves the list and the load-more state as they were.
     */
    @Override
    public void showDataInfo(AllYouXiuTeacherBean data) {
        if (data != null) {
            AllYouXiuTeacherBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                List<AllYouXiuTeacherBean.DataBean.DataListBean> dataList = dataBean.getDataList();
                int totolCount = dataBean.getTotolCount();
                //总数据除以每页的个数向上取整=总页数
                if (totolCount > 0) {
                    // 25 teachers give (25 + 9) / 10 = 3 pages, 20 give 2, and 9 give 1.
                    int pageCount = (totolCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Example with 25 teachers, so three pages: page 1 replaces the list
                            // and keeps load-more open, page 2 appends and keeps it open, and page
                            // 3 appends and calls loadMoreEnd so that no further page is
                            // requested.
                            if (curr == 1) {
                                teacherAdapter.setNewData(dataList);
                                if (pageCount == 1) {
                                    teacherAdapter.loadMoreEnd();
                                } else {
                                    teacherAdapter.loadMoreComplete();
                                }
                            } else if (curr <= pageCount) {
                                teacherAdapter.addData(dataList);
                                if (curr == pageCount) {
                                    teacherAdapter.loadMoreEnd();
                                } else {
                                    teacherAdapter.loadMoreComplete();
                                }
                            } else {
                                // A page number past pageCount, or an empty page, adds nothing and
                                // ends loading.
                                teacherAdapter.loadMoreEnd();
                            }
                        } else {
                            teacherAdapter.loadMoreEnd();
                        }
                    } else {
                        // With a null list, loading is ended only when curr has passed pageCount;
                        // otherwise the adapter's load-more state is left untouched.
                        if (curr > pageCount) {
                            teacherAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        }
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
        return id;
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}

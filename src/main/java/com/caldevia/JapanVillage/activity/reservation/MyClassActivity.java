/*
 * Shows the user's classes in one scrolling list: a header section filled by showTwoDataInfo and,
 * below it, a paged main list filled by showDataInfo. Two presenters drive it. The DataTwoContract
 * presenter, received only through setPresenter, is started with page parameters, while
 * MyClassPresenter, created in setData, is asked for the user's grammar class list. The shared
 * pageIndex controls paging: pull-to-refresh and onResume reset it to 1, load-more increments it,
 * and showDataInfo reads it to decide between replacing and appending. Tapping any class opens
 * ClassTimeTableActivity with the item and an isJoin flag of 1 for header entries and 0 for
 * main-list entries.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.MyClassAdapter;
import com.caldevia.JapanVillage.adapter.MyClassHeaderAdapter;
import com.caldevia.JapanVillage.bean.MyClassListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MyClassPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.List;

public class MyClassActivity extends BasicActivity implements DataTwoContract.View<MyClassListBean, MyClassListBean> {
    /**
     * ButterKnife fills these views in getView and they are null until then, so setListener and
     * setData depend on getView having run first.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.class_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.class_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private MyClassAdapter classAdapter;
    /**
     * One-based page number shared by refresh, load-more, onResume and showDataInfo. It must be
     * set before each request, because showDataInfo reads it to decide whether the response
     * replaces the list or extends it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyClassHeaderAdapter headerAdapter;
    private RecyclerView class_header_recyclerView;
    /**
     * Assigned only through setPresenter, and it must be set before setData or onResume runs,
     * since both call it directly.
     */
    private DataTwoContract.Presenter presenter;
    private MyClassPresenter classPresenter;
    private View class_header;
    private String token, userId;
    private LinearLayout no_class_data_linear;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        ButterKnife.bind(this);
        // The token and user id are read once here, defaulting to an empty string when missing;
        // these cached values are what loadUserToken and loadId return.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
    }

    @Override
    protected void setListener() {
        // The header is built in code and attached to the main adapter, so it scrolls with the
        // main list. It has its own RecyclerView and adapter, and showTwoDataInfo switches it
        // against the no-data placeholder.
        class_header = View.inflate(this, R.layout.my_class_header, null);
        class_header_recyclerView = class_header.findViewById(R.id.class_header_recyclerView);
        no_class_data_linear = class_header.findViewById(R.id.no_class_data_linear);

        headerAdapter = new MyClassHeaderAdapter(R.layout.my_calss_header_items,null,this);
        class_header_recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        class_header_recyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the header adapter's own data. The bean travels as an Intent
                // extra, so its class must be Serializable or Parcelable, and isJoin 1 marks it as
                // coming from the header.
                MyClassListBean.DataBean.ClassListBean dataBean = (MyClassListBean.DataBean.ClassListBean) headerAdapter.getData().get(position);
                Intent intent = new Intent(MyClassActivity.this,ClassTimeTableActivity.class);
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("isJoin",1);
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        classAdapter = new MyClassAdapter(R.layout.my_calss_items, null, this);
        recyclerView.setAdapter(classAdapter);
        classAdapter.addHeaderView(class_header);
        //设置下拉刷新的按钮的颜色
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent
        );

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyClassListBean.DataBean.ClassListBean dataBean = (MyClassListBean.DataBean.ClassListBean) classAdapter.getData().get(position);
                Intent intent = new Intent(MyClassActivity.this,ClassTimeTableActivity.class);
                intent.putExtra("dataBean",dataBean);
                // isJoin 0 marks items from the main list, as opposed to 1 for header items.
                intent.putExtra("isJoin",0);
                startActivity(intent);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and runs only if the spinner is still showing. The
                // spinner is stopped right after the request is issued, not when its result
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //更新数据
                        if (swipeRefresh.isRefreshing()) {
                            // Resetting to page 1 makes showDataInfo replace the list instead of
                            // appending to it.
                            pageIndex = 1;
                            presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is advanced before the request, so showDataInfo sees the number of the
                // page just requested.
                pageIndex++;
                presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        tvTitle.setText("我的班级");
        classPresenter = new MyClassPresenter(this,this);
        // Both sections start loading here, with the main list using the current pageIndex.
        presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
        classPresenter.GetMyGrammarClassList();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataInfo(MyClassListBean myClassListBean) {
        // A null response, a status other than 1, or missing data changes nothing, so the
        // load-more state is left as it was.
        if (myClassListBean != null) {
            if (myClassListBean.getStatus() == 1 && myClassListBean.getData() != null) {
                MyClassListBean.DataBean data = myClassListBean.getData();
                int total = data.getTotal();
                List<MyClassListBean.DataBean.ClassListBean> classList = data.getClassList();
                // With a positive total, page 1 replaces the data, and later pages append only
                // while pageIndex is within totalPage; an empty or null page ends loading. For
                // example, a total of 25 gives 3 pages, so page 3 appends and allows another load,
                // and page 4 ends loading whether or not it returns items.
                if (total > 0) {
                    // Example: total 25 with pageSize 10 gives (25 + 10 - 1) / 10 = 3 pages.
                    int totalPage = (total + pageSize - 1) / pageSize;
                    if (classList != null) {
                        if (classList.size() > 0) {
                            if (pageIndex == 1) {
                                classAdapter.setNewData(classList);
                                // A single page stops further load-more requests; otherwise the
                                // adapter is told that another page can follow.
                                if (totalPage == 1) {
                                    classAdapter.loadMoreEnd();
                                } else {
                                    classAdapter.loadMoreComplete();
                                }

                            } else {
                                if (pageIndex <= totalPage) {
                                    classAdapter.addData(classList);
                                    classAdapter.loadMoreComplete();
                                } else {
                                    classAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            classAdapter.loadMoreEnd();
                        }
                    } else {
                        classAdapter.loadMoreEnd();
                    }
                } else {
                    // A total of 0 or less replaces the main list with the response's list and
                    // leaves the load-more state untouched.
                    classAdapter.setNewData(classList);
                }
            }
        }
    }

    @Override
    public void showTwoDataInfo(MyClassListBean myGrammarClassList) {
        // A missing response, a non-1 status, missing data or a zero total each hide the header
        // list and show the no-data placeholder. Only a positive total shows the list, which is
        // replaced in full each time because this section has no paging.
        if (myGrammarClassList != null) {
            if (myGrammarClassList.getStatus() == 1) {
                MyClassListBean.DataBean data = myGrammarClassList.getData();
                if (data != null) {
                    int total = data.getTotal();
                    List<MyClassListBean.DataBean.ClassListBean> classList = data.getClassList();
                    if (total > 0) {
                        class_header_recyclerView.setVisibility(View.VISIBLE);
                        no_class_data_linear.setVisibility(View.GONE);
                        headerAdapter.setNewData(classList);
                    } else {
                        class_header_recyclerView.setVisibility(View.GONE);
                        no_class_data_linear.setVisibility(View.VISIBLE);
                    }
                } else {
                    class_header_recyclerView.setVisibility(View.GONE);
                    no_class_data_linear.setVisibility(View.VISIBLE);
                }
            } else {
                class_header_recyclerView.setVisibility(View.GONE);
                no_class_data_linear.setVisibility(View.VISIBLE);
            }
        } else {
            class_header_recyclerView.setVisibility(View.GONE);
            no_class_data_linear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {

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
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restarts the main list at page 1 and refetches both
        // sections, which requires presenter and classPresenter to exist already.
        pageIndex = 1;
        presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
        classPresenter.GetMyGrammarClassList();
    }
}

/*
 * Shows two class lists in one scrolling view: a header list whose items open the timetable with
 * isJoin 1, and a paged list below it whose items open it with isJoin 0. The paged list is
 * requested through the contract presenter with a page index and size. showDataInfo feeds that
 * list, either replacing or appending items and telling the adapter whether more pages remain. The
 * header list is requested through a MyClassPresenter built in setData and filled by
 * showTwoDataInfo, which switches to an empty-state layout when nothing usable comes back. Both
 * lists are requested again from the first page on every resume.
 */
package com.caldevia.JapanVillage.fragment.appointment;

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
import com.caldevia.JapanVillage.activity.reservation.ClassTimeTableActivity;
import com.caldevia.JapanVillage.adapter.MyClassAdapter;
import com.caldevia.JapanVillage.adapter.MyClassHeaderAdapter;
import com.caldevia.JapanVillage.bean.MyClassListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MyClassPresenter;
import com.caldevia.JapanVillage.utils.ParameterMap;

import java.util.List;

/**
 * Both contract callbacks receive the same MyClassListBean type: one drives the paged list and the
 * other drives the header list.
 */
public class MyClassFragment extends BasicFragment implements DataTwoContract.View<MyClassListBean,MyClassListBean> {
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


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
    /**
     * Assigned only through setPresenter, and it must be set before setData, onResume or a refresh
     * runs, since each of these calls start on it without a null check.
     */
    private DataTwoContract.Presenter presenter;
    private MyClassAdapter classAdapter;
    /**
     * This is the 1-based page to request. It is reset to 1 on refresh and resume, advanced before
     * each load-more request, and compared with the page count in showDataInfo.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String token;

    @Override
    protected void getView(View view) {
        ButterKnife.bind(this, view);
        // The bar views bound above stay bound, but their container is hidden.
        view.findViewById(R.id.ll_bar).setVisibility(View.GONE);
        // The token and user id are read once when the view is bound, default to empty strings,
        // and are returned unchanged by loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(getActivity(),"Token","");
        userId = SharedPreferencesUtil.getString(getActivity(),"id","");
    }
    private String userId;
    private View class_header;
    private RecyclerView class_header_recyclerView;
    private MyClassHeaderAdapter headerAdapter;
    private MyClassPresenter classPresenter;
    private LinearLayout no_class_data_linear;
    @Override
    protected void setListener() {
        // The header is inflated without a parent because it is given to the main adapter as a
        // header view, so its nested list and empty-state layout scroll together with the paged
        // list.
        class_header = View.inflate(getActivity(), R.layout.my_class_header, null);
        class_header_recyclerView = class_header.findViewById(R.id.class_header_recyclerView);
        no_class_data_linear = class_header.findViewById(R.id.no_class_data_linear);
        headerAdapter = new MyClassHeaderAdapter(R.layout.my_calss_header_items,null,getActivity());
        class_header_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        class_header_recyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                com.caldevia.JapanVillage.bean.MyClassListBean.DataBean.ClassListBean dataBean =
                        headerAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ClassTimeTableActivity.class);
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("isJoin",1);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        classAdapter = new MyClassAdapter(R.layout.my_calss_items, null, getActivity());
        recyclerView.setAdapter(classAdapter);
        // The header must be built and its adapter attached before this call, since
        // showTwoDataInfo later updates views inside it.
        classAdapter.addHeaderView(class_header);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,R.color.colorPrimary,
                R.color.colorAccent);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                com.caldevia.JapanVillage.bean.MyClassListBean.DataBean.ClassListBean dataBean =
                        classAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ClassTimeTableActivity.class);
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("isJoin",0);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits two seconds and then runs only if the spinner is still showing.
                // The spinner is stopped as soon as the request is sent, not when the response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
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
                // The index is advanced before the request, so showDataInfo sees the page being
                // delivered. If that page is past the last one, loading is ended instead of data
                // being appended.
                pageIndex++;
                presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
            }
        });
    }

    @Override
    protected void setData(boolean isVisibleToUser) {
        tvTitle.setText("我的班级");
        // The header presenter is created here with this fragment as its view, so onResume relies
        // on setData having run first.
        classPresenter = new MyClassPresenter(this,getActivity());
        presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
        classPresenter.GetMyGrammarClassList();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_class;
    }

    @Override
    public void showDataInfo(MyClassListBean dataBean) {
        // A response with a null body, a status other than 1, or null data is ignored, which
        // leaves the list and its load-more state as they were.
        if (dataBean != null && dataBean.getStatus() == 1 && dataBean.getData() != null) {
            MyClassListBean.DataBean data = dataBean.getData();
            int total = data.getTotal();
            List<com.caldevia.JapanVillage.bean.MyClassListBean.DataBean.ClassListBean> classList = data.getClassList();
            if (total > 0) {
                // Pages hold 10 items, matching pageSize, so the divisor must change with it.
                // Example: total 25 gives (25 + 9) / 10 = 3 pages.
                int maxPage = (total + 9) / 10;
                if (classList != null) {
                    if (classList.size() > 0) {
                        // Page 1 replaces the list. With a total of 8, maxPage is 1, so loading
                        // ends at once. With a total of 25, loadMoreComplete keeps load-more
                        // enabled for later pages.
                        if (pageIndex == 1) {
                            classAdapter.setNewData(classList);
                            if (maxPage == 1) {
                                //表示数据加载完了
                                classAdapter.loadMoreEnd();
                            } else {
                                classAdapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended only while pageIndex is within range. With
                            // a total of 25, pages 2 and 3 are appended, and a response while
                            // pageIndex is 4 ends loading.
                            if (pageIndex <= maxPage) {
                                classAdapter.addData(classList);
                                classAdapter.loadMoreComplete();
                            } else {
                                //表示数据加载完了
                                classAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty list under a positive total also ends loading, so load-more
                        // stops firing.
                        classAdapter.loadMoreEnd();
                    }
                } else {
                    classAdapter.loadMoreEnd();
                }
            } else {
                // A total of zero or less replaces the list with whatever the response carried,
                // which may be empty or null.
                classAdapter.setNewData(classList);
            }
        }
    }

    @Override
    public void showTwoDataInfo(MyClassListBean dataBean) {
        // The header list is shown only when the body is present, the status is 1, the data is
        // present and the total is positive. Every other case hides it and shows the empty-state
        // layout.
        if (dataBean != null) {
            if (dataBean.getStatus() == 1) {
                MyClassListBean.DataBean data = dataBean.getData();
                if (data != null) {
                    int total = data.getTotal();
                    List<com.caldevia.JapanVillage.bean.MyClassListBean.DataBean.ClassListBean> classList = data.getClassList();
                    if (total > 0) {
                        class_header_recyclerView.setVisibility(View.VISIBLE);
                        no_class_data_linear.setVisibility(View.GONE);
                        // The list is replaced as is, even when classList is null.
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
        }else{
            class_header_recyclerView.setVisibility(View.GONE);
            no_class_data_linear.setVisibility(View.VISIBLE);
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
    public void onResume() {
        super.onResume();
        // The page is reset so that a resume reloads from the start instead of continuing from the
        // last page reached.
        pageIndex = 1;
        presenter.start(ParameterMap.GetRecommendGrammarClassList(pageIndex + "", pageSize + ""));
        classPresenter.GetMyGrammarClassList();
    }
}

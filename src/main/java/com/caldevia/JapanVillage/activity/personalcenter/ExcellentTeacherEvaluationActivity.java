/*
 * Lists all evaluations of one teacher in a vertical list, paged through a presenter; the teacher
 * is chosen by the "teacherId" intent extra. The page number curr drives every request: setData
 * asks for the first page, the load-more callback increments curr and asks for the next page, and
 * pull-to-refresh returns to page 1 after a two-second delay. showDataInfo replaces the list on
 * page 1, appends on later pages, and closes load-more once the last page, counted as ten items
 * per page from the total, has arrived. The token and user id from shared preferences reach the
 * presenter through loadUserToken and loadId.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.os.Handler;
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
import com.caldevia.JapanVillage.adapter.ExcellentTeacherEvaluationAdapter;
import com.caldevia.JapanVillage.bean.TeacherDetailEvaluationBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.ExcellentTeacherEvaluationPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

public class ExcellentTeacherEvaluationActivity extends BasicActivity implements DataContract.View<TeacherDetailEvaluationBean> {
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
    private String token;
    private String id;
    /**
     * 1-based page number of the latest request, read by showDataInfo to decide between replacing
     * and appending.
     */
    private int curr = 1;
    private ExcellentTeacherEvaluationAdapter evaluationAdapter;
    /**
     * The "" start value is overwritten in getView by the intent extra, which is null when the
     * extra is absent.
     */
    private String teacherId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.excellent_teacher_evaluation;
    }

    @Override
    protected void getView() {
        ButterKnife.bind(this);
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(ExcellentTeacherEvaluationActivity.this, "Token", "");
        id = SharedPreferencesUtil.getString(ExcellentTeacherEvaluationActivity.this, "id", "");
        // Every request below sends this id with the page number.
        teacherId = getIntent().getStringExtra("teacherId");
        tvTitle.setText("全部评价");
    }

    @Override
    protected void setListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        evaluationAdapter = new ExcellentTeacherEvaluationAdapter(R.layout.excellent_teacher_detail_evaluation, null, this);
        recyclerView.setAdapter(evaluationAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 2000 ms, and only if the spinner is still showing, the list goes
                        // back to page 1 and is requested again; the spinner stops right after
                        // sending, before the response arrives.
                        if (swipeRefresh.isRefreshing()) {
                            curr = 1;
                            // Only the teacher id and page number are passed here; showDataInfo
                            // counts pages as ten items each.
                            presenter.start(ParameterMap.GetEvaluationSystemByTeacherID(teacherId, curr + ""));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        evaluationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the response is matched to the new page number
                // in showDataInfo.
                curr++;
                presenter.start(ParameterMap.GetEvaluationSystemByTeacherID(teacherId, curr + ""));
            }
        });
    }

    ExcellentTeacherEvaluationPresenter teacherPresenter;

    @Override
    protected void setData(boolean isNetWork) {
        // presenter is assigned only in setPresenter, so the next line needs that method to have
        // been called while this object was being built.
        teacherPresenter = new ExcellentTeacherEvaluationPresenter(this, this);
        presenter.start(ParameterMap.GetEvaluationSystemByTeacherID(teacherId, curr + ""));
    }

    DataContract.Presenter presenter;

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

    /**
     * Null data, a null DataBean or a total of 0 or less change nothing; a null list also leaves
     * the adapter and its load-more state untouched.
     */
    @Override
    public void showDataInfo(TeacherDetailEvaluationBean data) {
        if (data != null) {
            TeacherDetailEvaluationBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                List<TeacherDetailEvaluationBean.DataBean.DataListBean> dataList = dataBean.getDataList();
                int totolCount = dataBean.getTotolCount();
                //总数据除以每页的个数向上取整=总页数
                if (totolCount > 0) {
                    // 25 evaluations give (25 + 9) / 10 = 3 pages.
                    int pageCount = (totolCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // Example with 25 evaluations, so three pages: page 1 replaces the
                            // list and keeps loading open, page 2 appends, and page 3 appends and
                            // calls loadMoreEnd.
                            if (curr == 1) {
                                evaluationAdapter.setNewData(dataList);
                                if (pageCount == 1) {
                                    evaluationAdapter.loadMoreEnd();
                                } else {
                                    evaluationAdapter.loadMoreComplete();
                                }
                            } else if (curr <= pageCount) {
                                evaluationAdapter.addData(dataList);
                                if (curr == pageCount) {
                                    evaluationAdapter.loadMoreEnd();
                                } else {
                                    evaluationAdapter.loadMoreComplete();
                                }
                            } else {
                                // Reached when curr is past pageCount: nothing is added and
                                // loading ends.
                                evaluationAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page also ends loading.
                            evaluationAdapter.loadMoreEnd();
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

/*
 * Shows the user's homework entries as a paged list, fetched through a presenter and rendered by
 * an adapter with pull-to-refresh and load-more. setData creates the presenter, which it then
 * holds through setPresenter, and requests page 1. showDataInfo takes each response and either
 * replaces or appends the adapter's rows, depending on pageIndex and the computed page count.
 * pageIndex and curr advance together on load-more and reset on refresh, and after a pause
 * onResume reloads every loaded row in one request. Item clicks open a homework or attachment
 * screen, with the row's fields passed as extras.
 */
package com.caldevia.JapanVillage.activity.personalcenter.operation;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.activity.personalcenter.DoTheHomeworkActivity;
import com.caldevia.JapanVillage.adapter.MyMajorAdapter;
import com.caldevia.JapanVillage.bean.MyMajorBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MyMajorPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SPUtils;

import java.util.List;

public class MyMajorActivity extends BasicActivity implements View.OnClickListener, ItemClickInterfaces, DataContract.View<MyMajorBean> {

    private ImageView iv_left;
    private TextView tv_title;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private MyMajorAdapter adapter;
    private RelativeLayout rl_no_data;
    private String userId;
    private String token;
    private DataContract.Presenter presenter;
    /**
     * 1-based page number sent with each request; showDataInfo compares it with the page count to
     * choose between replacing and appending rows.
     */
    private int pageIndex = 1;
    /**
     * Rows per request, starting at 10; onResume can enlarge it and nothing sets it back, so later
     * refresh and load-more requests use the larger size.
     */
    private int pageSize = 10;
    /**
     * Set in onPause and cleared in onResume, so the reload there runs only after a pause, not on
     * first display.
     */
    private boolean up;
    /**
     * Counts the pages requested at the current pageSize, which onResume multiplies by pageSize to
     * rebuild the whole list at once.
     */
    private int curr = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mymajor;
    }

    @Override
    protected void getView() {
        // Read once here; loadUserToken and loadId return these values, or the empty default when
        // the keys are absent.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = findViewById(R.id.iv_left);
        tv_title = findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
        rl_no_data = findViewById(R.id.rl_no_data);
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms, and the isRefreshing check skips it if refreshing
                // already stopped during the wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            // pageIndex and curr both return to 1 here.
                            pageIndex = 1;
                            curr = 1;
                            // pageSize is not reset here, so after onResume has enlarged it, a
                            // refresh asks for that larger page.
                            presenter.start(ParameterMap.getSelectedPublicClassList(pageIndex + "", pageSize + ""));
                            swipe_refresh.setRefreshing(false); // 取消刷新
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first page arrives through showDataInfo.
        adapter = new MyMajorAdapter(R.layout.item_my_major, null, this, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so showDataInfo sees the number of the page just
                // asked for.
                pageIndex++;
                curr++;
                presenter.start(ParameterMap.getSelectedPublicClassList(pageIndex + "", pageSize + ""));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("我的作业");
        // the presenter registers itself through setPresenter
        new MyMajorPresenter(this, this);

        // The first request uses page 1 at size 10.
        presenter.start(ParameterMap.getSelectedPublicClassList(pageIndex + "", pageSize + ""));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void itemClickInterfaces( int position, int type, BaseViewHolder baseViewHolder) {
        List<MyMajorBean.DataBean.DataListBean> data = adapter.getData();
        // Only a null list is guarded; position is used as given, without a range check.
        if (data == null) {
            return;
        }
        MyMajorBean.DataBean.DataListBean bean = data.get(position);
        String afterClassSate = bean.getAfterClassSate();
        int afterClass_CourseWareId = bean.getAfterClass_CourseWareId();
        int courseArrangeID = bean.getCourseArrangeID();
        String courseArrangeType = bean.getCourseArrangeType();
        int courseWareId = bean.getCourseWareId();
        String title = bean.getTitle();
        int courseType = bean.getCourseType();
        int teacherId = bean.getTeacherId();
        // Types 0 and 1 build the same intent, types 2 and 3 open the attachment screen, and any
        // other type starts nothing but still saves the position below.
        switch (type) {
            case 0:
                Intent intent0 = new Intent(this, DoTheHomeworkActivity.class);
                intent0.putExtra("afterClassSate", afterClassSate);
                // Numbers are appended to "" so that they are sent as String extras; a null title
                // or type becomes the text "null".
                intent0.putExtra("afterClass_courseWareId", afterClass_CourseWareId+"");
                intent0.putExtra("courseArrangeID",courseArrangeID+"");
                intent0.putExtra("courseArrangeType",courseArrangeType+"");
                intent0.putExtra("courseWareId", courseWareId+"");
                intent0.putExtra("CourseWareName", title+"");
                intent0.putExtra("teacherId", teacherId+"");
                startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(this, DoTheHomeworkActivity.class);
                intent1.putExtra("afterClassSate", afterClassSate);
                intent1.putExtra("afterClass_courseWareId", afterClass_CourseWareId+"");
                intent1.putExtra("courseArrangeID",courseArrangeID+"");
                intent1.putExtra("courseArrangeType",courseArrangeType+"");
                intent1.putExtra("courseWareId", courseWareId+"");
                intent1.putExtra("CourseWareName", title+"");
                intent1.putExtra("teacherId", teacherId+"");
                startActivity(intent1);
                break;
            case 2:
            case 3:
                //附件操作
                Intent intent_file = new Intent(this, AnnexOperationActivity.class);
                // Unlike the homework screen, this one receives int extras.
                intent_file.putExtra("courseArrangeID", courseArrangeID);
                intent_file.putExtra("courseType", courseType);
                startActivity(intent_file);
                break;
        }
        // The clicked row is stored for every type; onDestroy sets it back to 0.
        SPUtils.saveInt(this, "positionMyMajor", position);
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
    public void showDataInfo(final MyMajorBean myMajorBean) {
        if (myMajorBean == null) {
            return;
        }
        MyMajorBean.DataBean data = myMajorBean.getData();
        if (data == null) {
            return;
        }
        List<MyMajorBean.DataBean.DataListBean> dataList = data.getDataList();
        // Page count from the total, rounded up; e.g. 25 rows at size 10 gives 3, and 20 rows
        // gives 2.
        int tota = (data.getTotolCount() + pageSize - 1) / pageSize;
        // A null list on page 1 swaps the list for the empty view, and on any page load-more is
        // ended.
        if (dataList == null) {
            if (pageIndex == 1) {
                rl_no_data.setVisibility(View.VISIBLE);
                swipe_refresh.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
            return;
        }
        if (dataList.size() > 0) {
            rl_no_data.setVisibility(View.GONE);
            swipe_refresh.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                adapter.setNewData(dataList);
                // A single page means the first response holds everything, so load-more is turned
                // off; with a page count of 0 it stays on.
                if (tota == 1) {
                    adapter.loadMoreEnd();
                }
            } else {
                // With tota 3, page 2 is appended and load-more stays on, page 3 is appended and
                // load-more ends, and page 4's rows are dropped and load-more ends.
                if (pageIndex < tota) {
                    adapter.addData(dataList);
                    adapter.loadMoreComplete();
                } else if (pageIndex == tota) {
                    adapter.addData(dataList);
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            // An empty first page shows the empty view; an empty later page only ends load-more.
            if (pageIndex == 1) {
                rl_no_data.setVisibility(View.VISIBLE);
                swipe_refresh.setVisibility(View.GONE);
            }

            adapter.loadMoreEnd();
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
        return userId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a pause, such as returning from the homework or attachment screen.
        if (up) {
            pageIndex = 1;
            // Asks again for every page loaded so far in one request: curr counts pages of the
            // current pageSize, so curr × pageSize covers them, e.g. curr 3 at size 10 makes a
            // pageSize of 30. pageSize keeps this value for later requests and curr starts at 1.
            pageSize = curr * pageSize;
            curr = 1;
            // The page count in showDataInfo is then computed with the enlarged size; for example,
            // 25 rows at size 30 give 1 page, so load-more ends.
            presenter.start(ParameterMap.getSelectedPublicClassList(pageIndex + "", pageSize + ""));
            // Cleared so that a resume without another pause does not reload.
            up = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the stored row position to 0 when the screen is destroyed.
        SPUtils.saveInt(this, "positionMyMajor",0);
    }
}

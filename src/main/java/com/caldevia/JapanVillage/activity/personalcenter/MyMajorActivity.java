/*
 * Lists the user's homework entries in a RecyclerView with pull-to-refresh and paged load-more,
 * all fetched through a DataContract presenter. getView reads the stored token and user id and
 * finds the views. setListener wires refresh, load-more and the adapter, and setData creates
 * MyMajorPresenter and requests the first page. The presenter reaches back through loadUserToken
 * and loadId and delivers each page to showDataInfo, which replaces or appends rows and tells the
 * adapter whether more pages remain. pageIndex, pageSize and curr are shared by every request
 * path, and after a pause onResume reloads from page 1 with pageSize set from curr.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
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
    private DataContract.Presenter presenter;

    private String token;
    private String userId;
    private RelativeLayout rl_no_data;

    @Override
    protected void getView() {
        // Both default to an empty string when nothing is stored; they are handed to the presenter
        // through loadUserToken and loadId.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
    }

    @Override
    protected void setListener() {
        //左上角返回键
        iv_left.setOnClickListener(this);
        //下拉刷新
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2 seconds after the pull and only if the spinner is still
                // showing. It resets pageIndex to 1 but keeps the current pageSize, and it stops
                // the spinner right after issuing the request rather than when data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(swipe_refresh.isRefreshing()){
                            pageIndex = 1;
                            presenter.start(ParameterMap.getSelectedPublicClassList("" + pageIndex, "" + pageSize));
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                },2000);
            }
        });

        //在RecyclerVeiw使用适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without rows; they arrive through setNewData and addData in
        // showDataInfo.
        adapter = new MyMajorAdapter(R.layout.item_my_major, null, this, this);
        recyclerView.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // curr counts the rows requested in tens and sets the pageSize used by the reload
                // in onResume.
                pageIndex++;
                // Example: with pageSize 10 each load-more adds 1 to curr, so two load-mores take
                // both pageIndex and curr from 1 to 3.
                curr += pageSize / 10;
                presenter.start(ParameterMap.getSelectedPublicClassList("" + pageIndex, "" + pageSize));
            }
        });
    }


    @Override
    protected void setData(boolean isRestoreInstance) {
        tv_title.setText("我的作业");
        //3.开始以下的流程
        new MyMajorPresenter(this, MyMajorActivity.this);
        presenter.start(ParameterMap.getSelectedPublicClassList("" + pageIndex, "" + pageSize));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mymajor;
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
    public void itemClickInterfaces(int grouppotion, int childpotion, BaseViewHolder holder) {
        List<MyMajorBean.DataBean.DataListBean> data = adapter.getData();
        if (data == null) return;
        MyMajorBean.DataBean.DataListBean dataListBean = data.get(grouppotion);
        //获取相应的数据
        String afterClassSate = dataListBean.getAfterClassSate();
        int afterClass_CourseWareId = dataListBean.getAfterClass_CourseWareId();
        int courseArrangeID = dataListBean.getCourseArrangeID();
        String courseArrangeType = dataListBean.getCourseArrangeType();
        int courseWareId = dataListBean.getCourseWareId();
        String title = dataListBean.getTitle();
        int teacherId = dataListBean.getTeacherId();


        // Child positions 0 and 1 both open DoTheHomeworkActivity with identical extras; numeric
        // ids are turned into strings by concatenating them with an empty string.
        switch (childpotion) {
            case 0:
                Intent intent0 = new Intent(MyMajorActivity.this, DoTheHomeworkActivity.class);
                intent0.putExtra("afterClassSate",afterClassSate);
                intent0.putExtra("afterClass_courseWareId","" + afterClass_CourseWareId);
                intent0.putExtra("courseArrangeID","" + courseArrangeID);
                intent0.putExtra("courseArrangeType","" + courseArrangeType);
                intent0.putExtra("courseWareId","" + courseWareId);
                intent0.putExtra("CourseWareName","" + title);
                intent0.putExtra("teacherId","" + teacherId);
                startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(MyMajorActivity.this, DoTheHomeworkActivity.class);
                intent1.putExtra("afterClassSate",afterClassSate);
                intent1.putExtra("afterClass_courseWareId","" + afterClass_CourseWareId);
                intent1.putExtra("courseArrangeID","" + courseArrangeID);
                intent1.putExtra("courseArrangeType","" + courseArrangeType);
                intent1.putExtra("courseWareId","" + courseWareId);
                intent1.putExtra("CourseWareName","" + title);
                intent1.putExtra("teacherId","" + teacherId);
                startActivity(intent1);
                break;

        }

        // Stores the tapped row index under "positionMyMajor" whatever childpotion was, and
        // onDestroy resets it to 0.
        SPUtils.saveInt(MyMajorActivity.this,"positionMyMajor",grouppotion);

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(MyMajorBean data) {

        if (data == null) return;

        MyMajorBean.DataBean bean = data.getData();
        if (bean == null) return;

        List<MyMajorBean.DataBean.DataListBean> data1 = bean.getDataList();
        int totolCount = bean.getTotolCount();
        // Page count from the server total, e.g. 25 items at pageSize 10 gives (25 + 9) / 10 = 3.
        int pagecount = (totolCount + pageSize - 1) / pageSize;
        // A null list and an empty list are handled alike. On the first page the empty view
        // replaces the list, and on any page loading more is ended.
        if (data1 == null) {
            if (pageIndex == 1) {
                rl_no_data.setVisibility(View.VISIBLE);
                swipe_refresh.setVisibility(View.GONE);
            }
            adapter.loadMoreEnd();
        } else if (data1.size() > 0) {
            rl_no_data.setVisibility(View.GONE);
            swipe_refresh.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter's rows, so a refresh or resume reload discards earlier
            // pages. loadMoreEnd is called only when the server total fits in one page; for
            // example, 7 items at pageSize 10 give pagecount 1.
            if (pageIndex == 1) {
                adapter.setNewData(data1);
                if (pagecount == 1) {
                    adapter.loadMoreEnd();
                }
            } else {
                // Later pages below pagecount are appended and allow more, the page at pagecount
                // is appended and stops, and pages beyond it stop without adding. For example, 25
                // items at pageSize 10 give pagecount 3, so page 2 is appended with
                // loadMoreComplete and page 3 with loadMoreEnd.
                if (pageIndex < pagecount) {
                    adapter.addData(data1);
                    adapter.loadMoreComplete();
                } else if (pageIndex == pagecount) {
                    adapter.addData(data1);
                    adapter.loadMoreEnd();

                } else {
                    adapter.loadMoreEnd();

                }

            }

        } else {

            if (pageIndex == 1) {
                rl_no_data.setVisibility(View.VISIBLE);
                swipe_refresh.setVisibility(View.GONE);
            }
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
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void errorView() {
    }

    //分页
    private int pageIndex = 1;
    private int pageSize = 10;
    private int curr = 1;

    /**
     * Set in onPause so that only a resume following a pause reloads; the first onResume skips the
     * reload because up starts false.
     */
    private boolean up;

    @Override
    protected void onResume() {
        super.onResume();
        if (up) {
            pageIndex = 1;
            // Appending "0" to curr multiplies it by ten, so curr 3 gives "30" and pageSize 30,
            // and one page-1 request fetches as many rows as were requested before the pause.
            // pageSize keeps this value for later load-mores and refreshes.
            pageSize = Integer.parseInt(curr + "0");
            presenter.start(ParameterMap.getSelectedPublicClassList("" + pageIndex, "" + pageSize));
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
        // Resets the row index saved in itemClickInterfaces back to 0.
        SPUtils.saveInt(MyMajorActivity.this, "positionMyMajor", 0);
    }
}

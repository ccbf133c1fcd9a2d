/*
 * Lists course reports and opens ReportListActivity for the tapped one, passing its lesson type.
 * setData creates the presenter and starts a load. The presenter takes the stored token and user
 * id from loadUserToken and loadId and returns its result to showDataInfo, which fills the
 * adapter. Pull-to-refresh waits two seconds and then reloads through the same presenter.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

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
import com.caldevia.JapanVillage.adapter.CourseReportAdapter;
import com.caldevia.JapanVillage.bean.CourseReportBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.CourseReportPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import java.util.List;

/**
 * 课程报告
 */
public class CourseReportActivity extends BasicActivity implements View.OnClickListener, DataContract.View<CourseReportBean> {

    private ImageView iv_back;
    private TextView tv_title;
    private VpSwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    /**
     * Assigned through setPresenter and used by both the first load and every refresh.
     */
    private DataContract.Presenter presenter;
    private CourseReportAdapter courseReportAdapter;
    /**
     * Read from SharedPreferences in getView, with empty strings as defaults.
     */
    private String token, userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coursereport;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");

        iv_back = (ImageView) findViewById(R.id.iv_left);
        tv_title =  findViewById(R.id.tv_title);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerView);
    }


    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 2000 ms after the gesture and only if the spinner is still
                // showing. The spinner is then stopped straight away, not when new data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            presenter.start("");
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here with no data, and showDataInfo fills it later.
        courseReportAdapter = new CourseReportAdapter(R.layout.item_coursereport,null);
        recyclerView.setAdapter(courseReportAdapter);

        courseReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseReportBean.DataBean dataBean = (CourseReportBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(CourseReportActivity.this,ReportListActivity.class);
                // The lesson type is passed as a string under the key "LessonType", so 2 becomes
                // "2".
                intent.putExtra("LessonType",""+dataBean.getLessonType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        tv_title.setText("课程报告");
        new CourseReportPresenter(this,this);
        // start is called on the presenter stored by setPresenter, so that method must have run by
        // this point.
        presenter.start("");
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
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDataInfo(CourseReportBean courseReportBean) {
        // A null bean, a null list or an empty list leaves the current rows in place; only a
        // non-empty list replaces them.
        if(courseReportBean!=null){
            List<CourseReportBean.DataBean> data = courseReportBean.getData();
            if(data!=null){
                if(data.size()>0){
                    courseReportAdapter.setNewData(data);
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

}

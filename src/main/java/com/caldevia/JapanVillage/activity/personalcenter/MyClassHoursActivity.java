/*
 * Displays the user's list of study-point entries from a presenter and switches to a no-data
 * layout when there are none. setListener reads the saved token and id into fields, and the view
 * contract hands them out through loadUserToken and loadId. setData creates the presenter and
 * calls start to request the list. The presenter answers through showDataInfo, which fills the
 * RecyclerView's adapter. Pull-to-refresh asks for the list again after a two-second delay. The
 * back icon closes the screen, and the right-hand title text opens the record screen.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.MyClassHoursAdapter;
import com.caldevia.JapanVillage.bean.GetCourseDetailsBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.MyClassHoursPresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.List;

/**
 * <p>desc  : 我的学点 </p>
 */
public class MyClassHoursActivity extends BasicActivity implements View.OnClickListener, DataContract.View<GetCourseDetailsBean> {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Only setPresenter assigns this field, yet setData and the refresh callback call start on it,
     * so it must be set before either of them runs.
     */
    DataContract.Presenter presenter;

    private MyClassHoursAdapter myClassHoursAdapter;

    /**
     * Holds the credentials that loadUserToken and loadId return to the contract's caller.
     */
    private String token;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myclasshours;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this,R.color.white);
        ButterKnife.bind(this);
    }


    @Override
    protected void setListener() {
        // If nothing has been saved under "Token" or "id", the stored default "" is returned as
        // is.
        token =SharedPreferencesUtil.getString(this, "Token", "");
        userId =SharedPreferencesUtil.getString(this, "id", "");
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        // Waits 2000 ms before reloading. If the spinner has stopped in the meantime, nothing is
        // requested.
        swipeRefresh.setOnRefreshListener(()->
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh.isRefreshing()) {
                        presenter.start("");
                        // The spinner is hidden as soon as start returns, not when showDataInfo
                        // later receives data.
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }, 2000)
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list stays empty until showDataInfo calls setNewData.
        myClassHoursAdapter = new MyClassHoursAdapter(R.layout.item_myclasshours, null,this);
        recyclerView.setAdapter(myClassHoursAdapter);

    }

    @Override
    protected void setData(boolean isNetWork) {
        // The instance is not kept here; the presenter field is filled only through setPresenter.
        new MyClassHoursPresenter(this,this);
        tvTitle.setText("我的学点");
        tvRight.setText("学点记录");
        tvRight.setTextColor(Color.parseColor("#333333"));
        // setTextSize with one argument uses sp units.
        tvRight.setTextSize(15);


        // The same empty-string argument is used by the refresh callback.
        presenter.start("");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_right:
                // This screen stays on the back stack under the record screen.
                startActivity(new Intent(this,ClassRecordNewActivity.class));
                break;
        }
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showDataInfo(GetCourseDetailsBean getCourseDetailsBean) {
        // A null bean or null data leaves every view unchanged. A null mains list and an empty one
        // both hide the list and show rlNoData. For example, mains of size 3 shows the list, and
        // size 0 shows the no-data layout.
        if (getCourseDetailsBean!=null){
            GetCourseDetailsBean.DataBean data = getCourseDetailsBean.getData();
            if (data!=null){
                List<GetCourseDetailsBean.DataBean.MainsBean> mains = data.getMains();
                if (mains!=null){
                    if (mains.size() > 0) {
                        swipeRefresh.setVisibility(View.VISIBLE);
                        rlNoData.setVisibility(View.GONE);
                        // Replaces the adapter's current items with the new list.
                        myClassHoursAdapter.setNewData(mains);
                    } else {
                        // The null checks here are not applied in the non-empty branch above.
                        if (swipeRefresh != null) {
                            swipeRefresh.setVisibility(View.GONE);
                        }
                        if (rlNoData != null) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if (swipeRefresh != null) {
                        swipeRefresh.setVisibility(View.GONE);
                    }
                    if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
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
        return userId;
    }
}

/*
 * Lists the user's vouchers with pull-to-refresh. setData creates VoucherPresenter and requests
 * the list with an empty argument. The reply comes back through showDataInfo, which either fills
 * the adapter or swaps in the no-data panel. The presenter drives a gray progress dialog built in
 * getView through showLoading and dismissLoading, and reads the stored token and id through
 * loadUserToken and loadId.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Dialog;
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
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.VoucherAdapter;
import com.caldevia.JapanVillage.bean.VoucherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VoucherPresenter;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;

import java.util.List;

public class VoucherActivity extends BasicActivity implements DataContract.View<VoucherBean> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private DataContract.Presenter presenter;
    private VoucherPresenter voucherPresenter;
    private VoucherAdapter adapter;
    private View header_view;
    private String userId;
    private String token;
    private Dialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void getView() {
        // Must run before any @BindView field is used. The ImmersionBar call below already needs
        // topLinear.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .titleBar(topLinear).init();
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        // Added to the adapter as a footer, so it is shown after the voucher rows.
        header_view = View.inflate(this, R.layout.header_voucher, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; showDataInfo fills it with setNewData.
        adapter = new VoucherAdapter(R.layout.item_voucher, null, this);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(header_view);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 2-second delay, if the refresh is still in progress, it requests the
                // list again and stops the spinner. The spinner stops before the new reply
                // arrives.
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
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        // presenter.start below needs the presenter field to have been assigned through
        // setPresenter by this point, otherwise it throws a NullPointerException.
        voucherPresenter = new VoucherPresenter(this, this);
        presenter.start("");
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Checking isDestroyed avoids dismissing a dialog whose window is gone when a reply
        // arrives after the activity has closed.
        if (!isDestroyed()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }


    @Override
    public void showDataInfo(VoucherBean voucherBean) {
        // A null bean leaves the screen unchanged. A null or empty list hides the whole refresh
        // layout, so pull-to-refresh is not available from the no-data state.
        if (voucherBean != null) {
            List<VoucherBean.DataBean> data = voucherBean.getData();
            if ( data != null) {
                if (data.size() > 0) {
                    swipe_refresh.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                    // Replaces the adapter's rows with the new list.
                    adapter.setNewData(data);

                } else {
                    swipe_refresh.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }
            } else {
                swipe_refresh.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}

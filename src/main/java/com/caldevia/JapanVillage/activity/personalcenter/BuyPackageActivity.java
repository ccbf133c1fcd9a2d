/*
 * Shows the list of packages that can be bought. getView binds the views, builds the list with an
 * inflated header, and hooks up a scroll listener and the click handlers. setData creates the
 * presenter and asks it to load. The presenter reads the stored token and user id through
 * loadUserToken and loadId and hands its result to showDataInfo, which switches between the list
 * and the empty view and fills the adapter. Tapping an item opens BuyAgreementActivity with that
 * package's id, while the header icon and both consult views open the same guide dialog.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.BuyPackageAdapter;
import com.caldevia.JapanVillage.bean.BuyPackageBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.BuyPackagePresenter;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.JudgeNestedScrollView;

import java.util.List;

/**
 * Acts as the DataContract view for BuyPackageBean results, as the click listener for its own
 * views and as the item-click callback given to BuyPackageAdapter.
 */
public class BuyPackageActivity extends BasicActivity implements DataContract.View<BuyPackageBean>,View.OnClickListener,ItemClickInterfaces {

    private ImageView abp_back, buy_head_service,iv_zixunkefu;
    private TextView abp_num,buy_head_num;
    private RecyclerView abp_recyclerView;
    private BuyPackageAdapter mAdapter;
    private BuyPackagePresenter buyPackagePresenter;

    private RelativeLayout rl_num,rl_zixun;
    private JudgeNestedScrollView scrollView;
    private LinearLayout ll_zixun,ll_vip;
    private TextView tv_zixun;
    /**
     * Set only by setPresenter, and setData calls start on it, so it has to be assigned before
     * setData runs.
     */
    private DataContract.Presenter presenter;
    /**
     * Read from SharedPreferences in getView, falling back to empty strings when absent, and
     * handed to the presenter through loadUserToken and loadId.
     */
    private String token,userId;
    private FrameLayout fl_list;
    private LinearLayout ll_nodate;

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor2(this, R.color.shape_btn_bg_red_border);
        token = SharedPreferencesUtil.getString(this, "Token","");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        abp_back = (ImageView) findViewById(R.id.abp_back);
        abp_recyclerView = (RecyclerView) findViewById(R.id.abp_recyclerView);
        rl_num = (RelativeLayout) findViewById(R.id.rl_num);
        scrollView = (JudgeNestedScrollView) this.findViewById(R.id.abp_scrollView);
        ll_zixun = (LinearLayout) findViewById(R.id.ll_zixun);
        iv_zixunkefu = (ImageView) findViewById(R.id.iv_zixunkefu);
        abp_num = (TextView) findViewById(R.id.abp_num);
        ll_vip = (LinearLayout) findViewById(R.id.ll_vip);
        fl_list = (FrameLayout) findViewById(R.id.fl_list);
        ll_nodate = (LinearLayout) findViewById(R.id.ll_nodate);
        rl_zixun = (RelativeLayout) findViewById(R.id.rl_zixun);
        tv_zixun = (TextView) findViewById(R.id.tv_zixun);

        // The header is inflated with no parent because the adapter attaches it itself, and
        // showDataInfo keeps its sale-count text equal to abp_num.
        View view = View.inflate(BuyPackageActivity.this, R.layout.view_header,null);
        buy_head_service = (ImageView) view.findViewById(R.id.buy_head_service);
        buy_head_num = (TextView) view.findViewById(R.id.buy_head_num);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        abp_recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and gets this activity as its item-click callback, which
        // is how taps reach itemClickInterfaces.
        mAdapter = new BuyPackageAdapter(R.layout.item_buy_package,null,BuyPackageActivity.this,this);
        abp_recyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                ll_zixun.getLocationOnScreen(location);
                //获取ll_zixun的Y坐标位置
                int consY = location[1];

                // The consult bar appears once the scroll offset reaches 300 pixels and is removed
                // below that; for example scrollY 299 hides it and 300 shows it.
                if(scrollY>=300){
                    ll_zixun.setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(true);
                }else{
                    ll_zixun.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
            }
        });

        iv_zixunkefu.setOnClickListener(this);
        tv_zixun.setOnClickListener(this);
        buy_head_service.setOnClickListener(this);
        abp_back.setOnClickListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData(boolean isNetWork) {
        buyPackagePresenter = new BuyPackagePresenter(this, BuyPackageActivity.this);
        // start is called on the presenter stored by setPresenter, so that callback must already
        // have run at this point.
        presenter.start("");
    }

    @Override
    public void showDataInfo(BuyPackageBean buyPackageBean) {
        // Only a non-null bean with status 1 changes the screen; any other status leaves the views
        // as they were.
        if (buyPackageBean != null) {
            if(buyPackageBean.getStatus()==1){
                List<BuyPackageBean.DataBean> data = buyPackageBean.getData();
                // A null data list and an empty one both switch to the empty view.
                if(data !=null){
                    if(data.size()>0){
                        fl_list.setVisibility(View.VISIBLE);
                        ll_nodate.setVisibility(View.GONE);
                        data.get(0).getConstShow();
                        // The sale count is taken from the first package only and is written to
                        // both the page and the header, so a count of 25 shows "25 位学员已购买" in both
                        // places.
                        int saleCount = data.get(0).getSaleCount();
                        abp_num.setText(saleCount+" 位学员已购买");
                        buy_head_num.setText(saleCount+" 位学员已购买");
                        // setNewData replaces what the adapter held, so a repeated load does not
                        // append rows.
                        mAdapter.setNewData(data);
                    }else {
                        fl_list.setVisibility(View.GONE);
                        ll_nodate.setVisibility(View.VISIBLE);
                    }
                }else {
                    fl_list.setVisibility(View.GONE);
                    ll_nodate.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_package;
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

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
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
        // The header service icon and both consult views all open the same dialog, and the back
        // arrow closes the page.
        switch (v.getId()){
            case R.id.abp_back:
                finish();
                break;
            case R.id.buy_head_service:
                jumpActivity();
                break;
            case R.id.iv_zixunkefu:
                jumpActivity();
                break;
            case R.id.tv_zixun:
                jumpActivity();
                break;

        }
    }

    void jumpActivity(){
        Utils.popGuideDialog(this, 3, 3, "0");
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        // position indexes the adapter's current data list, and the package id is sent as a string
        // extra under "id", so 42 becomes "42".
        BuyPackageBean.DataBean dataBean = mAdapter.getData().get(position);

        int packageId = dataBean.getPackageId();
        Intent intent = new Intent(this,BuyAgreementActivity.class);
        intent.putExtra("id", ""+packageId);
        startActivity(intent);
    }
}

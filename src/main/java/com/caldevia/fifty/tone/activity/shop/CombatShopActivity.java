/*
 * Shows a two-column shop screen with a header holding a balance, up to three subarea tabs and a
 * self-scrolling exchange ticker. On start it asks the presenter for the label data and the
 * exchange records. The label callback fills the balance and tabs and loads page 1 of the first
 * tab through getData. Tab taps, load-more and pull-to-refresh all go through getData, which sends
 * labelId, pageIndex and pageSize. getShopListSuccess then replaces or appends the list and tells
 * the adapter whether more pages exist. Scroll distance, compared with a threshold taken from the
 * header image, switches the title bar between a transparent and a white style.
 */
package com.caldevia.fifty.tone.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.CombatShopAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;
import com.caldevia.fifty.tone.mvp.presenter.ShopPresenter;
import com.caldevia.fifty.tone.mvp.view.IShopLabelView;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.utils.StatusBarUtils;
import com.caldevia.fifty.tone.views.AutoScrollRecyclerView;
import com.caldevia.fifty.tone.views.NoticeRecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Serves as the presenter's view, the click handler for the title bar and tabs, and the item-click
 * callback handed to the adapter.
 */
public class CombatShopActivity extends BaseMvpActivity<IShopLabelView, ShopPresenter> implements IShopLabelView, View.OnClickListener,ItemClickInterfaces {

    /**
     * 1-based page number of the list request in flight. It is reset to 1 on tab switch and
     * refresh and bumped by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total product count from the last list response, used to work out how many pages exist.
     */
    private int total = 0;
    /**
     * Subarea id sent as SubareaId in getData. It stays null until a label response or tab tap
     * sets it.
     */
    private String labelId;
    /**
     * Type of the chosen subarea. It is passed to the detail screen and decides the item-click
     * branch.
     */
    private int labelType = 1;
    private View headerView;
    private ImageView hcs_img;
    private TextView hcs_count;
    private LinearLayout hcs_label1_ll, hcs_label2_ll, hcs_label3_ll;
    private TextView hcs_label1_tv, hcs_label2_tv, hcs_label3_tv;
    private View hcs_label1_line, hcs_label2_line, hcs_label3_line;
    private AutoScrollRecyclerView hcs_exchange_information;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private CombatShopAdapter shopAdapter;
    private List<ShopLabelBean.DataBean.SubareasBean> subareasBeanList;
    /**
     * Set in onPause so that onResume can tell a return to the screen from the first start.
     */
    private boolean up = false;
    private ImageView ft_top_left;
    private TextView ft_exchange_record_tv;
    private TextView acs_title;
    private LinearLayout acs_linear;
    /**
     * Running sum of vertical scroll deltas in the list, in pixels. Tab switches reset it because
     * they reload from page 1.
     */
    private int tempY;
    /**
     * Scroll distance past which the title bar turns white. getHeight sets it after the first
     * layout, so it reads 0 before then.
     */
    private int mHeight;
    private Long taskIndex;
    /**
     * One scroller, reused by every ticker tick, with only its target position changed.
     */
    private LinearSmoothScroller mScroller;

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }
    /**
     * Handle of the ticker timer, kept so that a restart or onDestroy can dispose it.
     */
    private Disposable mAutoTask;
    /**
     * When true, the next label response only updates the balance (see getShopLabelSuccess).
     */
    boolean isResume;
    /**
     * Set by a tab tap and cleared by a non-empty list response. While set, ticker ticks jump
     * instead of animating.
     */
    boolean isClick;

    @Override
    public int getLayout() {
        return R.layout.activity_combat_shop;
    }

    @Override
    public void initView() {
        // The header is inflated without a parent, and the adapter shows it above the grid once
        // addHeaderView runs below.
        headerView = View.inflate(this, R.layout.header_combat_shop, null);
        hcs_img = (ImageView) headerView.findViewById(R.id.hcs_img);
        hcs_count = headerView.findViewById(R.id.hcs_count);
        hcs_label1_ll = headerView.findViewById(R.id.hcs_label1_ll);
        hcs_label1_tv = headerView.findViewById(R.id.hcs_label1_tv);
        hcs_label1_line = headerView.findViewById(R.id.hcs_label1_line);
        hcs_label2_ll = headerView.findViewById(R.id.hcs_label2_ll);
        hcs_label2_tv = headerView.findViewById(R.id.hcs_label2_tv);
        hcs_label2_line = headerView.findViewById(R.id.hcs_label2_line);
        hcs_label3_ll = headerView.findViewById(R.id.hcs_label3_ll);
        hcs_label3_tv = headerView.findViewById(R.id.hcs_label3_tv);
        hcs_label3_line = headerView.findViewById(R.id.hcs_label3_line);
        hcs_exchange_information = headerView.findViewById(R.id.hcs_exchange_information);
        hcs_exchange_information.setLayoutManager(new LinearLayoutManager(this));
        hcs_exchange_information.setFocusableInTouchMode(false);
        hcs_exchange_information.requestFocus();//不自动获取焦点到EditView

        recyclerView = findViewById(R.id.acs_recyclerView);
        swipeRefresh = findViewById(R.id.acs_swipe_refresh);
        ft_top_left = findViewById(R.id.ft_top_left);
        ft_exchange_record_tv = findViewById(R.id.ft_exchange_record_tv);
        acs_title = findViewById(R.id.acs_title);
        acs_linear = findViewById(R.id.acs_linear);
        // Two product cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2 seconds after the pull and only if the spinner is still showing.
                        // It reloads labels (balance only, through isResume, once a tab is chosen),
                        // the current tab from page 1, and the exchange ticker.
                        if (swipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            isResume = true;
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");
                            mPresenter.GetBattleProductList(requestBody);
                           getData();
                            mPresenter.GetAllExchangeRecords();
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        // The adapter starts with no data and is filled by getShopListSuccess.
        shopAdapter = new CombatShopAdapter(R.layout.item_combat_shop,null,this,this);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.addHeaderView(headerView);
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. getShopListFail lowers it again if
                // the request fails, so a retry asks for the same page.
                pageIndex++;
                getData();
            }
        });

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index straight into the adapter's data list.
                ShopListBean.DataBean.DataListBean dataListBean = (ShopListBean.DataBean.DataListBean) shopAdapter.getData().get(position);
                dataListBean.getSubareaType();
                String id = dataListBean.getId();
                // Items in a subarea of type 3 open no detail screen and call kickout with 4
                // instead. All other types open ShopDetailActivity with the item id and type.
                if(labelType == 3){
                    FiftyClient.getInstance().kickout(4);
                }else {
                    Intent intent = new Intent(CombatShopActivity.this, ShopDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("labelType", labelType);
                    startActivity(intent);
                }
            }
        });
        // Registers the one-time layout listener that sets mHeight from the header image.
        getHeight(hcs_img);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // tempY holds the total offset, not the last step. For example, three scrolls of
                // 100 give 300, which against an mHeight of 190 picks the white bar.
                tempY += dy;
                if (tempY > mHeight) {
                    acs_linear.setBackgroundResource(R.color.white);
                    ft_top_left.setImageResource(R.mipmap.ft_arrow_back);
                    acs_title.setTextColor(Color.parseColor("#333333"));
                    ImmersionBar.with(CombatShopActivity.this).transparentStatusBar().statusBarDarkFont(true).
                            navigationBarColor(R.color.white).statusBarColor(R.color.white).
                            init();
                } else {
                    // Below the threshold the transparent style is applied again on every scroll
                    // event, so scrolling back up restores it.
                    setStatusBar();
                }
            }
        });

        mScroller = new LinearSmoothScroller(this){

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel, here 2500/densityDpi. At densityDpi 480
                // that is about 5.2 ms per pixel, so a 100-pixel move takes about half a second, a
                // hundred times slower than the default 25/densityDpi.
                return 500f/displayMetrics.densityDpi*5;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target row with the top of the ticker.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The screen opens with the transparent title bar over the header image.
        setStatusBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");
        // Both start-up requests run at once. getData is not called here because no labelId exists
        // until the label response arrives.
        mPresenter.GetBattleProductList(requestBody);
        mPresenter.GetAllExchangeRecords();
    }

    @Override
    public void setListener() {
        ft_top_left.setOnClickListener(this);
        // The container and the text both get the listener, so a tap on either selects the tab.
        hcs_label1_ll.setOnClickListener(this);
        hcs_label1_tv.setOnClickListener(this);
        hcs_label2_ll.setOnClickListener(this);
        hcs_label2_tv.setOnClickListener(this);
        hcs_label3_ll.setOnClickListener(this);
        hcs_label3_tv.setOnClickListener(this);
        ft_exchange_record_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ft_top_left) {
                finish();
        } else if (id == R.id.hcs_label1_ll || id == R.id.hcs_label1_tv) {
                // A tab responds only if the label list has an entry at its index. Tab 1 needs at
                // least one, tab 2 at least two and tab 3 at least three, otherwise the tap does
                // nothing.
                if (subareasBeanList == null || subareasBeanList.size() < 1) return;
                hcs_label1_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hcs_label1_tv.setTextColor(Color.parseColor("#333333"));
                hcs_label1_line.setVisibility(View.VISIBLE);
                hcs_label2_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label2_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label2_line.setVisibility(View.INVISIBLE);
                hcs_label3_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label3_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label3_line.setVisibility(View.INVISIBLE);
                // The chosen subarea's id and type replace the current ones before getData, so the
                // request and later item clicks use the new tab.
                labelId = subareasBeanList.get(0).getId();
                labelType = subareasBeanList.get(0).getType();
                // Makes the ticker jump on its next tick until the new list arrives with items.
                isClick = true;
                pageIndex = 1;
                getData();
                // The list restarts at the top, so the scroll sum and the title-bar style are
                // reset to match.
                tempY = 0;
                setStatusBar();
        } else if (id == R.id.hcs_label2_ll || id == R.id.hcs_label2_tv) {
                if (subareasBeanList == null || subareasBeanList.size() < 2) return;
                hcs_label1_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label1_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label1_line.setVisibility(View.INVISIBLE);
                hcs_label2_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hcs_label2_tv.setTextColor(Color.parseColor("#333333"));
                hcs_label2_line.setVisibility(View.VISIBLE);
                hcs_label3_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label3_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label3_line.setVisibility(View.INVISIBLE);
                // Same steps as tab 1, using the second subarea.
                labelId = subareasBeanList.get(1).getId();
                labelType = subareasBeanList.get(1).getType();
                isClick = true;
                pageIndex = 1;
                getData();
                tempY = 0;
                setStatusBar();
        } else if (id == R.id.hcs_label3_ll || id == R.id.hcs_label3_tv) {
                if (subareasBeanList == null || subareasBeanList.size() < 3) return;
                hcs_label1_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label1_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label1_line.setVisibility(View.INVISIBLE);
                hcs_label2_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hcs_label2_tv.setTextColor(Color.parseColor("#9695A0"));
                hcs_label2_line.setVisibility(View.INVISIBLE);
                hcs_label3_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hcs_label3_tv.setTextColor(Color.parseColor("#333333"));
                hcs_label3_line.setVisibility(View.VISIBLE);
                // Same steps as tab 1, using the third subarea.
                labelId = subareasBeanList.get(2).getId();
                labelType = subareasBeanList.get(2).getType();
                isClick = true;
                pageIndex = 1;
                getData();
                tempY = 0;
                setStatusBar();
        } else if (id == R.id.ft_exchange_record_tv) {
                startActivity(new Intent(this,ExchangeRecordsActivity.class));
        }
    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getShopLabelSuccess(ShopLabelBean.DataBean dataBean,String msg) {
        // A null body is ignored, leaving the balance and tabs as they were.
        if(dataBean != null){
            double availablePv = dataBean.getAvailablePv();
            hcs_count.setText("" + SystemUtils.doubleTrans(availablePv));
            // On pull-to-refresh and on return from a paused state, isResume is set before the
            // label request, so this response only updates the balance and returns. The current
            // tab, labelId and labelType stay as they are, and the flag is cleared so the next
            // response is handled in full. With no tab chosen yet (the first label request
            // failed) the response is handled in full at once.
            if(isResume){
                isResume = false;
                if(labelId != null) return;
            }
            // Full handling: the first subarea becomes the current tab and its first page is
            // requested.
            subareasBeanList = dataBean.getSubareas();
            if(subareasBeanList != null && subareasBeanList.size() >0){
                labelId = subareasBeanList.get(0).getId();
                labelType = subareasBeanList.get(0).getType();
                getData();
                // Tab titles are set only when at least three subareas come back. With one or two,
                // the tab texts keep their layout values.
                if(subareasBeanList.size() >= 3){
                    hcs_label1_tv.setText(subareasBeanList.get(0).getTitle());
                    hcs_label2_tv.setText(subareasBeanList.get(1).getTitle());
                    hcs_label3_tv.setText(subareasBeanList.get(2).getTitle());
                }
            }
        }
    }

    @Override
    public void getShopLabelFail(String msg) {

    }

    @Override
    public void getShopListSuccess(ShopListBean.DataBean dataBean,String msg) {
        if(dataBean != null){
            // total comes from the response, while pageSize stays fixed at 10 on this side.
            total = dataBean.getTotalCount();
            List<ShopListBean.DataBean.DataListBean> dataList = dataBean.getDataList();
            // When total is 0 the list is cleared and load-more ends; isClick stays as it was.
            if(total > 0){
                isClick = false;
                // Page count is total/pageSize rounded up. For example, total 25 with pageSize 10
                // gives 3, and total 20 gives 2. Later pages past this count end load-more instead
                // of appending.
                int page = (total + pageSize - 1)/pageSize;
                if(dataList != null){
                    if(dataList.size()>0){
                        // Page 1 replaces the list. This covers tab switches and refresh, so old
                        // items never mix with new ones.
                        if(pageIndex == 1){
                            shopAdapter.setNewData(dataList);
                            if(page == 1){
                                shopAdapter.loadMoreEnd();
                            }else {
                                shopAdapter.loadMoreComplete();
                            }
                        }else {
                            // A later page is appended only while it is within the computed page
                            // count.
                            if(pageIndex <= page){
                                shopAdapter.addData(dataList);
                                shopAdapter.loadMoreComplete();
                            }else {
                                shopAdapter.loadMoreEnd();
                            }
                        }
                    }else {
                        // An empty page or a missing list ends load-more even when total is
                        // positive.
                        shopAdapter.loadMoreEnd();
                    }
                }else {
                    shopAdapter.loadMoreEnd();
                }
            }else {
                // Passing null clears the grid, leaving only the header.
                shopAdapter.setNewData(null);
                shopAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getShopListFail(String msg) {
        // Only a failed later page is rolled back. For example, if page 3 fails, pageIndex returns
        // to 2 and the next load-more asks for 3 again. A failed page 1 leaves the list as it was.
        if(pageIndex > 1){
            pageIndex--;
            shopAdapter.loadMoreFail();
        }
    }

    @Override
    public void getShopExchangeSuccess(List<ExchangeInformationBean.DataBean> dataBeanList,String msg) {
        if(dataBeanList != null && dataBeanList.size() > 0){
            // Each response gets a new ticker adapter, and the timer is restarted so that
            // positions count from 0 again.
            NoticeRecyclerViewAdapter adapter = new NoticeRecyclerViewAdapter(dataBeanList);
            hcs_exchange_information.setAdapter(adapter);
            startAuto();
        }
    }


    @Override
    public void getShopExchangeFail(String msg) {

    }

    /**
     * 开启兑换信息自动滚动
     */
    public void startAuto() {
        // Any running timer is disposed first, so repeated responses never leave two timers
        // driving the ticker.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // The first tick comes after 1 second, then one every 2 seconds, with values 0, 1, 2 and
        // so on. Targets are therefore position 0 at 1 s, 1 at 3 s and 2 at 5 s.
        mAutoTask = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The target is set before every start because the one scroller instance
                        // is shared across ticks.
                        mScroller.setTargetPosition(aLong.intValue());
                        if(isClick){
                            // This jumps without animation while a tab switch is pending, because
                            // isClick is set then.
                            hcs_exchange_information.getLayoutManager().scrollToPosition(aLong.intValue());
                        }else {
                            hcs_exchange_information.getLayoutManager().startSmoothScroll(mScroller);
                        }
                    }
                });
    }

    private void stopAuto() {
        // Nulling the handle after dispose lets startAuto and this method treat the ticker as
        // stopped.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    /**
     * Builds the JSON body from the current labelId, pageIndex and pageSize. Callers must set
     * those fields before calling. For example, tab 2 on page 1 sends the second subarea's id with
     * PageIndex 1 and PageSize 10.
     */
    void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("SubareaId",labelId);
        map.put("PageIndex",pageIndex);
        map.put("PageSize",pageSize);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.GetSubareaProductList(requestBody);
    }

    void getHeight(final View view) {
        view.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout pass, so mHeight is
                        // computed once.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Half the image height minus the title bar and status bar heights. For
                        // example, with an 800-pixel image, a 150-pixel bar and a 60-pixel status
                        // bar, this gives 400 − 150 − 60 = 190.
                        mHeight = view.getHeight() / 2 - acs_linear.getHeight() - StatusBarUtils.getStatusBarHeight(CombatShopActivity.this);
                    }
                });
    }

    /**
     * Applies the transparent look used over the header image: white back icon, white title and a
     * clear bar.
     */
    private void setStatusBar() {
        ft_top_left.setImageResource(R.mipmap.icon_white_back);
        acs_title.setTextColor(Color.parseColor("#FFFFFF"));
        acs_linear.setBackgroundResource(R.color.transparent);
        ImmersionBar.with(this).
                transparentStatusBar().
                navigationBarColor(R.color.white).
                statusBarColor(R.color.transparent).
                titleBar(acs_linear).
                init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that ticks no longer scroll the ticker after the screen is gone.
        stopAuto();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen left the foreground, so the next onResume refreshes.
        up = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first onResume after creation, because initData has already sent the
        // request. After a pause, only the balance is refreshed through isResume.
        if (up) {
            isResume = true;
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");
            mPresenter.GetBattleProductList(requestBody);
        }
        up = false;
    }

    @Override
    public void itemClickInterfaces(int position, int type,BaseViewHolder helper) {

    }
}

/*
 * Shows the signed-in user's wrong-word list as pages, with pull-to-refresh, load-more, and a
 * management mode for removing entries. Requests go through the presenter received in
 * setPresenter, and each is built by ParameterMap from pageIndex, pageSize and the stored user id.
 * Page replies arrive in showDataInfo, which replaces or appends adapter data and sets the
 * load-more state. pageIndex is shared by refresh, load-more and that handler, so it must be set
 * before each request. In management mode every loaded item's open flag is set and the bottom bar
 * with the remove button shows; the ids of checked items go to bookPresenter after a confirmation
 * popup.
 */
package com.caldevia.word.battle.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.word.battle.Interfaces.ItemClickInterfaces;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.WrongBookAdapter;
import com.caldevia.word.battle.base.DataTwoContract;
import com.caldevia.word.battle.bean.WrongBookBean;
import com.caldevia.word.battle.bean.WrongBookSubmitBean;
import com.caldevia.word.battle.presenter.WrongBookPresenter;
import com.caldevia.word.battle.utils.ParameterMap;
import com.caldevia.word.battle.utils.ProgressDialogUtil;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.views.RemovePop;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class WrongBookActivity extends BasicActivity implements DataTwoContract.View<WrongBookBean, String>
        , View.OnClickListener, ItemClickInterfaces {

    private ImageView iv_close;
    /**
     * Only setPresenter assigns this, so it must have been called before any start call below,
     * including the one in setData.
     */
    private DataTwoContract.Presenter presenter;
    private Dialog progressDialog;
    /**
     * Both values are read once in getView, with empty defaults; userId goes through
     * Integer.parseInt for every request, so it must hold integer text or a NumberFormatException
     * is thrown.
     */
    private String token;
    private String userId;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private WrongBookAdapter bookAdapter;
    private TextView awb_management;    // 管理
    private RelativeLayout rl_no_data;  // 无数据布局
    private TextView awb_remove_btn;  // 移除按钮，
    private LinearLayout bottom_ll;     // 底部布局
    /**
     * true is the normal view, with the button reading 管理 and the bottom bar hidden; false is
     * managing, with the bottom bar shown and items opened. showDataInfo re-applies it to each
     * newly loaded page.
     */
    private boolean isManagement = true;    // 默认是管理
    private WrongBookPresenter bookPresenter;
    /**
     * Page the next request asks for. The load-more listener increments it before requesting, and
     * a reply with a failing status on a later page rolls it back.
     */
    private int pageIndex = 1;  // 默认是第一页
    private int pageSize = 10;  // 每页数量
    /**
     * Full item count from the latest successful reply, not the size of one page; it decides
     * between the list and the empty layout and feeds the page-count check.
     */
    private int total = 0;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wrong_book;
    }

    @Override
    protected void getView() {
        progressDialog = ProgressDialogUtil.createGray(this, "正在加载中...");
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        awb_management = findViewById(R.id.awb_management);
        rl_no_data = findViewById(R.id.rl_no_data);
        awb_remove_btn = findViewById(R.id.awb_remove_btn);
        iv_close = findViewById(R.id.iv_close);
        bottom_ll = findViewById(R.id.bottom_ll);
        swipeRefresh = findViewById(R.id.awb_swipe_refresh);
        recyclerView = findViewById(R.id.awb_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The adapter starts with no data, and this activity is passed both as its context and as
        // its item callback.
        bookAdapter = new WrongBookAdapter(R.layout.item_wrong_book, null, this, this);
        recyclerView.setAdapter(bookAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler built with no looper binds to the calling thread's looper, here the
                // main thread, so run executes on the UI thread after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refreshing state is checked again because the spinner may have
                        // stopped during the delay; only then is the list restarted at page 1,
                        // whose reply replaces every loaded page through setNewData.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            pageIndex = 1;
                            presenter.start(ParameterMap.GetFightErrorWordRes(pageIndex,pageSize,Integer.parseInt(userId)));
                        }
                        //  意思是：下拉刷新完成，刷新图标停止更新
                    }
                }, 2000);
            }
        });
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex moves forward first, so the reply handler sees a page above 1 and
                // appends instead of replacing.
                pageIndex++;
                presenter.start(ParameterMap.GetFightErrorWordRes(pageIndex,pageSize,Integer.parseInt(userId)));
            }
        });
        // 点击选项
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the check flag that the remove button reads; the whole list is redrawn
                // rather than only this row.
                WrongBookBean.DataBean.DataListBean bean = bookAdapter.getData().get(position);
                if (bean.isCheck()) {
                    bean.setCheck(false);
                } else {
                    bean.setCheck(true);
                }
                bookAdapter.notifyDataSetChanged();
            }
        });
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();  // 导航栏颜色
    }

    @Override
    protected void setListener() {
        iv_close.setOnClickListener(this);
        awb_management.setOnClickListener(this);
        awb_remove_btn.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The presenter is built with this view; the start call after it relies on the presenter
        // field already being set.
        bookPresenter = new WrongBookPresenter(this, this);
        presenter.start(ParameterMap.GetFightErrorWordRes(pageIndex,pageSize,Integer.parseInt(userId)));
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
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
    public void showDataInfo(WrongBookBean wrongBookBean) {
        // A null response shows the empty layout, as does a status other than 1 on the first page;
        // on a later page that status ends the load-more as failed.
        if (wrongBookBean!=null) {
            if (wrongBookBean.getStatus()==1) {
                WrongBookBean.DataBean data = wrongBookBean.getData();
                // A count of zero shows the empty layout even when the reply carries a page list.
                total = data.getTotalCount();
                List<WrongBookBean.DataBean.DataListBean> dataList = data.getDataList();
                if (total>0) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    awb_management.setVisibility(View.VISIBLE);
                    if (isManagement) {
                        bottom_ll.setVisibility(View.GONE);
                    } else {
                        bottom_ll.setVisibility(View.VISIBLE);
                    }
                    rl_no_data.setVisibility(View.GONE);
                    int num = total/10;  // 这样是说明有几页，因为最后一页不到10，除完后舍去小数点了，所以相当于后面×10，少了最后一页的数量，所以需要+1
                    // For example, a total of 25 gives num 2 and js 3, so pages 2 and 3 are
                    // appended and a fourth request ends loading; a total of 7 gives js 1, so the
                    // first page ends loading at once. The divisor is the literal 10, not
                    // pageSize.
                    int js = num+1;
                    if (dataList!=null) {
                        if (dataList.size()>0) {
                            // The first page replaces all adapter data, which drops any pages
                            // loaded before a refresh.
                            if (pageIndex==1) {
                                bookAdapter.setNewData(dataList);
                                if (js==1) {  // 最多一页，所以加载结束
                                    bookAdapter.loadMoreEnd();
                                } else {  // 还有更多页，本次加载完成
                                    bookAdapter.loadMoreComplete();
                                }
                            } else{
                                // 当前页数不超过总页数，追加数据，还可以继续加载
                                if (pageIndex<=js) {
                                    // addData appends after the pages already loaded;
                                    // loadMoreComplete lets the adapter ask for the next page when
                                    // the user scrolls to the end.
                                    bookAdapter.addData(dataList);
                                    bookAdapter.loadMoreComplete();
                                } else {   // 超出总页数，已经没有数据了
                                    bookAdapter.loadMoreEnd();
                                }
                            }
                        }  else {
                            bookAdapter.loadMoreEnd();  //  没有数据，加载结束
                        }
                    } else {
                        bookAdapter.loadMoreEnd();  //  没有数据，加载结束
                    }
                    // Only the items of this reply get the open flag, because earlier items
                    // already carry it from the management toggle. When the list is null nothing
                    // is changed, but the list is still redrawn.
                    if (!isManagement) {
                        for (int j = 0; dataList != null && j < dataList.size(); j++) {
                            dataList.get(j).setOpen(true);
                        }
                        bookAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; dataList != null && j < dataList.size(); j++) {
                            dataList.get(j).setOpen(false);
                        }
                        bookAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A successful reply with a total of zero hides the list, the management
                    // button and the bottom bar, and shows the empty layout instead.
                    swipeRefresh.setVisibility(View.GONE);
                    awb_management.setVisibility(View.GONE);
                    bottom_ll.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            } else if (pageIndex == 1) {
                swipeRefresh.setVisibility(View.GONE);
                awb_management.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                rl_no_data.setVisibility(View.VISIBLE);
            } else {
                // Undoes the increment made by the load-more listener, so the retry that
                // loadMoreFail offers asks for the same page again.
                pageIndex = pageIndex - 1;
                bookAdapter.loadMoreFail();
            }
        } else {
            swipeRefresh.setVisibility(View.GONE);
            awb_management.setVisibility(View.GONE);
            bottom_ll.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTwoDataInfo(String wrongBookBean) {
        // An empty reply is ignored. On status 1 page 1 is requested again, and its reply replaces
        // all adapter data; any other status shows the Msg text in a toast.
        if (!TextUtils.isEmpty(wrongBookBean)) {
            int status = JsonUtils.getInt(wrongBookBean, "Status", 1);
            String msg = JsonUtils.getString(wrongBookBean, "Msg", "");
            if (status==1) {
                pageIndex = 1;
                presenter.start(ParameterMap.GetFightErrorWordRes(1,pageSize,Integer.parseInt(userId)));
            }
            else{
                Toasty.normal(this, msg).show();
            }
        }
    }

    @Override
    public void showLoading() {
        // The isDestroyed guard keeps the dialog from being shown once the activity's window is
        // gone, which would throw.
        if (!this.isDestroyed()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (!this.isDestroyed()) {
            // The same guard applies here, and dismiss is only called while the dialog is showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.awb_management:
                // Entering management: the button text becomes 取消, the bottom bar shows, and every
                // loaded item's open flag is set to true before one full redraw.
                if (isManagement) {
                    isManagement = false;
                    awb_management.setText("取消");
                    bottom_ll.setVisibility(View.VISIBLE);
                    List<WrongBookBean.DataBean.DataListBean> data = bookAdapter.getData();
                    if (data!=null) {
                        if (data.size()>0) {
                            for (int j = 0; j < data.size(); j++) {
                                data.get(j).setOpen(true);
                            }
                        }
                        bookAdapter.notifyDataSetChanged();  // 让适配器通知选项管理选项
                    }
                } else {
                    // Leaving management clears the open flags but not the check flags, so items
                    // stay checked for the next time management is entered.
                    isManagement = true;
                    awb_management.setText("管理");
                    bottom_ll.setVisibility(View.GONE);
                    List<WrongBookBean.DataBean.DataListBean> data = bookAdapter.getData();
                    if (data!=null) {
                        if (data.size()>0) {
                            for (int j = 0; j < data.size(); j++) {
                                data.get(j).setOpen(false);
                            }
                        }
                        bookAdapter.notifyDataSetChanged();  // 让适配器通知选项管理选项
                    }
                }
                break;
            case R.id.awb_remove_btn:
                // Gathers the ids of all checked items across every loaded page, each wrapped in
                // its own WrongBookSubmitBean.
                final List<WrongBookBean.DataBean.DataListBean> data = bookAdapter.getData();
                final List<WrongBookSubmitBean> submitBeans = new ArrayList<>();
                for (int j = 0; j < data.size(); j++) {
                    WrongBookBean.DataBean.DataListBean dataListBean = data.get(j);
                    if (dataListBean.isCheck()) {
                        WrongBookSubmitBean submitBean = new WrongBookSubmitBean();
                        submitBean.setId(dataListBean.getId());
                        submitBeans.add(submitBean);
                    }
                }
                if (submitBeans.size() > 0) {
                    // Touching outside or pressing back cannot dismiss the popup. Confirming
                    // serialises the list with fastjson and passes the JSON text to
                    // bookPresenter.RemoveErrorWord.
                    new XPopup.Builder(this).
                            autoOpenSoftInput(false).
                            dismissOnTouchOutside(false).
                            dismissOnBackPressed(false)
                            .asCustom(new RemovePop(this, "", new RemovePop.OnclickInterface() {
                                @Override
                                public void onClick(int position) {
                                    if (submitBeans.size()>0) {
                                        String toJSONString = JSON.toJSONString(submitBeans);
                                        bookPresenter.RemoveErrorWord(toJSONString);
                                    }
                                }
                            })).show();
                } else {  // 没有选中要删除的单词
                    // Nothing is checked, so no popup opens and the user is asked to pick words
                    // first.
                    Toasty.normal(this, "请选择要删除的单词").show();
                    return;
                }
                break;
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {

    }
}

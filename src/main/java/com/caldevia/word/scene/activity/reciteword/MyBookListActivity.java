/*
 * Shows two lists of books on one scrolling screen: a header list, filled by showDataInfo, sits
 * inside a header view of the bottom list, which is filled by showTwoDataInfo. Both lists are
 * reloaded together through presenter.start and bookListPresenter.GetMoreBook on first load, on
 * every onResume, after a pull-to-refresh and after a book action reports Status 1. Header rows
 * can delete a book after a confirmation popup, edit its study plan or send a change request.
 * Bottom rows can start a new study plan. The token and user id read from preferences are handed
 * to the presenters through loadUserToken and loadId.
 */
package com.caldevia.word.scene.activity.reciteword;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.BasicActivity;
import com.caldevia.word.scene.adapter.MyBookBottomAdapter;
import com.caldevia.word.scene.adapter.MyBookHeaderAdapter;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.MyBookListBean;
import com.caldevia.word.scene.bean.ShortHandPopBean;
import com.caldevia.word.scene.presenter.MyBookListPresenter;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.views.DeleteBookPop;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * The four type arguments match showDataInfo, showTwoDataInfo, showThreeDataInfo and
 * showFourDataInfo in that order, so the bean type passed to each callback is fixed here.
 */
public class MyBookListActivity extends BasicActivity implements DataFourContract.View<MyBookListBean, ShortHandPopBean, String, String>, ItemClickInterfaces, View.OnClickListener {
    private MyBookBottomAdapter bookBottomAdapter;
    private MyBookListPresenter bookListPresenter;
    private RecyclerView head_recyclerview;
    private MyBookHeaderAdapter headerAdapter;
    private View headerView;
    private FrameLayout hmb_remark;
    /**
     * Assigned only in setPresenter, so setData, onResume and the refresh callback all need it to
     * be set before they run.
     */
    private DataFourContract.Presenter presenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private String token;
    private ImageView top_left;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_book_list;
    }

    @Override
    protected void getView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // Both values default to an empty string when the keys are absent, and onResume reads them
        // again, so loadUserToken and loadId return the values as of the last resume.
        this.token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        this.userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        this.headerView = View.inflate(this, R.layout.header_my_book, null);
        this.top_left = (ImageView) findViewById(R.id.top_left);
        this.head_recyclerview = (RecyclerView) this.headerView.findViewById(R.id.head_recyclerview);
        this.hmb_remark = (FrameLayout) this.headerView.findViewById(R.id.hmb_remark);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and runs only if the spinner is still showing. It then
                // hides the spinner right away instead of waiting for either response to arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MyBookListActivity.this.swipeRefresh.isRefreshing()) {
                            MyBookListActivity.this.presenter.start("");
                            MyBookListActivity.this.bookListPresenter.GetMoreBook("");
                            MyBookListActivity.this.swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000L);
            }
        });
        this.head_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.headerAdapter = new MyBookHeaderAdapter(R.layout.item_book_top, null, this, this);
        this.head_recyclerview.setAdapter(this.headerAdapter);
        this.headerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The header adapter has no header view of its own, so position indexes its data
                // list directly.
                final MyBookListBean.DataBean dataBean = MyBookListActivity.this.headerAdapter.getData().get(position);
                final String id = dataBean.getId();
                final String relationId = dataBean.getRelationId();
                final int reviewProportion = dataBean.getReviewProportion();
                int viewId = view.getId();
                if (viewId == R.id.book_delete) {
                    // The popup's callback ignores type, so any click that DeleteBookPop reports
                    // leads to deleting the book with this id.
                    new XPopup.Builder(MyBookListActivity.this).moveUpToKeyboard(false).asCustom(new DeleteBookPop(MyBookListActivity.this, new DeleteBookPop.OnclickInterface() {
                        @Override
                        public void onClick(int type) {
                            MyBookListActivity.this.bookListPresenter.DeleStuBookRelation(id);
                        }
                    })).show();
                } else if (viewId == R.id.ibt_update) {
                    Intent intent = new Intent(MyBookListActivity.this.getApplicationContext(), SetStudyPlanActivity.class);
                    intent.putExtra("isUpdate", 1);
                    intent.putExtra("bookId", id);
                    intent.putExtra("relationId", relationId);
                    intent.putExtra("reviewProportion", reviewProportion);
                    MyBookListActivity.this.startActivity(intent);
                } else if (viewId == R.id.ibt_change) {
                    // The request map is built from the book id alone.
                    MyBookListActivity.this.bookListPresenter.SaveStuBookRelation(ParameterMap.SaveStuBookRelation(id));
                }
            }
        });
        this.bookBottomAdapter = new MyBookBottomAdapter(R.layout.item_book_bootm, null, this, this);
        this.recyclerView.setAdapter(this.bookBottomAdapter);
        this.bookBottomAdapter.addHeaderView(this.headerView);
        this.bookBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before the view check, so it is looked up even for child clicks
                // that are then ignored.
                String id = MyBookListActivity.this.bookBottomAdapter.getData().get(position).getId();
                // Only the add-plan button reacts. Every other child view of a bottom row returns
                // here.
                if (view.getId() != R.id.ibb_add_plan_tv) {
                    return;
                }
                Intent intent = new Intent(MyBookListActivity.this.getApplicationContext(), SetStudyPlanActivity.class);
                intent.putExtra("isUpdate", 0);
                intent.putExtra("bookId", id);
                intent.putExtra("relationId", "0");
                intent.putExtra("reviewProportion", -1);
                MyBookListActivity.this.startActivity(intent);
            }
        });
        this.bookBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The permission value is compared as the string "1". With "1" a row click does
                // nothing. With any other value, address "2" is fetched and its QR code URL is
                // shown in a dialog, or the failure text is shown as an error toast.
                if (!"1".equals(SPUtils.getPermission(MyBookListActivity.this))) {
                    MyBookListActivity.this.getAddress("2", new OnLoadDatasListener<CodeAddressBean>() {
                        @Override
                        public void onSuccess(CodeAddressBean codeAddressBean, String msg) {
                            SPUtils.popCodeDialog(MyBookListActivity.this, 1, codeAddressBean.getQRCodeUrl());
                        }

                        @Override
                        public void onFailure(String error) {
                            Toasty.error(MyBookListActivity.this, error).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Adapts the Retrofit observer to an OnLoadDatasListener by forwarding each outcome unchanged,
     * including the message on success.
     */
    public void getAddress(String id, final OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getAddress(id, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(CodeAddressBean codeAddressBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(codeAddressBean, msg);
            }
        });
    }

    @Override
    protected void setListener() {
        this.top_left.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The activity is passed as both constructor arguments.
        this.bookListPresenter = new MyBookListPresenter(this, this);
        // The header list and the bottom list are requested together here, the same pair of calls
        // used by refresh, onResume and the action callbacks.
        this.presenter.start("");
        this.bookListPresenter.GetMoreBook("");
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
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
    public void showDataInfo(MyBookListBean myBookListBean) {
        List<MyBookListBean.DataBean> data;
        // A null bean or a null list returns without touching the header list, which keeps its
        // previous items. An empty list empties it.
        if (myBookListBean == null || (data = myBookListBean.getData()) == null) {
            return;
        }
        // setNewData replaces the whole header list, so rows from an earlier load do not remain.
        this.headerAdapter.setNewData(data);
    }

    @Override
    public void showTwoDataInfo(ShortHandPopBean shortHandPopBean) {
        // Only a non-empty list shows the remark block and fills the list. A null bean, a null
        // list or an empty list hide it and empty the bottom list.
        if (shortHandPopBean != null) {
            List<ShortHandPopBean.DataBean> data = shortHandPopBean.getData();
            if (data == null) {
                this.hmb_remark.setVisibility(View.GONE);
                this.bookBottomAdapter.getData().clear();
                this.bookBottomAdapter.notifyDataSetChanged();
                return;
            } else if (data.size() > 0) {
                this.hmb_remark.setVisibility(View.VISIBLE);
                this.bookBottomAdapter.setNewData(data);
                return;
            } else {
                this.hmb_remark.setVisibility(View.GONE);
                this.bookBottomAdapter.getData().clear();
                this.bookBottomAdapter.notifyDataSetChanged();
                return;
            }
        }
        this.hmb_remark.setVisibility(View.GONE);
        this.bookBottomAdapter.getData().clear();
        this.bookBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void showThreeDataInfo(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Status defaults to 1, so a body that lacks the field counts as success and triggers a
        // reload. For example, {"Status":0} returns at the next check with both lists unchanged.
        int status = JsonUtils.getInt(s, "Status", 1);
        JsonUtils.getString(s, "Msg", "");
        if (status != 1) {
            return;
        }
        this.presenter.start("");
        this.bookListPresenter.GetMoreBook("");
    }

    @Override
    public void showFourDataInfo(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int status = JsonUtils.getInt(s, "Status", 1);
        JsonUtils.getString(s, "Msg", "");
        if (status != 1) {
            return;
        }
        // The same reload as showThreeDataInfo runs first, and then the screen closes.
        this.presenter.start("");
        this.bookListPresenter.GetMoreBook("");
        finish();
    }

    @Override
    public String loadUserToken() {
        return this.token;
    }

    @Override
    public String loadId() {
        return this.userId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here means a token or id saved by another screen is used for this resume's
        // reload. Coming back from SetStudyPlanActivity also lands here, so both lists reflect any
        // plan that was saved there.
        this.token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        this.userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
        this.presenter.start("");
        this.bookListPresenter.GetMoreBook("");
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
    }

    @Override
    public void onClick(View view) {
        // Only the top-left back icon closes the screen.
        if (view.getId() != R.id.top_left) {
            return;
        }
        finish();
    }
}

/*
 * Shows the user's unpaid orders in a paged, pull-to-refresh list and sends each row action to
 * payment, top-up, detail or cancellation. List data flows through the DataContract presenter:
 * each load request carries pageIndex, pageSize and the list title, and the answer comes back in
 * showDataInfo, which uses the current pageIndex to decide whether to replace or append rows.
 * pageIndex is shared state: refresh, becoming visible, resuming and a successful cancel reset it
 * to 1, while load-more raises it before asking. Cancelling bypasses the presenter and posts
 * directly with OkGo, using the token and user id read from SharedPreferences in getView.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentOrderActivity;
import com.caldevia.JapanVillage.adapter.OrderHistoryToBePaidAdapter;
import com.caldevia.JapanVillage.bean.OrderHistoryCommBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OrderHistoryCommPresenter;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 功能：待支付
 */
public class OrderHistoryToBePaidFragment extends BasicFragment implements DataContract.View<OrderHistoryCommBean>, ItemClickInterfaces {
    /**
     * Sent as the third argument of every list request made in this class.
     */
    private static final String StaticTitle = "待支付";
    /**
     * Assigned only in setPresenter, and every list load goes through it, so it must be set before
     * setData or onResume run.
     */
    private DataContract.Presenter presenter;
    private OrderHistoryToBePaidAdapter mAdapter;
    /**
     * Read once in getView with empty-string defaults; handed to the presenter through
     * loadUserToken and loadId, and sent as request headers when cancelling.
     */
    private String token, userId;
    private LinearLayout ohtbp_data_linear;
    private LinearLayout ohtbp_no_data_linear;
    /**
     * Gray progress dialog built at the end of getView and shown only while a cancel request is in
     * flight.
     */
    private Dialog dialog;
    /**
     * One-based page number; showDataInfo compares it with the page count to tell a first page
     * from a further one.
     */
    private int pageIndex = 1;
    /**
     * The page-count formula in showDataInfo divides by 10 as well, so the two must agree.
     */
    private int pageSize = 10;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private OrderHistoryCommPresenter commPresenter;
    /**
     * Set in onPause and cleared in onResume after a reload, so only a return to this screen
     * triggers a fresh first page.
     */
    private boolean needRefresh;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_history_to_be_paid;
    }

    @Override
    protected void getView(View view) {
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");

        ohtbp_data_linear = (LinearLayout) view.findViewById(R.id.ohtbp_data_linear);
        ohtbp_no_data_linear = (LinearLayout) view.findViewById(R.id.ohtbp_no_data_linear);
        recyclerView = (RecyclerView) view.findViewById(R.id.ohtbp_recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.ohtbp_swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows and receives this fragment as its ItemClickInterfaces,
        // so row buttons arrive in itemClickInterfaces with a type code.
        mAdapter = new OrderHistoryToBePaidAdapter(R.layout.item_order_history_to_be_paid, null, getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        // Whole-row taps do nothing; all row actions come through itemClickInterfaces instead.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms and runs only if the spinner is still showing; the
                // spinner is then stopped as soon as the request is sent, not when its answer
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            pageIndex = 1;
                            presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showDataInfo sees the page just asked for; after a
                // fresh load the first scroll moves it from 1 to 2 and the answer is appended.
                pageIndex++;
                presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));
            }
        });

        dialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setData(boolean isNetWork) {
        // commPresenter is only constructed here; the request below goes through the presenter
        // field.
        commPresenter = new OrderHistoryCommPresenter(this, getActivity());
        presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void errorView() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(OrderHistoryCommBean orderHistoryToBePaidBean) {
        if (orderHistoryToBePaidBean != null) {
            // Status == 1 表示读取到数据
            if (orderHistoryToBePaidBean.getStatus() == 1) {
                OrderHistoryCommBean.DataBean data = orderHistoryToBePaidBean.getData();
                int totolCount = data.getTotolCount();
                List<OrderHistoryCommBean.DataBean.DataListBean> dataList = data.getDataList();
                // A positive total shows the list layout; the rows themselves depend on dataList
                // and pageIndex below.
                if (totolCount > 0) {
                    ohtbp_data_linear.setVisibility(View.VISIBLE);
                    ohtbp_no_data_linear.setVisibility(View.GONE);

                    // Pages are counted as (totolCount + 9) / 10, so 25 orders give totalPage 3 and
                    // 20 orders give 2.
                    int totalPage = (totolCount + 9) / 10;
                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // On page 1 the rows are replaced, not appended; with 1 to 10 orders
                            // totalPage is 1, so load-more is closed at once.
                            if (pageIndex == 1) {
                                mAdapter.setNewData(dataList);
                                if (totalPage == 1) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // With 25 orders totalPage is 3: pageIndex 3 appends and keeps
                                // load-more open, while pageIndex 4 closes load-more without
                                // adding rows.
                                if (pageIndex <= totalPage) {
                                    mAdapter.addData(dataList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // An empty or null list closes load-more even when the total count
                            // suggests more pages.
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    // A zero total, a status other than 1 and a null bean all lead to the same
                    // no-data layout.
                    ohtbp_data_linear.setVisibility(View.GONE);
                    ohtbp_no_data_linear.setVisibility(View.VISIBLE);
                }
            } else {
                ohtbp_data_linear.setVisibility(View.GONE);
                ohtbp_no_data_linear.setVisibility(View.VISIBLE);
            }
        } else {
            ohtbp_data_linear.setVisibility(View.GONE);
            ohtbp_no_data_linear.setVisibility(View.VISIBLE);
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
    public void itemClickInterfaces(int position, int TYPE, BaseViewHolder helper) {
        // position indexes the adapter's current rows, which a refresh or cancel may have
        // replaced.
        OrderHistoryCommBean.DataBean.DataListBean dataListBean = mAdapter.getData().get(position);
        int orderid = dataListBean.getID();

        // Type 1 and 4 open payment or top-up, 2 opens the detail screen, 3 asks before
        // cancelling; other codes are ignored.
        switch (TYPE) {
            case 1:
                String staticName = dataListBean.getStaticName();
                int price = dataListBean.getPrice();
                // Only when the status name is exactly "已付定金" is the extra "yifudingjin" added;
                // the other extras match the else branch.
                if (staticName.equals("已付定金")) {
                    Intent WeiFuKuanFirstIntent = new Intent(getActivity(), PaymentOrderActivity.class);
                    WeiFuKuanFirstIntent.putExtra("fuyukuan", "fuyukuanbiaoshi");
                    WeiFuKuanFirstIntent.putExtra("yifudingjin", "yifudingjinbiaoshi");
                    WeiFuKuanFirstIntent.putExtra("id", "" + orderid);
                    WeiFuKuanFirstIntent.putExtra("price", "" + price);
                    WeiFuKuanFirstIntent.putExtra("flag", "1");
                    getActivity().startActivity(WeiFuKuanFirstIntent);
                } else {
                    Intent WeiFuKuanFirstIntent = new Intent(getActivity(), PaymentOrderActivity.class);
                    WeiFuKuanFirstIntent.putExtra("fuyukuan", "fuyukuanbiaoshi");
                    WeiFuKuanFirstIntent.putExtra("id", "" + orderid);
                    WeiFuKuanFirstIntent.putExtra("price", "" + price);
                    WeiFuKuanFirstIntent.putExtra("flag", "1");
                    getActivity().startActivity(WeiFuKuanFirstIntent);
                }
                break;
            case 2:
                Intent OrderHistoryIntent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
                OrderHistoryIntent.putExtra("dingdanid", "" + orderid);
                getActivity().startActivity(OrderHistoryIntent);
                break;
            case 3:
                showDialog(orderid, position);
                break;
            case 4:
                String packageType = dataListBean.getPackageType();
                int price2 = dataListBean.getPrice();
                // A package type of "充值" opens the top-up screen without a flag; every other type
                // opens PaymentOrderActivity with flag "1".
                if (packageType.equals("充值")) {
                    Intent intent = new Intent(getActivity(), ChongZhiYuEActivity.class);
                    intent.putExtra("id", "" + orderid);
                    intent.putExtra("price", "" + price2);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent2 = new Intent(getActivity(), PaymentOrderActivity.class);
                    intent2.putExtra("id", "" + orderid);
                    intent2.putExtra("price", "" + price2);
                    intent2.putExtra("flag", "1");
                    getActivity().startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    private void showDialog(final int orderid, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("您确定取消订单吗？");
        builder.setMessage("");
        // Confirming starts the cancel request; nothing is sent until this button is pressed.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CancelDingDan(orderid, position);
            }
        });

        // The dialog here is the DialogInterface parameter, which hides the progress-dialog field,
        // so only this alert is closed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void CancelDingDan(int orderid, final int position) {
        // Null check because the progress dialog is only built in getView.
        if (dialog != null) {
            dialog.show();
        }
        // The order id goes into the JSON body, while the token and user id travel as Access-Token
        // and Access-Value headers.
        String cancle_dingdan_url = UrlUtil.CancleUserOrder_URL;
        String order_info = ParameterMap.CancleUserOrder("" + orderid);
        PostRequest<String> stringPostRequest = OkGo.<String>post(cancle_dingdan_url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(order_info);
        stringPostRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is closed before the body is parsed, so it goes away
                // whatever the answer contains.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                String cancel_order = response.body();
                JSONObject jsonObject = JSONObject.parseObject(cancel_order);
                String status = jsonObject.getString("Status");
                // Only a Status of "1" counts as success; any other value leaves the list
                // unchanged and shows no message.
                if (status.equals("1")) {

                    // getActivity can be null if the fragment was detached while the request was
                    // running, so the toast is skipped then.
                    if (getActivity() != null) {
                        Toasty.normal(getActivity(), "取消订单成功").show();
                    }

                    // 取消订单成功以后，刷新一次界面
                    pageIndex = 1;
                    presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or server error the dialog is closed and the list is not reloaded.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it restarts from page 1; presenter is null-checked
        // because this can be called before setPresenter.
        if (isVisibleToUser) {
            pageIndex = 1;
            if (presenter != null) {
                presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Starting payment, top-up or detail from a row pauses this fragment, so the flag marks
        // that the list may be stale.
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back reloads page 1 and clears the flag, so a later resume without a pause does
        // not reload again.
        if (needRefresh) {
            pageIndex = 1;
            presenter.start(ParameterMap.GetUserOrderRecordList_URL("" + pageIndex, "" + pageSize, StaticTitle));

            needRefresh = false;
        }
    }
}

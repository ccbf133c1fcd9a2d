/*
 * Shows the user's full order history as a paged, pull-to-refresh list and sends each row's
 * buttons to detail, contract, payment, cancel and invoice screens. The page index is the shared
 * state: pull-to-refresh, becoming visible, resuming after a pause and a successful cancel all
 * reset it to 1, while load-more increments it, and each then calls presenter.start for that page.
 * Results come back through showDataInfo, which either replaces or appends the adapter's rows and
 * tells the adapter whether more pages remain. Cancelling and invoice-state lookups skip the
 * presenter: the first posts through OkGo with the stored token and user id as headers, the second
 * goes through RetrofitFactory.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentOrderActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SignContractActivity;
import com.caldevia.JapanVillage.activity.ticket.GetTicketActivity;
import com.caldevia.JapanVillage.activity.ticket.TicketResultActivity;
import com.caldevia.JapanVillage.adapter.OrderHistoryAllAdapter;
import com.caldevia.JapanVillage.bean.OrderHistoryAllBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OrderHistoryAllPresenter;
import com.caldevia.JapanVillage.talkyun.ToastUtils;
import com.caldevia.JapanVillage.utils.CacheUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.ToastUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.model.bean.TicketStateBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.word.battle.utils.DateUtil;

import es.dmoral.toasty.Toasty;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view that receives order-list results and as the callback target the adapter uses
 * for per-row button presses.
 */
public class OrderHistoryAllFragment  extends BasicFragment implements DataContract.View<OrderHistoryAllBean>,ItemClickInterfaces {

    private OrderHistoryAllPresenter allPresenter;

    private OrderHistoryAllAdapter mAdapter;

    private LinearLayout oha_no_data_linear,oha_data_linear;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefresh;

    /**
     * One-based number of the page being requested; load-more, refresh, lifecycle reloads and
     * showDataInfo all read or change it.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    /**
     * Read once from shared preferences in getView, with an empty-string default; loadUserToken
     * and loadId return them and CancelDingDan sends them as request headers.
     */
    private String token,userId;

    /**
     * Receives every list-load call; it is assigned through setPresenter, not from allPresenter.
     */
    private DataContract.Presenter presenter;

    /**
     * Set on pause so that the next onResume reloads the list once.
     */
    private boolean up;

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
    protected int getLayoutResId() {
        return R.layout.fragment_order_history_all;
    }

    @Override
    protected void getView(View view) {
        token= SharedPreferencesUtil.getString(getActivity(),"Token","");
        userId=SharedPreferencesUtil.getString(getActivity(),"id","");
        oha_no_data_linear = (LinearLayout) view.findViewById(R.id.oha_no_data_linear);
        oha_data_linear = (LinearLayout) view.findViewById(R.id.oha_data_linear);
        recyclerView = view.findViewById(R.id.oha_recyclerView);
        swipeRefresh = view.findViewById(R.id.oha_swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // The adapter starts with no rows, and this fragment is passed as the ItemClickInterfaces
        // so row buttons call back into itemClickInterfaces.
        mAdapter = new OrderHistoryAllAdapter(R.layout.item_order_history_all, null,getActivity(),this);
        recyclerView.setAdapter(mAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary , R.color.colorAccent , R.color.colorPrimary , R.color.colorAccent);
        // Only the take-ticket button is handled here; clicks on any other child view are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_take_ticket) {
                    // An InvoiceStatus of 1 asks the server for the existing invoice state; any
                    // other value goes through the seven-day check before an invoice can be
                    // requested.
                    if (mAdapter.getData().get(position).InvoiceStatus == 1) {
                        getOrderState(mAdapter.getData().get(position).getID());
                    } else {
                        try {
                            // If UpdateTime cannot be parsed, the catch below prints the exception
                            // and no screen opens.
                            long parseDateTime = DateUtil.parseDatetime(mAdapter.getData().get(position).UpdateTime).getTime();
                            long newDateTime = new Date().getTime();
                            // Whole seconds since the last update; seven days is 604800 seconds,
                            // so an order updated eight days ago (691200 seconds) opens
                            // GetTicketActivity and one updated three days ago (259200) only shows
                            // the toast.
                            int secondes = (int) ((newDateTime-parseDateTime)/1000);
                            if (secondes > 7 * 24 * 60 * 60) {
                                // 订单大于7天
                                Intent intent = new Intent(getActivity(), GetTicketActivity.class);
                                intent.putExtra("orderID", String.valueOf(mAdapter.getData().get(position).getID()));
                                intent.putExtra("orderSum", String.valueOf(mAdapter.getData().get(position).getPrice()));
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort(getActivity(), "购买7日后可申请开具发票");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before loading, then reloads page 1.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // If refreshing has already been stopped by the time the delay
                                // ends, no request is sent.
                                if (swipeRefresh.isRefreshing()){
                                    pageIndex = 1;
                                    presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
                                    // The spinner is stopped right after the request is started,
                                    // not when its data arrives.
                                    swipeRefresh.setRefreshing(false);
                                }
                            }
                        },2000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; showDataInfo later compares it
                // with the page count to decide whether to append rows or end loading.
                pageIndex++;
                presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
            }
        });
        // Created here and reused by CancelDingDan to cover the cancel request.
        dialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Built with this view and the host activity; the initial load below goes through the
        // presenter field.
        allPresenter = new OrderHistoryAllPresenter(this,getActivity());
        //初始化全部订单
        presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(OrderHistoryAllBean orderHistoryAllBean) {
        // A null result, a Status other than 1, or a zero total all show the empty-state layout
        // instead of the list.
        if (orderHistoryAllBean!=null){
            if (orderHistoryAllBean.getStatus()==1){
                OrderHistoryAllBean.DataBean data = orderHistoryAllBean.getData();
                int totolCount = data.getTotolCount();
                List<OrderHistoryAllBean.DataBean.DataListBean> dataList = data.getDataList();
                if (totolCount>0){
                    oha_data_linear.setVisibility(View.VISIBLE);
                    oha_no_data_linear.setVisibility(View.GONE);
                    // The 10 matches pageSize. For example, 23 orders gives (23+9)/10 = 3 pages.
                    int pages = (totolCount+9)/10;
                    if (dataList!=null){
                        if (dataList.size()>0){
                            // Page 1 replaces all rows, so a refresh drops previously appended
                            // pages; with only one page in total, loading ends at once.
                            if (pageIndex==1){
                                mAdapter.setNewData(dataList);
                                if (pages==1){ mAdapter.loadMoreEnd(); }else { mAdapter.loadMoreComplete(); }
                            }else {
                                // With 23 orders (3 pages), requests for pages 2 and 3 append
                                // their rows, while page 4 ends loading without adding anything.
                                if (pageIndex<=pages){
                                    mAdapter.addData(dataList);
                                    mAdapter.loadMoreComplete();}
                                else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        }else {
                            // A page that comes back empty or without a list also ends loading.
                            mAdapter.loadMoreEnd();
                        }
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    oha_data_linear.setVisibility(View.GONE);
                    oha_no_data_linear.setVisibility(View.VISIBLE);
                }
            }else {
                oha_data_linear.setVisibility(View.GONE);
                oha_no_data_linear.setVisibility(View.VISIBLE);
            }
        }else {
            oha_data_linear.setVisibility(View.GONE);
            oha_no_data_linear.setVisibility(View.VISIBLE);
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
    public void itemClickInterfaces(int position, int view, BaseViewHolder helper) {
        // The position indexes the adapter's current rows, so it must match the data shown when
        // the button was pressed.
        OrderHistoryAllBean.DataBean.DataListBean item = mAdapter.getData().get(position);
        int id = item.getID();
        // The adapter sends codes 1 to 6; any other code does nothing.
        switch (view){
            case 1://订单详情
                Intent intent = new Intent(getActivity(), OrderHistoryDetailActivity.class);
                intent.putExtra("dingdanid",id+"");
                getActivity().startActivity(intent);
                break;
            case 2://查看合同
                Intent intent1 = new Intent(getActivity(), ChaKanHeTongActivity.class);
                intent1.putExtra("dingdanid",id+"");
                getActivity().startActivity(intent1);
                break;
            case 3://签署合同
                Intent intent2 = new Intent(getActivity(), SignContractActivity.class);
                intent2.putExtra("orderId",id+"");
                getActivity().startActivity(intent2);
                break;
            case 4://取消订单
                showDialog(id,position);
                break;
            case 5://待支付
                String startDate = item.getPackageType();
                int price1 = item.getPrice();
                // Recharge orders go to the balance recharge screen; every other package type goes
                // to the payment screen with flag "1".
                if (startDate.equals("充值")){
                    Intent intentx = new Intent(getActivity(), ChongZhiYuEActivity.class);
                    intentx.putExtra("id",id+"");
                    intentx.putExtra("price",price1+"");
                    getActivity().startActivity(intentx);
                }else {
                    Intent intentx = new Intent(getActivity(), PaymentOrderActivity.class);//去支付界面
                    intentx.putExtra("id",id+"");
                    intentx.putExtra("price",price1+"");
                    intentx.putExtra("flag","1");
                    getActivity().startActivity(intentx);
                }
                break;
            case 6://去付余款
                String staticName = item.getStaticName();
                int price11 = item.getPrice();
                // When the status name marks the deposit as paid, the payment screen gets an extra
                // marker on top of the balance-payment marker and the usual extras.
                if (staticName.equals("已付定金")){
                    Intent i = new Intent(getActivity(), PaymentOrderActivity.class);
                    i.putExtra("fuyukuan", "fuyukuanbiaoshi");
                    i.putExtra("yifudingjin", "yifudingjinbiaoshi");
                    i.putExtra("id", id + "");
                    i.putExtra("price", price11 + "");
                    i.putExtra("flag", "1");
                    getActivity().startActivity(i);
                }else {
                    Intent i = new Intent(getActivity(), PaymentOrderActivity.class);//去支付界面
                    i.putExtra("fuyukuan","fuyukuanbiaoshi");
                    i.putExtra("id",id+"");
                    i.putExtra("price",price11+"");
                    i.putExtra("flag","1");
                    getActivity().startActivity(i);
                }
                break;
        }
    }


    private Dialog dialog;
    /**
     * Takes the order id and row position; the cancel request runs only after the positive button
     * is pressed.
     */
    private void showDialog(final int i,final int k) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("您确定取消订单吗？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CancelDingDan(i,k);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void CancelDingDan(int id,int k) {
        // The gray progress dialog from getView covers the request and is dismissed in both
        // onSuccess and onError.
        if (dialog!=null){dialog.show();}
        String join = ParameterMap.CancleUserOrder(id + "");
        // Posts the JSON from ParameterMap.CancleUserOrder with the stored token and user id in
        // the Access-Token and Access-Value headers.
        PostRequest<String> request = (PostRequest<String>) ((PostRequest)((PostRequest) OkGo.<String>post(UrlUtil.CancleUserOrder_URL).headers("Access-Token", token)).headers("Access-Value", userId)).upJson(join);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (dialog!=null&& dialog.isShowing()){dialog.dismiss();}
                // Status is read as a string, and only "1" counts as success; any other status
                // just closes the dialog with no message.
                String string = JSONObject.parseObject(response.body()).getString("Status");
                if (string.equals("1")){
                    // The toast is skipped when the fragment is no longer attached, but the list
                    // reload below still runs.
                    if (getActivity()!=null){
                        Toasty.normal(getActivity(),"取消订单成功").show();
                    }
                    pageIndex=1;
                    // After a cancel the list reloads from page 1 so the cancelled order shows its
                    // new state.
                    presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is closed here too, so a failed request does not leave it showing.
                super.onError(response);
                if (dialog!=null&& dialog.isShowing()){dialog.dismiss();}
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, page 1 is loaded again; the null check covers
        // calls that arrive before setPresenter has run.
        if (isVisibleToUser){
            pageIndex = 1;
            if (presenter != null){
                presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a pause has set the flag, then clears the flag so that later resumes
        // without a pause do not load again.
        if (up){
            pageIndex = 1;
            presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex +"",pageSize+""));
            up = false;
        }
    }

    // 查询开票状态
    private void getOrderState(int ID) {
        // The request carries the order id and the cached user id; on success,
        // TicketResultActivity gets an email extra only when the returned email is non-empty, and
        // on failure the server message is shown as a toast.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("OrderId", ID);
        paramsMap.put("UserInfoId", CacheUtil.getUid(getActivity()));
        RetrofitFactory.getInstence().getOrderTicket( new BaseObserver<TicketStateBean>() {
            @Override
            protected void onSuccees(TicketStateBean ticketStateBean, String msg) throws Exception {
                if (!TextUtils.isEmpty(ticketStateBean.getEmail())) {
                    Intent intent = new Intent(getActivity(), TicketResultActivity.class);
                    intent.putExtra("email", ticketStateBean.getEmail());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), TicketResultActivity.class));
                }
            }
            @Override
            protected void onFailure(String msg) throws Exception {
                ToastUtils.showToast(getActivity(), msg);
            }
        }, paramsMap);
    }
}

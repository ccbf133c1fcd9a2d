/*
 * Shows the user's order list for the "已完成" status filter with paging, pull-to-refresh and actions
 * on each row. Every list load goes through presenter.start with the current pageIndex and
 * pageSize, and the result comes back in showDataInfo. showDataInfo switches between the data and
 * no-data layouts and either replaces or appends adapter rows. Refresh, becoming visible, resuming
 * after a pause and a successful cancel all reset pageIndex to 1 before reloading, while load-more
 * increments it first. The invoice button either queries the server's invoice state or, once seven
 * days have passed since the order's update time, opens the invoice request screen.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SignContractActivity;
import com.caldevia.JapanVillage.activity.ticket.GetTicketActivity;
import com.caldevia.JapanVillage.activity.ticket.TicketResultActivity;
import com.caldevia.JapanVillage.adapter.OrderHistoryCompletedAdapter;
import com.caldevia.JapanVillage.bean.OrderHistoryCompletedBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.OrderHistoryCompletedPresenter;
import com.caldevia.JapanVillage.talkyun.ToastUtils;
import com.caldevia.JapanVillage.utils.CacheUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ToastUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.model.bean.TicketStateBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.word.battle.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单记录-已完成界面
 */
public class OrderHistoryCompletedFragment extends BasicFragment implements DataContract.View<OrderHistoryCompletedBean>, ItemClickInterfaces {

    /**
     * Sent as the status argument of every list request, so this screen only asks for orders under
     * this label.
     */
    private static final String StaticTitle = "已完成";
    /**
     * Read once in getView; sent as request headers when cancelling and returned to the presenter
     * through loadUserToken and loadId.
     */
    private String token;
    private String userId;
    /**
     * Assigned only through setPresenter; every reload calls start on it, so it must be set before
     * setData, refresh, load-more or onResume run.
     */
    private DataContract.Presenter presenter;
    private OrderHistoryCompletedAdapter mAdapter;
    private LinearLayout ohc_data_linear,ohc_no_data_linear;
    private OrderHistoryCompletedPresenter commPresenter;
    /**
     * Page number starting at 1; showDataInfo reads it to decide whether to replace the list or
     * append to it.
     */
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Set in onPause and cleared in onResume once the first page has been reloaded.
     */
    private boolean up;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_history_completed;
    }
    @Override
    protected void getView(View view) {
        // Both values default to an empty string when nothing is stored.
        token = SharedPreferencesUtil.getString(getActivity(), "Token","");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        ohc_data_linear = view.findViewById(R.id.ohc_data_linear);
        ohc_no_data_linear = view.findViewById(R.id.ohc_no_data_linear);
        recyclerView = view.findViewById(R.id.ohtbp_recyclerView);
        swipeRefresh = view.findViewById(R.id.ohtbp_swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows and gets this fragment as its ItemClickInterfaces, so
        // row actions come back through itemClickInterfaces.
        mAdapter = new OrderHistoryCompletedAdapter(R.layout.item_order_history_completed, null,getActivity(),this);
        recyclerView.setAdapter(mAdapter);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_take_ticket:
                        /**申请开具发票*/
                        if (mAdapter.getData().get(position).InvoiceStatus == 1) {
                            int orderID = mAdapter.getData().get(position).getID();//订单ID
                            getOrderState(orderID);
                        } else {
                            try {
                                // Any failure while parsing this time, including a null result, is
                                // caught below and only printed, so the user sees no message.
                                String orderUpdateTime = mAdapter.getData().get(position).UpdateTime;//订单更新时间

                                Date date = null;
                                date = DateUtil.parseDatetime(orderUpdateTime);
                                long startTiem=date.getTime();//订单时间时间戳
                                long milliseconds = new Date().getTime();//当前系统时间毫秒数
                                // Elapsed seconds since the update time; for example 8 days gives
                                // 691200, which is above the 604800-second limit, so the invoice
                                // screen opens, while exactly 7 days does not.
                                int timeSpace= (int) ((milliseconds-startTiem)/1000);
                                if (timeSpace>60*60*24*7){
                                    Intent intent = new Intent(getActivity(), GetTicketActivity.class);
                                    // IDs and amounts go into the intent as strings, built by
                                    // appending an empty string.
                                    intent.putExtra("orderID", mAdapter.getData().get(position).getID()+"");//订单编号
                                    intent.putExtra("orderSum", mAdapter.getData().get(position).getPrice()+"");//订单金额
                                    startActivity(intent);
                                }else{
                                    ToastUtil.showShort(getActivity(),"购买7日后可申请开具发票");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });
        //刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {

                // Waits 2000 ms, then reloads page 1 only if the spinner is still showing; the
                // spinner is turned off right after the request starts, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        if(swipeRefresh.isRefreshing()){
                            pageIndex=1;
                            presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so showDataInfo sees the requested page number
                // when it compares it with the page count.
                pageIndex++;
                presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        commPresenter = new OrderHistoryCompletedPresenter(this, getActivity());
        // The isNetWork flag is not used; the first request always uses the current pageIndex.
        presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(OrderHistoryCompletedBean orderHistoryCommBean) {
        if(orderHistoryCommBean!=null){//判断请求是否为空
            int orderRecordState = orderHistoryCommBean.getStatus();//请求状态码
            if(orderRecordState==1){//判断请求接口是否有误
                OrderHistoryCompletedBean.DataBean dataBeans = orderHistoryCommBean.getData();//接口主要数据
                // Total number of matching orders across all pages, not just this page.
                int countNo = dataBeans.getTotolCount();//总条数
                List<OrderHistoryCompletedBean.DataBean.DataListBean> dataList = dataBeans.getDataList();//订单数据列表


                if(countNo>0){//判断总条数>0  true
                    ohc_data_linear.setVisibility(View.VISIBLE);
                    ohc_no_data_linear.setVisibility(View.GONE);

                    // Total pages from the total count, using 10 as the page size, the same value
                    // as pageSize. For example, countNo 25 gives (25+9)/10 = 3 pages.
                    int pages = (countNo + 9) / 10;//总页数

                    if(dataList!=null){
                        if(dataList.size()>0){//判断数据列表集合是否为空或者集合数量是否>0
                            // Page 1 replaces the whole list, so a refresh drops previously
                            // appended pages.
                            if(pageIndex==1){
                                mAdapter.setNewData(dataList);
                                if (pages==1){//判断总页数是否>1  false
                                    //第一页就不足10，没有下一页
                                    mAdapter.loadMoreEnd();
                                }else{//true
                                    //还有下一页
                                    mAdapter.loadMoreComplete();
                                }
                            }else{
                                // For example, with countNo 25 there are 3 pages, so a load-more
                                // that asks for page 4 ends paging without adding rows.
                                if (pageIndex<=pages){//判断页数是否正常
                                    mAdapter.addData(dataList);//正常加载数据
                                    mAdapter.loadMoreComplete();
                                }else{
                                    mAdapter.loadMoreEnd();//最后一页，提示没有更多数据
                                }
                            }
                        }else{
                            // An empty or missing list for a non-zero total also ends paging
                            // rather than leaving the loader pending.
                            mAdapter.loadMoreEnd();
                        }
                    }else{
                        mAdapter.loadMoreEnd();
                    }
                }else{//false 无数据
                    // A zero total or a failed status only swaps the layouts and leaves the
                    // adapter's rows as they were.
                    ohc_data_linear.setVisibility(View.GONE);
                    ohc_no_data_linear.setVisibility(View.VISIBLE);
                }

            }else{//有误，无数据
                ohc_data_linear.setVisibility(View.GONE);
                ohc_no_data_linear.setVisibility(View.VISIBLE);
            }
        }else{//请求为null，无数据
            ohc_data_linear.setVisibility(View.GONE);
            ohc_no_data_linear.setVisibility(View.VISIBLE);
        }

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
    public String loadUserToken() {
        return token;
    }
    @Override
    public String loadId() {
        return userId;
    }


    @Override
    public void itemClickInterfaces(int position, int types, BaseViewHolder helper) {
        // The position must be a valid index into the adapter data, because the order ID is read
        // before the action type is checked.
        int oID = mAdapter.getData().get(position).getID();//订单ID
        switch (types){
            // Type values come from the adapter: 1 opens details, 2 asks to cancel, 3 shows the
            // contract and 4 opens signing; any other value does nothing.
            case 1://查看详情
                Intent intent1 = new Intent(getActivity(), OrderHistoryDetailActivity.class);
                // The detail and contract screens receive the ID under "dingdanid", while the
                // signing screen receives it under "orderId".
                intent1.putExtra("dingdanid", oID+"");
                getActivity().startActivity(intent1);
                break;
            case 2://取消订单
                showDialog(oID,position);
                break;
            case 3://查看合同
                Intent intent2 = new Intent(getActivity(), ChaKanHeTongActivity.class);
                intent2.putExtra("dingdanid", oID+"");
                getActivity().startActivity(intent2);
                break;
            case 4://电子签收
                Intent intent3 = new Intent(getActivity(), SignContractActivity.class);
                intent3.putExtra("orderId", oID+"");
                getActivity().startActivity(intent3);
                break;
            default:
                break;
        }
    }
    /**
     * The cancel request is sent only when the user confirms; the negative button just dismisses
     * the dialog.
     */
    private void showDialog(final int coID, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("您确定取消订单吗？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CancelDingDan(coID,position);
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
    /**
     *  取消订单
     */
    private void CancelDingDan(int coID, final int position){
        String url = UrlUtil.CancleUserOrder_URL;
        String json = ParameterMap.CancleUserOrder(coID+"");
        // Sends a JSON POST with the stored token and user ID as headers.
        OkGo.<String>post(url)//
                .headers("Access-Token", token)//
                .headers("Access-Value", userId)//
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed with fastjson and Status is compared as the string
                        // "1"; on success page 1 is reloaded, and any other status shows nothing.
                        JSONObject commentState = JSONObject.parseObject(response.body());
                        String state = commentState.getString("Status");
                        if(state.equals("1")){
                            Toast.makeText(getActivity(),"取消订单成功",Toast.LENGTH_SHORT).show();
                            pageIndex=1;
                            presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are left to JsonCallback's handling with no extra message here.
                        super.onError(response);
                    }
                });
    }




    /**
     * 设置给用户可见
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before setPresenter, so the null check keeps an early visibility change
        // from starting a request.
        if (isVisibleToUser) {
            if(presenter!=null){
                pageIndex=1;
                presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
            }
        }
    }

    /**
     * 标记离开后需要刷新
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks that the fragment left the foreground so that onResume reloads page 1.
        up =true;
    }

    /**
     * 从暂停恢复时刷新第一页
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume up is still false, so no reload happens here; the first load comes
        // from setData.
        if(up){
            pageIndex=1;
            presenter.start(ParameterMap.GetUserOrderRecordList_URL(pageIndex+"",pageSize+"",StaticTitle));
            up =false;
        }
    }

    /**
     * 查询订单发票信息并打开结果页
     * @param orderID 订单id
     */
    private void getOrderState(int orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", orderID);
        // The user ID here comes from CacheUtil rather than from the userId field read in getView.
        map.put("UserInfoId", CacheUtil.getUid(getActivity()));
        RetrofitFactory.getInstence().getOrderTicket(new BaseObserver<TicketStateBean>() {
            @Override
            protected void onSuccees(TicketStateBean dataBean, String msg) throws Exception {
                // The result screen always opens, and it receives the email extra only when the
                // server returned a non-empty email.
                if (!TextUtils.isEmpty(dataBean.getEmail())) {//有邮箱
                    Intent intent = new Intent(getActivity(), TicketResultActivity.class);
                    intent.putExtra("email", dataBean.getEmail());//邮箱地址
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TicketResultActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            protected void onFailure(String error) throws Exception {
                // On failure the server's error text is shown as a toast and no screen opens.
                ToastUtils.showToast(getActivity(), error);
            }
        }, map);
    }
}

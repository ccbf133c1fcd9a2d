/*
 * Fetches order records for the completed list. The caller's JSON string is posted to the shared
 * order record URL with the view's token and id headers. The reply, parsed as
 * OrderHistoryCompletedBean, is handed to view.showDataInfo. The view is given this presenter in
 * the constructor so it can start the load.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.OrderHistoryCompletedBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OrderHistoryCompletedPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public OrderHistoryCompletedPresenter(DataContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        (OkGo.<OrderHistoryCompletedBean>post(UrlUtil.GetUserOrderRecordList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)).execute(new JsonCallback<OrderHistoryCompletedBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<OrderHistoryCompletedBean> response) {
                if(null != response){
                    OrderHistoryCompletedBean mOrderHistoryCompletedBean = response.body();
                    view.showDataInfo(mOrderHistoryCompletedBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<OrderHistoryCompletedBean> response) {
                super.onError(response);
            }
        });
    }
}

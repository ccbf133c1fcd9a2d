/*
 * Fetches one order's details. loadData posts the caller's JSON string to the order info URL with
 * the view's token and id headers. A reply parsed as PaymentOrderInfoBean goes to
 * view.showDataInfo. It shares URL and bean type with the payment presenters, so the same JSON
 * body yields the same data.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OrderHistoryDetailPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public OrderHistoryDetailPresenter(DataContract.View mView, Context context) {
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
        (OkGo.<PaymentOrderInfoBean>post(UrlUtil.GetOrderInfo_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)).execute(new JsonCallback<PaymentOrderInfoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                if(null != response){
                   PaymentOrderInfoBean mGetOrderInfoBean = response.body();
                    view.showDataInfo(mGetOrderInfoBean);
                }
            }

            // This override adds nothing beyond calling JsonCallback's onError, and it does not
            // call the view.
            @Override
            public void onError(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                super.onError(response);
            }
        });
    }
}

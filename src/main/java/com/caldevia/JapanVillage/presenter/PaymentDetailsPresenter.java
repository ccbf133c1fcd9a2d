/*
 * Loads payment details for an order. The caller's JSON string is posted to the order info URL
 * with the view's token and id and an explicit Content-Type of application/json. The reply, parsed
 * as PaymentOrderInfoBean, is handed to view.showDataInfo.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class PaymentDetailsPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public PaymentDetailsPresenter(DataContract.View mView, Context context) {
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
            .headers("Content-Type","application/json")
            .upJson(parameterMap)).execute(new JsonCallback<PaymentOrderInfoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                // A null Response is dropped silently; otherwise the body is forwarded as parsed,
                // without a status check.
                if(null != response){
                    PaymentOrderInfoBean mPaymentOrderInfoBean = response.body();
                    view.showDataInfo(mPaymentOrderInfoBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                super.onError(response);
            }
        });
    }
}

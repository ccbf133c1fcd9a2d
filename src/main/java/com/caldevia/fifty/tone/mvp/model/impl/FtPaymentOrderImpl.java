/*
 * Sends a payment-order request body through the RetrofitFactory instance and passes the outcome
 * back to the caller's listener. An anonymous BaseObserver links the two. Its onSuccees hands the
 * CreateOrderBean.DataBean and message on unchanged, and its onFailure hands on the error string.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtPaymentOrderModel;

import okhttp3.RequestBody;

public class FtPaymentOrderImpl implements IFtPaymentOrderModel{

    @Override
    public void handlePaymentOrder(RequestBody requestBody, final OnLoadDatasListener<CreateOrderBean.DataBean> onLoadDatasListener) {
        // The method never calls the listener itself. The listener is reached only through the
        // observer's two callbacks.
        RetrofitFactory.getInstence().PaymentOrder(requestBody, new BaseObserver<CreateOrderBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(CreateOrderBean.DataBean dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,msg);
            }
        });
    }
}

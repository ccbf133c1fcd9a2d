/*
 * Declares one asynchronous order-creation call. The caller supplies the OkHttp RequestBody, and
 * the CreateOrderBean.DataBean result comes back through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;

import okhttp3.RequestBody;

public interface IFtPaymentOrderModel {

    /**
     * 创建订单
     *
     * @param requestBody
     * @param listener
     */
    void handlePaymentOrder(RequestBody requestBody, OnLoadDatasListener<CreateOrderBean.DataBean> listener);
}

/*
 * Payment view contract: getAliPaySuccess delivers a plain String, while getWxPaySuccess delivers
 * a WxPayBean.DataBean. getPaymentOrderFail is the only failure callback.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;

public interface IPaymentOrderView extends IBaseMvpView {
    void getPaymentOrderSuccess(CreateOrderBean.DataBean dataBean, String msg);

    void getPaymentOrderFail(String error);

    void getAliPaySuccess(String dataBean, String msg);

    void getWxPaySuccess(WxPayBean.DataBean dataBean,String msg);

}

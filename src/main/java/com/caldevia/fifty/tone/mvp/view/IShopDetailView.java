/*
 * Shop detail contract covering the product detail, the default address, and real and virtual
 * exchange results, each with its own failure callback. It also declares two payment callbacks
 * that have none.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;

public interface IShopDetailView extends IBaseMvpView {
    void getShopDetailSuccess(ShopDetailBean.DataBean dataBeans, String msg);

    void getShopDetailFail(String error);

    void getDefaultAddressSuccess(ShopAddressBean.DataBean dataBeans, String msg);

    void getDefaultAddressFail(String error);

    void getRealExchangeSuccess(ShopOrderNumberBean.DataBean dataBeans, String msg);

    void getRealExchangeFail(String error);

    /**
     * Virtual exchange reports only a Boolean, while real exchange returns an order number bean.
     */
    void getShopVirtualSuccess(Boolean dataBeans, String msg);

    void getShopVirtualFail(String error);

    void getWxPaySuccess(WxPayBean.DataBean dataBean, String mag);

    void getAliPaySuccess(String result, String msg);
}

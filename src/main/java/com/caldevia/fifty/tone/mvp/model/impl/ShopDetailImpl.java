/*
 * Sends product and exchange requests through the RetrofitFactory instance. It loads a product by
 * id, exchanges a virtual product, reads the default address, and performs a real exchange that
 * yields an order-number bean. Each of these calls wraps the caller's listener in an anonymous
 * BaseObserver typed to the same payload, so success data with its message, or failure text,
 * passes straight through. The class keeps no fields, so the default-address lookup is tied to the
 * later real exchange only by what the caller puts in its request body.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IShopDetailModel;

import okhttp3.RequestBody;

public class ShopDetailImpl implements IShopDetailModel {

    @Override
    public void handleShopDetail(String productId, final OnLoadDatasListener<ShopDetailBean.DataBean> onLoadDatasListener) {
        // productId goes out as given, as a String, so no parsing happens here.
        RetrofitFactory.getInstence().GetBattleProductInfo(productId, new BaseObserver<ShopDetailBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopDetailBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handleWxPay(String token, OnLoadDatasListener<WxPayBean.DataBean> onLoadDatasListener) {

    }

    @Override
    public void handleAliPay(String token, OnLoadDatasListener<String> onLoadDatasListener) {

    }

    @Override
    public void handleShopVirtual(RequestBody requestBody, final OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // A virtual exchange yields only a Boolean, unlike RealExchange below, which yields a
        // ShopOrderNumberBean.DataBean.
        RetrofitFactory.getInstence().ExchangeVirtualProduct(requestBody, new BaseObserver<Boolean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handleDefaultAddress(final OnLoadDatasListener<ShopAddressBean.DataBean> onLoadDatasListener) {
        // Takes no argument, so which address counts as the default is decided outside this class.
        RetrofitFactory.getInstence().GetDefaultAddress(new BaseObserver<ShopAddressBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopAddressBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void RealExchange(RequestBody requestBody, final OnLoadDatasListener<ShopOrderNumberBean.DataBean> onLoadDatasListener) {
        // The order-number bean is forwarded whole. This class neither reads nor stores the
        // number.
        RetrofitFactory.getInstence().RealExchange(requestBody, new BaseObserver<ShopOrderNumberBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopOrderNumberBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

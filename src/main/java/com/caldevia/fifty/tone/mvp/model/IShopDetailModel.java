package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;

import okhttp3.RequestBody;

/**
 * Shop detail model. handleWxPay returns a WxPayBean.DataBean, while handleAliPay delivers its
 * signature as a plain String; both take an id String. Of the two exchange calls, only
 * RealExchange returns order data, handleShopVirtual just a Boolean.
 */
public interface IShopDetailModel {

    /**
     * 商品详情
     *
     * @param shopId
     * @param listener
     */
    void handleShopDetail(String shopId, OnLoadDatasListener<ShopDetailBean.DataBean> listener);

    /**
     * 查询默认地址
     *
     * @param listener
     */
    void handleDefaultAddress(OnLoadDatasListener<ShopAddressBean.DataBean> listener);

    /**
     * 商品兑换
     *
     * @param requestBody
     * @param listener
     */
    void RealExchange(RequestBody requestBody, OnLoadDatasListener<ShopOrderNumberBean.DataBean> listener);

    /**
     * 获取微信签名
     *
     * @param id
     * @param listener
     */
    void handleWxPay(String id, OnLoadDatasListener<WxPayBean.DataBean> listener);

    /**
     * 获取支付宝签名
     *
     * @param id
     * @param listener
     */
    void handleAliPay(String id, OnLoadDatasListener<String> listener);

    /**
     * 虚拟兑换
     *
     * @param requestBody
     * @param listener
     */
    void handleShopVirtual(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);
}

/*
 * Declares the asynchronous shop operations: a labelled product list, a per-category product list
 * and exchange information. All three return void and hand results to the typed
 * OnLoadDatasListener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The two product-list calls take a caller-built OkHttp RequestBody, while handleExchange needs
 * only the listener and yields a list.
 */
public interface IShopModel {

    /**
     * 商品列表
     *
     * @param requestBody
     * @param listener
     */
    void handleShop(RequestBody requestBody, OnLoadDatasListener<ShopLabelBean.DataBean> listener);

    /**
     * 分类商品列表
     *
     * @param requestBody
     * @param listener
     */
    void handleShopList(RequestBody requestBody, OnLoadDatasListener<ShopListBean.DataBean> listener);

    /**
     * 兑换
     *
     * @param listener
     */
    void handleExchange(OnLoadDatasListener<List<ExchangeInformationBean.DataBean>> listener);
}

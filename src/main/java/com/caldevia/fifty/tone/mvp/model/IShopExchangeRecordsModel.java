/*
 * Declares one asynchronous query. The caller builds the OkHttp RequestBody, and the
 * ShopExchangeRecordsBean.DataBean result comes back only through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;

import okhttp3.RequestBody;

public interface IShopExchangeRecordsModel {

    /**
     * 兑换记录
     *
     * @param requestBody
     * @param listener
     */
    void handleShopExchangeRecords(RequestBody requestBody, OnLoadDatasListener<ShopExchangeRecordsBean.DataBean> listener);
}

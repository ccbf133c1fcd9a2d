/*
 * Sends the given request body to RetrofitFactory's GetUserExchangeRecords. The single
 * ShopExchangeRecordsBean.DataBean reply, or the error text, is passed to the caller's listener
 * through an anonymous BaseObserver.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IShopExchangeRecordsModel;

import okhttp3.RequestBody;

public class ShopExchangeRecordsImpl implements IShopExchangeRecordsModel {
    @Override
    public void handleShopExchangeRecords(RequestBody requestBody, final OnLoadDatasListener<ShopExchangeRecordsBean.DataBean> onLoadDatasListener) {
        // Whatever selects the records must already be in the request body, because this method
        // adds nothing to it.
        RetrofitFactory.getInstence().GetUserExchangeRecords(requestBody, new BaseObserver<ShopExchangeRecordsBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopExchangeRecordsBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

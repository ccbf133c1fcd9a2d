/*
 * Drives the shop listing through three RetrofitFactory calls. The battle product list and the
 * subarea product list are both shaped by a request body, and the all-exchange-records call takes
 * no argument. Each method builds an anonymous BaseObserver of the listener's payload type and
 * forwards success data with its message, or the failure text, without changes. No state is kept
 * between calls.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IShopModel;

import java.util.List;

import okhttp3.RequestBody;

public class ShopImpl implements IShopModel{
    @Override
    public void handleShop(RequestBody requestBody, final OnLoadDatasListener<ShopLabelBean.DataBean> onLoadDatasListener) {
        // handleShop calls GetBattleProductList and is typed to ShopLabelBean.DataBean, while
        // handleShopList is typed to ShopListBean.DataBean. Their listeners are therefore not
        // interchangeable.
        RetrofitFactory.getInstence().GetBattleProductList(requestBody, new BaseObserver<ShopLabelBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopLabelBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handleShopList(RequestBody requestBody, final OnLoadDatasListener<ShopListBean.DataBean> onLoadDatasListener) {
        // The request body is forwarded untouched, so the caller must build it with the right
        // fields.
        RetrofitFactory.getInstence().GetSubareaProductList(requestBody, new BaseObserver<ShopListBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(ShopListBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handleExchange(final OnLoadDatasListener<List<ExchangeInformationBean.DataBean>> onLoadDatasListener) {
        // Yields a List directly, unlike the other two methods here, which each yield one
        // DataBean.
        RetrofitFactory.getInstence().GetAllExchangeRecords(new BaseObserver<List<ExchangeInformationBean.DataBean>>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(List<ExchangeInformationBean.DataBean> dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

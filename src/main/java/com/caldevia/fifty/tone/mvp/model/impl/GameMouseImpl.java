/*
 * Sends a request body to RetrofitFactory's GameMouseIndex call. The FtGameMouseBean.DataBean
 * reply with its message, or the error text, is passed to the caller's listener.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IGameMouseModel;

import okhttp3.RequestBody;

public class GameMouseImpl implements IGameMouseModel {
    @Override
    public void handleGameMouseIndex(RequestBody requestBody, final OnLoadDatasListener<FtGameMouseBean.DataBean> onLoadDatasListener) {
        // The observer holds only the captured listener and no other state, so one GameMouseImpl
        // instance can serve repeated calls.
        RetrofitFactory.getInstence().GameMouseIndex(requestBody, new BaseObserver<FtGameMouseBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(FtGameMouseBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

/*
 * Model for a games home page with one call: it requests MenuList and delivers either the result,
 * typed as a list of GameIndexBean entries, or the error text to the listener.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtGamesModel;

import java.util.List;

public class FtGamesHomeImpl implements IFtGamesModel {
    @Override
    public void handleGameHome(OnLoadDatasListener<List<GameIndexBean.DataBean>> onLoadDatasListener) {
        // The observer's type parameter fixes this request to GameIndexBean lists; the listener's
        // type must match it.
        RetrofitFactory.getInstence().MenuList(new BaseObserver<List<GameIndexBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<GameIndexBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}

/*
 * Model behind a fifty-sound home page with two calls. The first fetches a menu list through
 * FiftysoundTest with no input. The second is a standard-test submission built the same way as in
 * FiftyLevelTestImpl. Both pass results straight through and share no state.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFiFtyToneHomeModel;

import java.util.List;

import okhttp3.RequestBody;

public class FiftyToneHomeImpl implements IFiFtyToneHomeModel {
    @Override
    public void handleFiFtyToneHome(OnLoadDatasListener<List<MenuListBean.DataBean>> onLoadDatasListener) {
        // The observer's type parameter ties this request to a list of MenuListBean entries;
        // changing either the request or the listener type means changing both.
        RetrofitFactory.getInstence().FiftysoundTest(new BaseObserver<List<MenuListBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<MenuListBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleSubmitStandardTest(RequestBody body, OnLoadDatasListener<SubmitStandardTestBean.DataBean> onLoadDatasListener) {
        // Sends the same SubmitStandardTest request as FiftyLevelTestImpl, so two model classes
        // reach one endpoint independently.
        RetrofitFactory.getInstence().SubmitStandardTest(body,new BaseObserver<SubmitStandardTestBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(SubmitStandardTestBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}

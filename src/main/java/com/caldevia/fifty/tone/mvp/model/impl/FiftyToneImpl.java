/*
 * Model that loads standard-test items. The caller's body goes to GetStandardTest, and the
 * listener receives either a list of test data or the failure text. No state is kept.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFiFtyToneModel;

import java.util.List;

import okhttp3.RequestBody;

public class FiftyToneImpl implements IFiFtyToneModel {
    @Override
    public void handleFiFtyTone(RequestBody body, OnLoadDatasListener<List<GetStandardTestBean.DataBean>> onLoadDatasListener) {
        // The list is handed over as received; no emptiness or content checks happen here.
        RetrofitFactory.getInstence().GetStandardTest(body,new BaseObserver<List<GetStandardTestBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<GetStandardTestBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}

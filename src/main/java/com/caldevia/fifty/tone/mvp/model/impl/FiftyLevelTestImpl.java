/*
 * Single-call model that submits a standard test. The caller's request body goes to
 * SubmitStandardTest, and the resulting submit data, or the error message, is forwarded to the
 * listener unchanged. It keeps no state.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFiLevelTestResultModel;

import okhttp3.RequestBody;

public class FiftyLevelTestImpl implements IFiLevelTestResultModel {

    @Override
    public void handleSubmitStandardTest(RequestBody body, OnLoadDatasListener<SubmitStandardTestBean.DataBean> onLoadDatasListener) {
        // Both overrides declare throws Exception, so anything the listener throws leaves the
        // callback and is handled by BaseObserver.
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

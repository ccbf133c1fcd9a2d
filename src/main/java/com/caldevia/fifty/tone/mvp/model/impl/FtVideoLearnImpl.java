/*
 * Sends a play-count request body through RetrofitFactory's submitVideoCount. The Boolean reply
 * and message, or the error text, are passed to the caller's listener through an anonymous
 * BaseObserver.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IVideoLearnModel;

import okhttp3.RequestBody;

public class FtVideoLearnImpl implements IVideoLearnModel{
    @Override
    public void addPlayCount(RequestBody requestBody, final OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // The body is not inspected here, so the caller is responsible for its contents.
        RetrofitFactory.getInstence().submitVideoCount(requestBody,new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }
}

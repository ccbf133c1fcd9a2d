/*
 * Passes three level-related server calls to the shared service object from
 * RetrofitFactory.getInstence(): level detail by id, a passed-level submission and a record
 * submission. Each call wraps its own BaseObserver, whose two callbacks forward the outcome
 * unchanged to the caller's OnLoadDatasListener. The class keeps no fields, so all of its state is
 * per call. Any unwrapping of the server response happens in BaseObserver, not here.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IXiaoxiaoleModel;

import okhttp3.RequestBody;

public class XiaoxiaoleImpl implements IXiaoxiaoleModel {
    @Override
    public void handleXiaoxiaole(String id, OnLoadDatasListener<GetLevelDetalBean.DataBean>onLoadDatasListener) {
        // The id is forwarded as given. The observer's onSuccees (named as BaseObserver declares
        // it) receives the typed DataBean together with the server message.
        RetrofitFactory.getInstence().GetLevelDetal(id, new BaseObserver<GetLevelDetalBean.DataBean>() {
            @Override
            protected void onFailure(String msg) throws Exception {
                // The failure text goes to the listener as-is; this method does not retry or fall
                // back to local data.
                onLoadDatasListener.onFailure(msg);
            }

            @Override
            protected void onSuccees(GetLevelDetalBean.DataBean dataBean, String msg) throws Exception {
                // Data and message keep the same order in the listener's onSuccess, so callers
                // read them just as the observer delivered them.
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handlePassedLevel(RequestBody requestBody, OnLoadDatasListener<PassedLevelBean.DataBean> onLoadDatasListener) {
        // The caller builds the request body; it is sent without change.
        RetrofitFactory.getInstence().PassedLevel(requestBody, new BaseObserver<PassedLevelBean.DataBean>() {
            @Override
            protected void onFailure(String msg) throws Exception {
                onLoadDatasListener.onFailure(msg);
            }

            @Override
            protected void onSuccees(PassedLevelBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }

    @Override
    public void handleBringRecord(RequestBody requestBody, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // The observer is typed on Boolean, so the listener receives a bare flag rather than a
        // bean.
        RetrofitFactory.getInstence().BringRecord(requestBody, new BaseObserver<Boolean>() {
            @Override
            protected void onFailure(String msg) throws Exception {
                onLoadDatasListener.onFailure(msg);
            }

            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

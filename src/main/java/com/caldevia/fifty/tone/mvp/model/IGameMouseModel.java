/*
 * Declares one asynchronous call that takes a caller-built OkHttp RequestBody and reports
 * FtGameMouseBean.DataBean through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;

import okhttp3.RequestBody;

public interface IGameMouseModel {

    /**
     * 打地鼠
     *
     * @param requestBody
     * @param listener
     */
    void handleGameMouseIndex(RequestBody requestBody, OnLoadDatasListener<FtGameMouseBean.DataBean> listener);
}

/*
 * Declares one asynchronous submit operation that takes a caller-built OkHttp RequestBody. Its
 * SubmitStandardTestBean.DataBean result is delivered only through the OnLoadDatasListener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;

import okhttp3.RequestBody;

public interface IFiLevelTestResultModel {

    /**
     * 五十音考试测试
     *
     * @param requestBody
     * @param listener
     */
    void handleSubmitStandardTest(RequestBody requestBody, OnLoadDatasListener<SubmitStandardTestBean.DataBean> listener);
}

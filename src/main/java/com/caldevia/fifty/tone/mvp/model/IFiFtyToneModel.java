/*
 * Declares one asynchronous operation. The caller builds an OkHttp RequestBody, and the resulting
 * GetStandardTestBean.DataBean list arrives through the listener rather than as a return value.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import java.util.List;

import okhttp3.RequestBody;

public interface IFiFtyToneModel {

    /**
     * 标准测试
     *
     * @param requestBody
     * @param listener
     */
    void handleFiFtyTone(RequestBody requestBody, OnLoadDatasListener<List<GetStandardTestBean.DataBean>> listener);
}

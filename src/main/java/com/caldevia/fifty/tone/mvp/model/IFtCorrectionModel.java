/*
 * Declares four callback-based operations around correcting Japanese text. One takes a
 * caller-built OkHttp RequestBody, one takes the Japanese sentence itself as a String, and two
 * take only a listener. Every method returns void and hands its bean data to the
 * OnLoadDatasListener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * handleFreeAIVerbVMs is the only member keyed by a plain String, and it yields a list rather than
 * a single DataBean.
 */
public interface IFtCorrectionModel {

    /**
     * 日语矫正
     *
     * @param requestBody
     * @param listener
     */
    void handleCorrection(RequestBody requestBody, OnLoadDatasListener<FreeAIWordVMsBean.DataBean> listener);

    /**
     * 剩余渠道次数查询
     *
     * @param listener
     */
    void handleUseAi(OnLoadDatasListener<AccountSummaryBean.DataBean> listener);

    /**
     * 获取免费AI
     *
     * @param listener
     */
    void handleFreeShare(OnLoadDatasListener<FreeShareBean.DataBean> listener);

    /**
     * 日语改变时调用，得到对应的读音
     *
     * @param str      日语语句
     * @param listener
     */
    void handleFreeAIVerbVMs(String str, OnLoadDatasListener<List<FreeAIVerbVMsBean.DataBean>> listener);
}

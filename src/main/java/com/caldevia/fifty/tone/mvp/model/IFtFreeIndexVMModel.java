/*
 * Declares the asynchronous lookups behind the free home page. None of them takes a RequestBody:
 * three take only a listener, and one also takes an int type.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;

import java.util.List;

/**
 * Each result comes back typed by the listener's generic parameter, which is a single DataBean
 * except for the study card call.
 */
public interface IFtFreeIndexVMModel {

    /**
     * 免费首页列表
     *
     * @param listener
     */
    void handleFreeIndexVM(OnLoadDatasListener<FreeIndexVMBean.DataBean> listener);

    /**
     * 剩余渠道次数查询
     * @param listener
     */
    void handleAccountSummary(OnLoadDatasListener<AccountSummaryBean.DataBean> listener);

    /**
     * 静态获取免费提示卡列表
     *
     * @param type
     * @param listener
     */
    void handleStudyCardList(int type, OnLoadDatasListener<List<StudyCardListBean.DataBean>> listener);


    /**
     * handleGetPurchaseRecord takes no request input and returns its purchase record data only
     * through the listener.
     */
    void handleGetPurchaseRecord(OnLoadDatasListener<GetPurchaseRecordBean.DataBean> listener);
}

/*
 * Model for a free-content index page with four fetches: index data, an account summary, a
 * study-card list selected by an int, and a purchase record. Each method builds a BaseObserver
 * typed to its result and hands it to the RetrofitFactory singleton. It then relays either the
 * onSuccees data with its message or the onFailure text to the caller's listener. The class keeps
 * no state between calls, so ordering and combining the four results is left to the caller.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtFreeIndexVMModel;

import java.util.List;

public class FtFreeIndexVMImpl implements IFtFreeIndexVMModel {
    @Override
    public void handleFreeIndexVM(OnLoadDatasListener<FreeIndexVMBean.DataBean> onLoadDatasListener) {
        // Takes no input; the index data and message go to the listener in one onSuccess call.
        RetrofitFactory.getInstence().FreeIndexVM(new BaseObserver<FreeIndexVMBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(FreeIndexVMBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleAccountSummary(OnLoadDatasListener<AccountSummaryBean.DataBean> onLoadDatasListener) {
        // Delivers the same AccountSummaryBean type that FtCorrectionImpl's UseAi call reports.
        RetrofitFactory.getInstence().AccountSummary(new BaseObserver<AccountSummaryBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(AccountSummaryBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleStudyCardList(int st,  OnLoadDatasListener<List<StudyCardListBean.DataBean>> onLoadDatasListener) {
        // The int st is forwarded unchanged with no range check, so any value the caller passes
        // reaches StudyCardList.
        RetrofitFactory.getInstence().StudyCardList(st,new BaseObserver<List<StudyCardListBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<StudyCardListBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleGetPurchaseRecord(OnLoadDatasListener<GetPurchaseRecordBean.DataBean> onLoadDatasListener) {
        // On failure the listener gets only the error string; no partial purchase data is passed
        // along.
        RetrofitFactory.getInstence().GetPurchaseRecord(new BaseObserver<GetPurchaseRecordBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(GetPurchaseRecordBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}

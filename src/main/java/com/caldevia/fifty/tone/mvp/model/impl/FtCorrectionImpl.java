/*
 * Model for a correction feature with four independent calls: Correction with a request body,
 * FreeAIVerbVMs by string id, and UseAi and FreeShare with no input. Each call wraps the listener
 * in a BaseObserver and forwards either the success data with its message or the error text,
 * changing neither. UseAi reports AccountSummaryBean data, the same type the account-summary call
 * in FtFreeIndexVMImpl delivers. With no fields, the calls can run in any order.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtCorrectionModel;

import java.util.List;

import okhttp3.RequestBody;

public class FtCorrectionImpl implements IFtCorrectionModel {
    @Override
    public void handleCorrection(RequestBody body, OnLoadDatasListener<FreeAIWordVMsBean.DataBean> onLoadDatasListener) {
        // The request is Correction, but the result is typed as FreeAIWordVMsBean data; the
        // listener's type must stay in step with what that call delivers.
        RetrofitFactory.getInstence().Correction(body,new BaseObserver<FreeAIWordVMsBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(FreeAIWordVMsBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleFreeAIVerbVMs(String id,OnLoadDatasListener<List<FreeAIVerbVMsBean.DataBean>> onLoadDatasListener) {
        // The id is passed through as given; an unknown id surfaces only as whatever success or
        // failure BaseObserver produces.
        RetrofitFactory.getInstence().FreeAIVerbVMs(id,new BaseObserver<List<FreeAIVerbVMsBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<FreeAIVerbVMsBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleUseAi(OnLoadDatasListener<AccountSummaryBean.DataBean> onLoadDatasListener) {
        // Sends no arguments from this method; the listener receives account-summary data rather
        // than a dedicated AI result type.
        RetrofitFactory.getInstence().UseAi(new BaseObserver<AccountSummaryBean.DataBean>(){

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
    public void handleFreeShare(OnLoadDatasListener<FreeShareBean.DataBean> onLoadDatasListener) {
        // Like UseAi, this call takes no input, and the share data is relayed without
        // interpretation.
        RetrofitFactory.getInstence().FreeShare(new BaseObserver<FreeShareBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(FreeShareBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
}

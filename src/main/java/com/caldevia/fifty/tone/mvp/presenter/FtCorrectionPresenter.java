/*
 * Runs four requests through FtCorrectionImpl: AI word correction, correction data looked up by
 * id, the daily AI-use entitlement and free-share data. Each returns early when no view is
 * attached, and none of them calls getLoadDialog. On success each closes the dialog and then
 * delivers its data. On failure it only reports: getFiftyTestFail serves the two correction
 * requests and getUseAiFail serves the entitlement and share requests.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;
import com.caldevia.fifty.tone.mvp.model.IFtCorrectionModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtCorrectionImpl;
import com.caldevia.fifty.tone.mvp.view.ICorrectionView;

import java.util.List;

import okhttp3.RequestBody;

public class FtCorrectionPresenter extends BaseMvpPresenter<ICorrectionView> {

    /**
     * One model instance is created with the presenter and shared by all four requests.
     */
    private IFtCorrectionModel iFtCorrectionModel = new FtCorrectionImpl();

    /**
     * AI单词矫正
     */

    public void getCorrection(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        // The caller builds the request body and it is forwarded unchanged. The view receives a
        // single DataBean rather than a list.
        iFtCorrectionModel.handleCorrection(requestBody, new OnLoadDatasListener<FreeAIWordVMsBean.DataBean>() {
            @Override
            public void onSuccess(FreeAIWordVMsBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                mView.getFiftyTestSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // This failure callback is shared with getFreeAIVerbVMs, so the message alone
                // shows which request failed.
                getView().getFiftyTestFail(msg);
            }
        });
    }


    /**
     * 矫正错误读音获取数据
     */

    public void getFreeAIVerbVMs(String id) {
        if (mView == null) {
            return;
        }
        // The id is forwarded as given. Unlike getCorrection, the result arrives as a list of
        // DataBean items.
        iFtCorrectionModel.handleFreeAIVerbVMs(id, new OnLoadDatasListener<List<FreeAIVerbVMsBean.DataBean>>() {
            @Override
            public void onSuccess(List<FreeAIVerbVMsBean.DataBean> data, String msg) {
                mView.cancelLoadDialog();
                // The list goes to its own success callback, while failures still go to the shared
                // getFiftyTestFail.
                mView.getFreeAIVerbVMsSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                getView().getFiftyTestFail(msg);
            }
        });
    }

    /**
     * 每日使用ai矫正用户开通权益
     */

    public void getUseAi() {
        if (mView == null) {
            return;
        }
        // No arguments are sent, so whatever identifies the user for this entitlement request is
        // supplied below the model.
        iFtCorrectionModel.handleUseAi(new OnLoadDatasListener<AccountSummaryBean.DataBean>() {
            @Override
            public void onSuccess(AccountSummaryBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                mView.getUseAiSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // This failure callback is shared with getFreeShare.
                getView().getUseAiFail(msg);
            }
        });
    }

    /**
     * 获取免费分享数据
     */

    public void getFreeShare() {
        if (mView == null) {
            return;
        }
        // This also sends no arguments. It fetches a single share DataBean.
        iFtCorrectionModel.handleFreeShare(new OnLoadDatasListener<FreeShareBean.DataBean>() {
            @Override
            public void onSuccess(FreeShareBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                mView.getFreeShareSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // Share failures go through getUseAiFail, the same callback as the entitlement
                // request, not through a share-specific one.
                getView().getUseAiFail(msg);
            }
        });
    }
}

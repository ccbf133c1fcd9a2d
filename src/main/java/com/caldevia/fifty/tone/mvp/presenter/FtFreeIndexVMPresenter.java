/*
 * Four loaders for the free home screen, all through FtFreeIndexVMImpl: home data, account
 * summary, study cards by channel and purchase record. Each follows one sequence: skip if no view
 * is attached, open the loading dialog, call the model, then either close the dialog and deliver
 * data, or report through getFreeIndexVMFail and then close. Every failure goes to that one
 * callback, so the view gets only the message, not which of the four requests failed.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;
import com.caldevia.fifty.tone.mvp.model.IFtFreeIndexVMModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtFreeIndexVMImpl;
import com.caldevia.fifty.tone.mvp.view.IFreeIndexVMView;

import java.util.List;

public class FtFreeIndexVMPresenter extends BaseMvpPresenter<IFreeIndexVMView> {

    /**
     * Created once with the presenter and shared by the four loaders.
     */
    private IFtFreeIndexVMModel iFtFreeIndexVMModel = new FtFreeIndexVMImpl();

    /**
     * 获取免费首页数据
     */

    public void getFreeIndexVM() {
        if (mView == null) {
            return;
        }
        // The dialog opens before the request so it covers the whole round trip, and each callback
        // closes it.
        mView.getLoadDialog();
        iFtFreeIndexVMModel.handleFreeIndexVM(new OnLoadDatasListener<FreeIndexVMBean.DataBean>() {
            @Override
            public void onSuccess(FreeIndexVMBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                // Success delivers one DataBean for the home screen.
                mView.getFreeIndexVMSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // The error is reported first and the dialog closes after it.
                mView.getFreeIndexVMFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

    /**
     * 获取账户概要信息
     */

    public void getAccountSummary() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        // This takes no arguments. The result is one summary DataBean.
        iFtFreeIndexVMModel.handleAccountSummary(new OnLoadDatasListener<AccountSummaryBean.DataBean>() {
            @Override
            public void onSuccess(AccountSummaryBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                mView.getAccountSummarySuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // Account-summary failures use the same getFreeIndexVMFail as home data, not a
                // dedicated callback.
                mView.getFreeIndexVMFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

    /**
     * 根据渠道获取学习卡列表
     */

    public void getStudyCardList(int channel) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        // The int channel is forwarded unchanged, and the result is a list of study cards for that
        // channel.
        iFtFreeIndexVMModel.handleStudyCardList(channel, new OnLoadDatasListener<List<StudyCardListBean.DataBean>>() {
            @Override
            public void onSuccess(List<StudyCardListBean.DataBean> data, String msg) {
                mView.cancelLoadDialog();
                mView.getStudyCardListSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // Study-card failures also go through getFreeIndexVMFail.
                mView.getFreeIndexVMFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

    /**
     * 购买记录
     */

    public void getPurchaseRecord() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        // The purchase record arrives as a single DataBean, not a list.
        iFtFreeIndexVMModel.handleGetPurchaseRecord(new OnLoadDatasListener<GetPurchaseRecordBean.DataBean>() {
            @Override
            public void onSuccess(GetPurchaseRecordBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                mView.getPurchaseRecordSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // Purchase-record failures share getFreeIndexVMFail, then the dialog is closed.
                mView.getFreeIndexVMFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

}

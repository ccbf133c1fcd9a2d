/*
 * Submits a level-test result through FiftyLevelTestImpl and reports the outcome to the attached
 * IFiFtyToneLevelTestResultView. A loading dialog is shown before the request and closed in both
 * callbacks.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.mvp.model.IFiLevelTestResultModel;
import com.caldevia.fifty.tone.mvp.model.impl.FiftyLevelTestImpl;
import com.caldevia.fifty.tone.mvp.view.IFiFtyLevelTestResultView;

import okhttp3.RequestBody;

public class FiftyLevelTestResultPresenter extends BaseMvpPresenter<IFiFtyLevelTestResultView> {

    /**
     * Built once with the presenter and reused for every submission.
     */
    private IFiLevelTestResultModel iFiFtyToneHomeModel = new FiftyLevelTestImpl();

    /**
     * 提交测试结果
     */

    public void getSubmitStandardTestSuccess(RequestBody requestBody) {
        // With no attached view there is nowhere to report to, so no request is sent and no dialog
        // is shown.
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiFtyToneHomeModel.handleSubmitStandardTest(requestBody, new OnLoadDatasListener<SubmitStandardTestBean.DataBean>() {
            @Override
            public void onSuccess(SubmitStandardTestBean.DataBean data, String msg) {
                // On success the dialog closes before the data reaches the view.
                mView.cancelLoadDialog();
                mView.getSubmitStandardTestSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is delivered first and the dialog closes afterwards, the
                // reverse of the success order.
                mView.getSubmitStandardTestFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }


}

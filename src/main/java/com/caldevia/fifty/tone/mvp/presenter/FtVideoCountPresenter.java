/*
 * Reports a video play to the server through the video-learning model, passing a caller-built
 * request body and sending the Boolean result or the error to the learning view. No loading dialog
 * is opened here; the success path calls cancelLoadDialog, and the failure path only forwards the
 * error.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.mvp.model.IVideoLearnModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtVideoLearnImpl;
import com.caldevia.fifty.tone.mvp.view.ILearningView;

import okhttp3.RequestBody;

public class FtVideoCountPresenter extends BaseMvpPresenter<ILearningView> {

    private IVideoLearnModel learnModel = new FtVideoLearnImpl();

    public void addPlayCount(RequestBody body) {
        if (mView == null) {
            return;
        }
        learnModel.addPlayCount(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getAddCountSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getAddCountFail(error);
            }
        });
    }
}

/*
 * Drives the memory practice home screen through one FiMemoryPracticeHomeImpl model. It loads the
 * course question data, syncs progress, computes stars and uploads a record, each from a request
 * body built by the caller. Every method does nothing when no view is attached. Three of the four
 * wrap their request in the loading dialog, while the progress sync shows none. All four report
 * failures through the same getFiMemoryPracticeHomeFail callback, so the view is not told which
 * request failed.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.mvp.model.IFiMemoryPracticeHomeModel;
import com.caldevia.fifty.tone.mvp.model.impl.FiMemoryPracticeHomeImpl;
import com.caldevia.fifty.tone.mvp.view.IFiMemoryPracticeHomeView;

import okhttp3.RequestBody;

public class MemoryPracticeHomePresenter extends BaseMvpPresenter<IFiMemoryPracticeHomeView> {

    private IFiMemoryPracticeHomeModel iFiMemoryPracticeHomeModel = new FiMemoryPracticeHomeImpl();

    /**
     * Success closes the dialog and then delivers the question data bean; failure delivers the
     * error first and then closes the dialog.
     */
    public void getMemoryPracticeHome(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiMemoryPracticeHomeModel.handleFiMemoryPracticeHome(body, new OnLoadDatasListener<CourseQuestionListBean.DataBean>() {
            @Override
            public void onSuccess(CourseQuestionListBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getFiMemoryPracticeHomeSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getFiMemoryPracticeHomeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    /**
     * No dialog is shown or closed here, so success and failure reach the view without any change
     * to the loading dialog.
     */
    public void getSynicProgress(RequestBody body) {
        if (mView == null) {
            return;
        }
        iFiMemoryPracticeHomeModel.handleSynicProgress(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.getSynicProgressSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getFiMemoryPracticeHomeFail(error);
            }
        });
    }

    /**
     * The star data bean is forwarded as the model returns it; this presenter does no counting of
     * its own.
     */
    public void getColculateStars(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiMemoryPracticeHomeModel.handleColculateStars(body, new OnLoadDatasListener<ColculateStarsBean.DataBean>() {
            @Override
            public void onSuccess(ColculateStarsBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getColculateStarsSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFiMemoryPracticeHomeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    /**
     * Named like a view callback, but this sends the request: the body goes to the model's record
     * handler, and the Boolean result comes back through the view's getBringRecordSuccess.
     */
    public void getBringRecordSuccess(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiMemoryPracticeHomeModel.handleBringRecord(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getBringRecordSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFiMemoryPracticeHomeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}

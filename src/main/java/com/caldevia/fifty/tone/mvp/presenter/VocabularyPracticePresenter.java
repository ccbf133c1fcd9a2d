/*
 * Drives the vocabulary practice screen. Each method returns early when no view is attached, then
 * forwards its request to IVocabularyPracticeModel and passes the outcome to
 * IVocabularyPracticeView. The word list and course study requests keep the loading dialog open
 * until after the view's callback has run, in both outcomes, while getColculateTitle shows no
 * dialog at all. Every failure path reports through getVocabularyPracticeFail, so that callback
 * alone cannot tell which request failed.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.mvp.model.IVocabularyPracticeModel;
import com.caldevia.fifty.tone.mvp.model.impl.FiVocabularyPracticeImpl;
import com.caldevia.fifty.tone.mvp.view.IVocabularyPracticeView;

import java.util.List;

import okhttp3.RequestBody;

public class VocabularyPracticePresenter extends BaseMvpPresenter<IVocabularyPracticeView> {
    private IVocabularyPracticeModel iVocabularyPracticeModel = new FiVocabularyPracticeImpl();

    public void getVocabularyPractice(String id) {
        if (mView == null) return;
        mView.getLoadDialog();
        // The id goes to the model unchanged, with no check for null or empty.
        iVocabularyPracticeModel.handleVocabularyPractice(id, new OnLoadDatasListener<List<CourseWordListBean.DataBean>>() {
            @Override
            public void onSuccess(List<CourseWordListBean.DataBean> dataBeans, String msg) {
                mView.getVocabularyPracticeSuccess(dataBeans, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getVocabularyPracticeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    public void getCourseStudy(RequestBody body) {
        if (mView == null) return;
        mView.getLoadDialog();
        iVocabularyPracticeModel.handleCourseStudy(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String msg) {
                // The result is a boxed Boolean, so a null value would throw if the view unboxes
                // it.
                mView.getCourseStudySuccess(aBoolean, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getVocabularyPracticeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    public void getColculateTitle() {
        if (mView == null) return;
        // No loading dialog is shown here, so neither callback has one to cancel.
        iVocabularyPracticeModel.handleColculateTitle(new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String msg) {
                mView.getColculateTitle(aBoolean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getVocabularyPracticeFail(error);
            }
        });

    }
}

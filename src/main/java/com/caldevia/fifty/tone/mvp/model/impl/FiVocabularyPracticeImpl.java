/*
 * Model for a vocabulary-practice screen with three calls: a word list fetched by a string id, a
 * study report sent as a request body, and a ColculateTitle call that takes no input. Each call
 * wraps the listener in a BaseObserver whose success and failure overrides forward data and
 * message unchanged. The class keeps no state.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IVocabularyPracticeModel;

import java.util.List;

import okhttp3.RequestBody;

public class FiVocabularyPracticeImpl implements IVocabularyPracticeModel {
    @Override
    public void handleVocabularyPractice(String id, OnLoadDatasListener<List<CourseWordListBean.DataBean>> onLoadDatasListener) {
        // The id string goes to CourseWordList unchecked; an empty list or a failure message
        // reaches the listener exactly as BaseObserver reports it.
        RetrofitFactory.getInstence().CourseWordList(id,new BaseObserver<List<CourseWordListBean.DataBean>>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(List<CourseWordListBean.DataBean> data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleCourseStudy(RequestBody body, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // The order in which the two overrides are declared has no effect on which one runs.
        RetrofitFactory.getInstence().CourseStudy(body,new BaseObserver<Boolean>(){

            @Override
            protected void onSuccees(Boolean aBoolean, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(aBoolean,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }

    @Override
    public void handleColculateTitle(OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // Nothing is sent from this method; the listener gets only the Boolean and the server
        // message.
        RetrofitFactory.getInstence().ColculateTitle(new BaseObserver<Boolean>(){

            @Override
            protected void onSuccees(Boolean aBoolean, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(aBoolean,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }


}

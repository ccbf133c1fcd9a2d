/*
 * Model layer for a memory-practice screen: each of its four methods passes a caller-built request
 * body straight to the matching RetrofitFactory call and wraps the caller's listener in a
 * BaseObserver that relays the outcome unchanged. The class has no fields, so the calls share no
 * state and may be made in any order. Nothing here validates the body or the response. Results are
 * typed per call: question-list data, star-calculation data, or a Boolean for the progress-sync
 * and record calls.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFiMemoryPracticeHomeModel;

import okhttp3.RequestBody;

public class FiMemoryPracticeHomeImpl implements IFiMemoryPracticeHomeModel {

    /**
     * Fetches the question list; the body's contents are decided entirely by the caller and sent
     * as is.
     */
    @Override
    public void handleFiMemoryPracticeHome(RequestBody body, OnLoadDatasListener<CourseQuestionListBean.DataBean> onLoadDatasListener) {
        // The anonymous observer captures the listener, so a null listener fails only when a
        // callback runs, not at this call.
        RetrofitFactory.getInstence().CourseQuestionList(body,new BaseObserver<CourseQuestionListBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(CourseQuestionListBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }
    //SynicProgress
    @Override
    public void handleSynicProgress(RequestBody body, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // On failure only the error text reaches the listener, because onFailure receives nothing
        // but a String.
        RetrofitFactory.getInstence().SynicProgress(body,new BaseObserver<Boolean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(Boolean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleColculateStars(RequestBody body, OnLoadDatasListener<ColculateStarsBean.DataBean> onLoadDatasListener) {
        // Star data and the server message arrive together in onSuccees and are forwarded as one
        // call to onSuccess.
        RetrofitFactory.getInstence().ColculateStars(body,new BaseObserver<ColculateStarsBean.DataBean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(ColculateStarsBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

    @Override
    public void handleBringRecord(RequestBody body, OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // Same pass-through shape as the progress sync: a Boolean result or the failure text.
        RetrofitFactory.getInstence().BringRecord(body,new BaseObserver<Boolean>(){

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
            @Override
            protected void onSuccees(Boolean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }
        });
    }

}

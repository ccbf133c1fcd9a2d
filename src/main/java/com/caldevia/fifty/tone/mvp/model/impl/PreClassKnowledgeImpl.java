/*
 * Loads the word list for one course id through RetrofitFactory's CourseWord call. An anonymous
 * BaseObserver passes it to the caller's listener, on success as a List of CourseWordBean.DataBean
 * plus message, on failure as error text.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IPreClassKnowledgeModel;

import java.util.List;

public class PreClassKnowledgeImpl implements IPreClassKnowledgeModel {
    @Override
    public void handlePreClassKnowledge(String id, final OnLoadDatasListener<List<CourseWordBean.DataBean>> onLoadDatasListener) {
        // The id string is passed on without trimming or null checks, so the caller must validate
        // it.
        RetrofitFactory.getInstence().CourseWord(id, new BaseObserver<List<CourseWordBean.DataBean>>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(List<CourseWordBean.DataBean> dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,msg);
            }
        });
    }
}

/*
 * Declares one asynchronous lookup keyed by a courseId string. Its CourseWordBean.DataBean list is
 * delivered through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;

import java.util.List;

public interface IPreClassKnowledgeModel {

    /**
     * 单词课前知识
     * @param courseId
     * @param listener
     */
    public void handlePreClassKnowledge(String courseId, OnLoadDatasListener<List<CourseWordBean.DataBean>> listener);
}

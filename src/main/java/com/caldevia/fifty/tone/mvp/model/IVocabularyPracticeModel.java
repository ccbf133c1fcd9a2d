/*
 * Declares the asynchronous vocabulary-practice operations. Each returns void and delivers its
 * result through an OnLoadDatasListener typed to that call.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The lesson string selects the word list, the study call needs a RequestBody, and
 * handleColculateTitle takes only a listener. The last two report just a Boolean.
 */
public interface IVocabularyPracticeModel {

    /**
     * 单词练习，获取课的种类
     *
     * @param lesson
     * @param listener
     */
    void handleVocabularyPractice(String lesson, OnLoadDatasListener<List<CourseWordListBean.DataBean>> listener);

    /**
     * 点击开始学习的时候调用看是否有孵化蛋的题目
     * @param requestBody
     * @param listener
     */
    void handleCourseStudy(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);

    /**
     * 计算称号
     * @param listener
     */
    void handleColculateTitle(OnLoadDatasListener<Boolean> listener);
}

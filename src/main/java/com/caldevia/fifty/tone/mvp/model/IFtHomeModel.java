package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseListBean;

/**
 * Home model. handleGetHomeList pages by an int page; handleCourseWordNum takes the lesson as a
 * String and reports an Integer count.
 */
public interface IFtHomeModel {

    /**
     * 是否有体验次数
     *
     * @param listener
     */
    void handleIsAttendExperience(OnLoadDatasListener<Boolean> listener);

    /**
     * 根据学生的课程获取首页课程列表数据
     *
     * @param page
     * @param listener
     */
    void handleGetHomeList(int page, OnLoadDatasListener<CourseListBean.DataBean> listener);

    /**
     * 获取这个课单词/句子有多少个
     *
     * @param lesson
     * @param listener
     */
    void handleCourseWordNum(String lesson, OnLoadDatasListener<Integer> listener);
}

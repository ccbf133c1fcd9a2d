/*
 * Home screen contract for an experience flag with a message, a course list and a word count. Only
 * the last two have failure callbacks.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.CourseListBean;

public interface IHomeView extends IBaseMvpView {
    void getIsAttendExperienceSuccess(boolean isDecay, String msg);
    void getCourseListSuccess(CourseListBean.DataBean dataBean);

    void getCourseListFail(String error);

    void getCourseWordNumSuccess(int num);

    void getCourseWordNumFail(String error);

}

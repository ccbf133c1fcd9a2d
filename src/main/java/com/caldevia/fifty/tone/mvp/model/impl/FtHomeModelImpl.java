/*
 * Model for the main home screen with three calls: a course list selected by an int channel, a
 * word count for a course id, and a Boolean experience flag that takes no input. Each call
 * forwards the BaseObserver outcome to the listener without changes, and the class keeps no state.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtHomeModel;

public class FtHomeModelImpl implements IFtHomeModel {

    @Override
    public void handleGetHomeList(int channel, OnLoadDatasListener<CourseListBean.DataBean> onLoadDatasListener) {
        // The channel is passed to FiftyCourseList as given; this method does no range check.
        RetrofitFactory.getInstence().FiftyCourseList(channel,new BaseObserver<CourseListBean.DataBean>() {
            @Override
            protected void onSuccees(CourseListBean.DataBean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }

    @Override
    public void handleCourseWordNum(String id, OnLoadDatasListener<Integer> onLoadDatasListener) {
        // The count arrives as a boxed Integer; if the observer ever delivers null, unboxing it in
        // the listener throws NullPointerException.
        RetrofitFactory.getInstence().CourseWordNum(id,new BaseObserver<Integer>() {
            @Override
            protected void onSuccees(Integer data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }

    @Override
    public void handleIsAttendExperience(OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // Parameterless call; the Boolean and message are relayed as received.
        RetrofitFactory.getInstence().IsAttendExperience(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean data, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(data,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }
}

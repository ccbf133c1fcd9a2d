/*
 * Loads the home screen's data through the home model: the course list for a verb type, the word
 * count of one course, and whether the user has joined the trial experience. Only the course list
 * request opens and closes the loading dialog; the other two report straight to the view.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.CourseListBean;
import com.caldevia.fifty.tone.mvp.model.IFtHomeModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtHomeModelImpl;
import com.caldevia.fifty.tone.mvp.view.IHomeView;

public class FtHomePresenter extends BaseMvpPresenter<IHomeView> {
    private IFtHomeModel iFtHomeModel=new FtHomeModelImpl();

    /**
     * verbType is passed to the model as given. A failure goes to getCourseListFail, and the
     * dialog closes on both paths.
     */
    public void getCourseList(int verbType){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        iFtHomeModel.handleGetHomeList(verbType, new OnLoadDatasListener<CourseListBean.DataBean>() {
            @Override
            public void onSuccess(CourseListBean.DataBean dataBeans, String msg) {
                mView.cancelLoadDialog();
                mView.getCourseListSuccess(dataBeans);
            }

            @Override
            public void onFailure(String error) {
                mView.getCourseListFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    public void getCourseWordNum(String id){
        if (mView==null){
            return;
        }
        iFtHomeModel.handleCourseWordNum(id, new OnLoadDatasListener<Integer>() {
            @Override
            public void onSuccess(Integer i, String msg) {
                mView.getCourseWordNumSuccess(i);
            }

            @Override
            public void onFailure(String error) {
                mView.getCourseWordNumFail(error);
            }
        });
    }

    public void getIsAttendExperienceSuccess(){
        if (mView==null){
            return;
        }
        iFtHomeModel.handleIsAttendExperience(new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, String msg) {
                mView.getIsAttendExperienceSuccess(data,msg);
            }

            @Override
            public void onFailure(String error) {
                // Failures of this request are reported through getCourseWordNumFail, the same
                // view callback as the word count request, so that handler serves both.
                mView.getCourseWordNumFail(error);
            }
        });
    }
}

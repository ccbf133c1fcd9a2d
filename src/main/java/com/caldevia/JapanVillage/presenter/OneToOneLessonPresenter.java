/*
 * Serves the one-to-one lesson screen. loadData loads the teacher list for this presenter's lesson
 * type, getClassTimetable fetches the timetable, getKeChengYuYue books a lesson, and
 * getTeacherSpeciality loads the teacher specialty types. Each request posts with the view's token
 * and id headers and routes its bean to a distinct show method. Only the booking call shows the
 * loading indicator, while both loadData and the booking hide it.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.CourseAppOneToOneWaiJiaoKeBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.TeacherSpecialityBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OneToOneLessonPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;
    private String type;
    /**
     * type is compared with equals in loadData, so it must not be null; otherwise loadData throws
     * before any request is built.
     */
    public OneToOneLessonPresenter(DataFiveContract.View view, Context context,String type) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        this.type=type;
    }

    @Override
    public void start(String datainfo) {
        // start forwards to loadData, so the type check runs each time the presenter starts.
        loadData(datainfo);
    }

    @Override
    public void loadData(String info) {
        String url=null;
        // Types "2" and "3" are separate branches but both select GetForeignTeachingList_URL, so
        // for those two values the request is identical.
        if (type.equals("2")){
            url=UrlUtil.GetForeignTeachingList_URL;
        }else if (type.equals("3")){
            url=UrlUtil.GetForeignTeachingList_URL;
        }else {
            url="";
        }
        PostRequest<CourseAppOneToOneWaiJiaoKeBean> request = OkGo.<CourseAppOneToOneWaiJiaoKeBean>post(url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<CourseAppOneToOneWaiJiaoKeBean>() {
            @Override
            public void onSuccess(Response<CourseAppOneToOneWaiJiaoKeBean> response) {
                // Once a body arrives, both status branches hide the indicator, but only status 1
                // reaches showDataInfo. onError hides the indicator before the base handling runs.
                if (response!=null){
                    CourseAppOneToOneWaiJiaoKeBean body = response.body();
                    if (body!=null){
                        if (body.getStatus()==1){
                            view.dismissLoading();

                            view.showDataInfo(body);

                        }else {
                            view.dismissLoading();
                        }
                    }

                }

            }

            @Override
            public void onError(Response<CourseAppOneToOneWaiJiaoKeBean> response) {
                view.dismissLoading();
                super.onError(response);

            }
        });
    }

    //上课时间表课程表
    public void getClassTimetable(String data){
        // Posts data to the same timetable endpoint used by
        // OneToFourCurriculumPresenter.getClassTimetable. A status-1 body goes to showTwoDataInfo,
        // and no loading state is touched.
        PostRequest<ClassTimetableBean> request = OkGo.<ClassTimetableBean>post(UrlUtil.getClassTimetable_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(data);
        request.execute(new JsonCallback<ClassTimetableBean>() {
            @Override
            public void onSuccess(Response<ClassTimetableBean> response) {
                if (response!=null){
                    ClassTimetableBean body = response.body();
                    if (body!=null){
                        if (body.getStatus()==1){
                            view.showTwoDataInfo(body);
                        }

                    }


                }
            }

            @Override
            public void onError(Response<ClassTimetableBean> response) {
                super.onError(response);
            }
        });
    }
    //外教预约
    public void getKeChengYuYue(String data){
        // Shows the indicator, then posts the booking JSON to GetForeignTeachingPost_URL. On
        // success it hides the indicator and hands the DataBean to showThreeDataInfo whatever its
        // status, so the view must check the outcome itself.
        view.showLoading();
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GetForeignTeachingPost_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(data);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if (response!=null){
                    view.dismissLoading();
                    DataBean body = response.body();
                    view.showThreeDataInfo(body);

                }

            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
                view.dismissLoading();

            }
        });
    }
    //老师专长土类型列表
    public void getTeacherSpeciality( String data){
        // Sends only the two auth headers, with no body or Content-Type. Any non-null
        // TeacherSpecialityBean goes to showFiveDataInfo, whatever its status.
        PostRequest<TeacherSpecialityBean> request = OkGo.<TeacherSpecialityBean>post(UrlUtil.TeacherSpeciality_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
                request.execute(new JsonCallback<TeacherSpecialityBean>() {
            @Override
            public void onSuccess(Response<TeacherSpecialityBean> response) {
                if (response!=null){
                    TeacherSpecialityBean body = response.body();
                    if (body!=null){
                        view.showFiveDataInfo(body);
                    }
                }

            }

            @Override
            public void onError(Response<TeacherSpecialityBean> response) {
                super.onError(response);

            }
        });
    }
}

/*
 * Loads one interest course's detail and runs the actions on it for a DataFourContract view.
 * loadData posts the caller's JSON to the lesson detail endpoint, adding Access-Token and
 * Access-Value only when the view holds a token, and shows the bean only when its Status is 1. The
 * other three methods post a reservation, a course order and a share poster request, and each
 * passes the raw response string to its own numbered view callback. KeChengYuYue and
 * GetAppPublessInvitePosterImg show loading and dismiss it in both success and error.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.InterestCourseDetailBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 兴趣课课程详情
 */
public class InterestCourseDetailPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;
    /**
     * Registers itself with the view through setPresenter, so the view can call start.
     */
    public  InterestCourseDetailPresenter(DataFourContract.View view,Context context){
        super();
        this.view = view;
        this.context=context;
        view.setPresenter(this);
    }
    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        String url= UrlUtil.GetPublicLessonDetailAPP_URL;
        // True when the view has no token, selecting the guest request without user headers.
        boolean Token = TextUtils.isEmpty(view.loadUserToken());
        if (Token){
            // Guest request: the same body as the signed-in branch, with only the JSON content
            // type header.
            OkGo.<InterestCourseDetailBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<InterestCourseDetailBean>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<InterestCourseDetailBean> response) {
                            InterestCourseDetailBean bean=response.body();
                            // For any Status other than 1 the detail is not shown, but loading is
                            // still dismissed.
                            if (bean.getStatus()==1) {
                                view.showDataInfo(bean);
                            }
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<InterestCourseDetailBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }else {
            // Signed-in request: it differs from the guest branch only by the Access-Token and
            // Access-Value headers.
            OkGo.<InterestCourseDetailBean>post(url)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<InterestCourseDetailBean>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<InterestCourseDetailBean> response) {
                            InterestCourseDetailBean bean=response.body();
                            if (bean.getStatus()==1) {
                                view.showDataInfo(bean);
                            }
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<InterestCourseDetailBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }

    }
    public void  reservationOperating(int id){
        String reservationOperating_URL= UrlUtil.reservationOperating_URL;
        // The int id is converted to a string (42 becomes "42") before ParameterMap builds the
        // JSON body from it.
        String parameterMap = ParameterMap.reservationOperating(id+"");
        // Sends no loading indicator; the raw body goes to showTwoDataInfo, and a failure reaches
        // no view callback.
        OkGo.<String>post(reservationOperating_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String body=response.body();
                        view.showTwoDataInfo(body);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    public void KeChengYuYue(int id,int EventType){
        //兴趣课详情预约课程操作
        view.showLoading();
        // Sends courseId and type as form parameters, not JSON, to the same order endpoint that
        // InterestCoursePresenter.loadOrderOpenCourse posts JSON to.
        OkGo.<String>post(UrlUtil.OrderOpenCourse_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("courseId",id)
                .params("type",EventType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String body=response.body();
                        view.showThreeDataInfo(body);
                        view.dismissLoading();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });

    }
    public void GetAppPublessInvitePosterImg(String lessonId){
        //生成兴趣课分享的二维码
        view.showLoading();
        String url=UrlUtil.GetAppPublessInvitePosterImg_URL;
        // ReqType is fixed to "Android"; the raw response for the poster goes to showFourDataInfo.
        OkGo.<String>post(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("PublessonId",lessonId)
                .params("ReqType","Android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String body=response.body();
                        view.showFourDataInfo(body);
                        view.dismissLoading();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

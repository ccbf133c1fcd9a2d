/*
 * Backs the home interest-course list for a DataFourContract view. loadData shows loading and
 * posts the caller's JSON to the free public lesson list endpoint, with user headers only when the
 * view holds a token, and shows the result when Status is 1. loadIsClassBegin, loadOrderOpenCourse
 * and loadReservationOperating each post JSON with the user headers and send their parsed bean to
 * showTwoDataInfo, showThreeDataInfo and showFourDataInfo in turn. Of these, only loadData and
 * loadOrderOpenCourse show and dismiss the loading indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.HomeGongKaiKeYuYueBean;
import com.caldevia.JapanVillage.bean.IsClassBeginBean;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 首页兴趣课
 */

public class InterestCoursePresenter implements DataFourContract.Presenter {

    private DataFourContract.View view;
    private Context context;
    /**
     * Registers itself with the view through setPresenter, so the view can trigger start.
     */
    public InterestCoursePresenter(DataFourContract.View view,Context context){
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
        // Loading is shown before the branch is chosen; the success and error callbacks below
        // dismiss it.
        view.showLoading();
        String url= UrlUtil.getFreePubLessonList_URL;
        // True when the view has no token, which selects the guest request.
        boolean Token = TextUtils.isEmpty(view.loadUserToken());
        if (Token){
            OkGo.<LiveBroadcastBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<LiveBroadcastBean>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<LiveBroadcastBean> response) {
                            // A null response or bean returns before either dismissLoading call is
                            // reached.
                            if (response==null)return;
                            LiveBroadcastBean bean=response.body();
                            if (bean!=null){
                                // Both status outcomes dismiss loading; only Status 1 goes on to
                                // showDataInfo, after the indicator is gone.
                                if (bean.getStatus()==1) {
                                    view.dismissLoading();
                                    view.showDataInfo(bean);
                                }else {
                                    view.dismissLoading();
                                }
                            }

                        }
                        @Override
                        public void onError(Response<LiveBroadcastBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }else {
            // Signed-in request: it differs from the guest branch only by the Access-Token and
            // Access-Value headers.
            OkGo.<LiveBroadcastBean>post(url)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<LiveBroadcastBean>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<LiveBroadcastBean> response) {
                            if (response==null)return;
                            LiveBroadcastBean bean=response.body();
                            if (bean!=null){
                                if (bean.getStatus()==1) {
                                    view.dismissLoading();
                                    view.showDataInfo(bean);
                                }else {
                                    view.dismissLoading();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LiveBroadcastBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }
    }


    public void loadIsClassBegin(String parameterMap) {
        // Checks whether a class has begun. Only a Status 1 bean reaches showTwoDataInfo, and
        // other statuses and errors leave the view unchanged.
        String url= UrlUtil.getIsClassBegin_URL;
        OkGo.<IsClassBeginBean>post(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<IsClassBeginBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<IsClassBeginBean> response) {
                        IsClassBeginBean bean=response.body();
                        if (bean.getStatus()==1) {
                            view.showTwoDataInfo(bean);
                        }
                    }
                    @Override
                    public void onError(Response<IsClassBeginBean> response) {
                        super.onError(response);
                    }
                });
    }
    public void loadOrderOpenCourse(String parameterMap) {
        view.showLoading();
        // Posts the order as JSON to the order endpoint; the bean goes to showThreeDataInfo
        // whatever its status, so the view must inspect it.
        String url= UrlUtil.OrderOpenCourse_URL;
        OkGo.<HomeGongKaiKeYuYueBean>post(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<HomeGongKaiKeYuYueBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<HomeGongKaiKeYuYueBean> response) {
                        HomeGongKaiKeYuYueBean bean=response.body();
                        view.showThreeDataInfo(bean);
                        view.dismissLoading();
                    }
                    @Override
                    public void onError(Response<HomeGongKaiKeYuYueBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });

    }// 首页预约课程操作
    /**
     * Posts the caller's reservation JSON with the user headers; the ReservationBean goes to
     * showFourDataInfo unchecked, and no loading indicator is used.
     */
    public void loadReservationOperating(String s){
        String reservationOperating_URL= UrlUtil.reservationOperating_URL;
        OkGo.<ReservationBean>post(reservationOperating_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<ReservationBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ReservationBean> response) {
                        ReservationBean bean=response.body();
                        view.showFourDataInfo(bean);
                    }
                    @Override
                    public void onError(Response<ReservationBean> response) {
                        super.onError(response);
                    }
                });
    }
}

/*
 * Serves a teacher-detail screen of a DataThreeContract view. loadData fetches the teacher's
 * detail and evaluations, and the two other methods check the appointment status and set or clear
 * a favourite. loadData picks an anonymous or an authenticated request based on whether the view
 * has a token, and both branches handle the reply the same way. The other two methods always send
 * the token and id headers. They pass the raw response text to showTwoDataInfo or
 * showThreeDataInfo only when it is non-empty.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.TeacherDetailBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 优秀老师详情
 */

public class ExcellentTeacherDetailPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public ExcellentTeacherDetailPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        // Both branches below use this same URL and the same JSON body.
        String url=UrlUtil.GetTeacherDetailAndEva;//加载老师详情和评价列表

        // A null or "" token selects this branch, which sends only Content-Type, while a non-empty
        // token selects the authenticated branch.
        if(TextUtils.isEmpty(view.loadUserToken())){//未登录
            OkGo.<TeacherDetailBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<TeacherDetailBean>() {
                        @Override
                        public void onSuccess(Response<TeacherDetailBean> response) {
                            // dismissLoading is inside the null check, so a null response keeps
                            // the loading state in both branches.
                            if (response!=null){
                                TeacherDetailBean body = response.body();
                                view.showDataInfo(body);
                                view.dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<TeacherDetailBean> response) {
                            super.onError(response);


                            view.dismissLoading();
                        }
                    });
        }else {//已经登录
            // This branch differs from the anonymous one only by the Access-Token and Access-Value
            // headers; the callbacks are identical.
            OkGo.<TeacherDetailBean>post(url)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<TeacherDetailBean>() {
                        @Override
                        public void onSuccess(Response<TeacherDetailBean> response) {
                            if (response!=null){
                                TeacherDetailBean body = response.body();
                                view.showDataInfo(body);
                                view.dismissLoading();
                            }
                        }

                        @Override
                        public void onError(Response<TeacherDetailBean> response) {
                            super.onError(response);


                            view.dismissLoading();
                        }
                    });
        }
    }

    /**
     * 获取与教师的预约状态接口
     */
    public void getStauts(String id) {
        // The id is concatenated directly into the query string, so id 42 produces the
        // AppointmentStatus URL followed by ?id=42.
        OkGo.<String>get(UrlUtil.AppointmentStatus+"?id="+id)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // StringCallback delivers the raw text with no bean mapping, and an empty
                        // body makes no view call.
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)){
                            view.showTwoDataInfo(body);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 设置收藏或者取消收藏
     */
    public void setCollectStatusChange(String parameterMap) {
        // Whether this sets or clears the favourite depends on the JSON the caller builds; this
        // method only posts it.
        OkGo.<String>post(UrlUtil.CollectStatusChange)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-empty reply goes to showThreeDataInfo for the view to interpret,
                        // and an empty one is ignored.
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)){
                            view.showThreeDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

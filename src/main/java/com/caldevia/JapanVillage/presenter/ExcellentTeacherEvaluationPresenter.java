/*
 * Loads a teacher's evaluation list for a DataContract view. loadData picks an anonymous request
 * when the view's token is empty and an authenticated one otherwise, posting the caller's JSON in
 * both cases. Both branches show the reply only when its status is 1. Both dismiss loading after
 * every success or error, whether or not anything was shown.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.TeacherDetailEvaluationBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 老师的评价列表
 */

public class ExcellentTeacherEvaluationPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public ExcellentTeacherEvaluationPresenter(DataContract.View view, Context context) {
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
        // One URL serves both branches; only the headers differ.
        String url=UrlUtil.Teacher_PingJia_URL;//加载老师评价列表

        // A null or "" token gives the anonymous request; any other token adds the Access-Token
        // and Access-Value headers.
        if(TextUtils.isEmpty(view.loadUserToken())){//未登录
            OkGo.<TeacherDetailEvaluationBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<TeacherDetailEvaluationBean>() {
                        @Override
                        public void onSuccess(Response<TeacherDetailEvaluationBean> response) {
                            if (response!=null){
                                TeacherDetailEvaluationBean body = response.body();
                                // Only status 1 reaches showDataInfo, so a reply with any other
                                // status leaves the list as it was.
                                if (body.getStatus()==1){
                                    view.showDataInfo(body);
                                }
                            }
                            // This runs outside the null and status checks, so loading is cleared
                            // even when nothing was shown.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<TeacherDetailEvaluationBean> response) {
                            super.onError(response);


                            view.dismissLoading();
                        }
                    });
        }else {//已经登录
            // Same callbacks as the anonymous branch, with the credentials added as headers.
            OkGo.<TeacherDetailEvaluationBean>post(url)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(parameterMap)
                    .execute(new JsonCallback<TeacherDetailEvaluationBean>() {
                        @Override
                        public void onSuccess(Response<TeacherDetailEvaluationBean> response) {
                            if (response!=null){
                                TeacherDetailEvaluationBean body = response.body();
                                if (body.getStatus()==1){
                                    view.showDataInfo(body);
                                }
                            }
                            // As in the anonymous branch, loading is dismissed regardless of the
                            // response status.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<TeacherDetailEvaluationBean> response) {
                            super.onError(response);


                            view.dismissLoading();
                        }
                    });
        }
    }
}

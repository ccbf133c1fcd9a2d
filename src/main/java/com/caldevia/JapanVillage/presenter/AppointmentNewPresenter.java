/*
 * Loads appointment course data for a DataTwoContract view. loadData ignores its params and sends
 * two POST requests with only the token and id headers. The AppointmentNewBean from
 * AppointmentCourse reaches showDataInfo only when it is non-null with status 1. The
 * GetFuShengOverdue_URL request's result is not used. The two requests are independent and may
 * finish in either order.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.AppointmentNewBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/****
 * 预约作业课程
 */
public class AppointmentNewPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public AppointmentNewPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String params) {
        loadData(params);
    }

    @Override
    public void loadData(String params) {
        PostRequest<AppointmentNewBean> newPostTwoRequest = OkGo.<AppointmentNewBean>post(UrlUtil.AppointmentCourse)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId());
        newPostTwoRequest.execute(new JsonCallback<AppointmentNewBean>() {
            @Override
            public void onSuccess(Response<AppointmentNewBean> response) {
                // A null response returns early, and a null body or a status other than 1 leaves
                // the view unchanged.
                if (response == null)
                    return;
                AppointmentNewBean homeworkBean = response.body();
                if (homeworkBean != null){
                    if (homeworkBean.getStatus() == 1) {
                        view.showDataInfo(homeworkBean);
                    }
                }
            }

            @Override
            public void onError(Response<AppointmentNewBean> response) {
                super.onError(response);
            }
        });
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.GetFuShengOverdue_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        // The body is requested as a String through JsonCallback, and a successful call does
        // nothing here.
        stringPostRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                //成功
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }



}

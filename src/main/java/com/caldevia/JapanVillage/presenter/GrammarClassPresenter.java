/*
 * Sends authenticated JSON POST requests for a grammar-class screen and hands each parsed reply to
 * a DataFourContract view. Every request reads the token and id from the view for its Access-Token
 * and Access-Value headers, posts the JSON string the caller passes, and runs asynchronously
 * through JsonCallback, which parses the reply into the bean named in its type. The constructor
 * registers the presenter with the view, and start simply forwards to loadData. Each request type
 * lands in its own show method on the view, so the view tells the replies apart by which one is
 * called.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetGrammarCouseListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

public class GrammarClassPresenter implements DataFourContract.Presenter {

    /**
     * Used here only to show the network-error toast in GetCourseOnAppointment.
     */
    private Context context;
    private DataFourContract.View view;

    public GrammarClassPresenter(Context context, DataFourContract.View view)
    {
        this.context=context;
        this.view=view;
        // Hands this presenter back to the view so the view can start requests on it.
        view.setPresenter(this);
    }
    @Override
    public void loadData(String s) {
        // Unlike getGrammarCoursePost and GetCourseOnAppointment, this method does not call
        // showLoading, though both of its callbacks call dismissLoading.
        PostRequest<GetGrammarCouseListBean> request = OkGo.<GetGrammarCouseListBean>post(UrlUtil.GetGrammarCouseList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(s);
        request.execute(new JsonCallback<GetGrammarCouseListBean>() {
            @Override
            public void onSuccess(Response<GetGrammarCouseListBean> response) {
                GetGrammarCouseListBean body = response.body();
                // A null body skips showDataInfo but still falls through to dismissLoading.
                if (body!=null){
                    view.showDataInfo(body);
                }
                view.dismissLoading();
            }

            @Override
            public void onError(Response<GetGrammarCouseListBean> response) {
                // Runs JsonCallback's own error handling first, then closes the loading indicator.
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    @Override
    public void start(String str) {
        loadData(str);
    }

    public void getGrammarCoursePost(String str) {
        view.showLoading();
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GrammarCoursePost_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(str);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                // dismissLoading is reached only inside this check; the body goes to
                // showThreeDataInfo without a null check of its own.
                if (response!=null) {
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

    /**
     * Shows no loading indicator, and on failure calls nothing on the view.
     */
    public void getClassTimetable(String timetablestring) {

        PostRequest<ClassTimetableBean> request = OkGo.<ClassTimetableBean>post(UrlUtil.getClassTimetable_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(timetablestring);
        request.execute(new JsonCallback<ClassTimetableBean>() {
            @Override
            public void onSuccess(Response<ClassTimetableBean> response) {
                if (response!=null){
                    ClassTimetableBean body = response.body();
                    // Only a parsed body whose status is 1 reaches showTwoDataInfo; any other
                    // status, or a null body, is dropped.
                    if (body!=null&&body.getStatus()==1){
                        view.showTwoDataInfo(body);
                    }
                }
            }

            @Override
            public void onError(Response<ClassTimetableBean> response) {
                super.onError(response);

            }
        });
    }

    public void GetCourseOnAppointment(String string) {
        view.showLoading();
        PostRequest<GetCourseOnAppointmentBean> request = OkGo.<GetCourseOnAppointmentBean>post(UrlUtil.GetCourseOnAppointmentByDay_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(string);
        request.execute(new JsonCallback<GetCourseOnAppointmentBean>() {
            @Override
            public void onSuccess(Response<GetCourseOnAppointmentBean> response) {
                // Dismissed before the null check, so the indicator closes whether or not a reply
                // object arrived.
                view.dismissLoading();
                if (response!=null) {
                    GetCourseOnAppointmentBean getCourseOnAppointmentBean = response.body();
                    view.showFourDataInfo(getCourseOnAppointmentBean);
                }
            }

            @Override
            public void onError(Response<GetCourseOnAppointmentBean> response) {
                super.onError(response);
                view.dismissLoading();
                // Uses the Context stored by the constructor to show a network-error toast.
                Toasty.normal(context,"网络异常，请稍后重试！").show();
            }
        });
    }
}

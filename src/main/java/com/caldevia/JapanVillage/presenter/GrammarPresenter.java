/*
 * Drives a DataThreeContract view for grammar courses: a GET for the course list, and JSON POSTs
 * for a grammar-course action and for day-based course appointments. Each request carries the
 * view's token and id as Access-Token and Access-Value headers and parses its reply through
 * JsonCallback. The list reply goes to showDataInfo, the course-post reply to showThreeDataInfo
 * and the appointment reply to showTwoDataInfo. The constructor takes the view before the Context,
 * the reverse of GrammarClassPresenter, and registers itself with the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GrammarCouseListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

public class GrammarPresenter implements DataThreeContract.Presenter {

    private DataThreeContract.View view;
    private Context context;
    public GrammarPresenter(DataThreeContract.View view,Context context){
        this.view=view;
        this.context=context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String str) {
        view.showLoading();
        // The id travels as a query parameter of a GET rather than in a JSON body, so no
        // Content-Type header is set.
        GetRequest<GrammarCouseListBean> request = OkGo.<GrammarCouseListBean>get(UrlUtil.GrammarCouseList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("id",str);
        request.execute(new JsonCallback<GrammarCouseListBean>() {
            @Override
            public void onSuccess(Response<GrammarCouseListBean> response) {
                GrammarCouseListBean body = response.body();
                // The body goes to the view without a null check, and dismissLoading runs after
                // the view has handled it.
                view.showDataInfo(body);
                view.dismissLoading();
            }
            @Override
            public void onError(Response<GrammarCouseListBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    @Override
    public void start(String str) {
        loadData(str);
    }

    public void getGrammarCoursePost(String str){
        view.showLoading();
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GrammarCoursePost_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(str);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                // dismissLoading is called only inside this check, before the body, which may be
                // null, is passed on.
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
    /**
     * Posts to the same endpoint as GrammarClassPresenter.GetCourseOnAppointment but routes the
     * reply to showTwoDataInfo instead of showFourDataInfo.
     */
    public void GetCourseOnAppointment(String string){
        view.showLoading();
        PostRequest<GetCourseOnAppointmentBean> request = OkGo.<GetCourseOnAppointmentBean>post(UrlUtil.GetCourseOnAppointmentByDay_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(string);
        request.execute(new JsonCallback<GetCourseOnAppointmentBean>() {
            @Override
            public void onSuccess(Response<GetCourseOnAppointmentBean> response) {
                // Closed first, so the indicator goes away even if the reply object is null.
                view.dismissLoading();
                if (response!=null) {
                    GetCourseOnAppointmentBean getCourseOnAppointmentBean = response.body();
                    view.showTwoDataInfo(getCourseOnAppointmentBean);
                }
            }

            @Override
            public void onError(Response<GetCourseOnAppointmentBean> response) {
                super.onError(response);
                view.dismissLoading();
                // On failure the stored Context shows a network-error toast after the indicator is
                // closed.
                Toasty.normal(context,"网络异常，请稍后重试！").show();
            }
        });
    }

}

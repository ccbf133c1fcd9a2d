/*
 * Loads a small-class list with a GET and books a small class with a JSON POST, sending the view's
 * token and id as headers on both. The list bean goes to showDataInfo and the booking reply, kept
 * as a string, goes to showTwoDataInfo. A failed booking also shows a network-error toast through
 * the stored context.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.SmallClassFrontListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

/**
 * Describe:外教
 */

public class ForeignTeachersPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public ForeignTeachersPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String json) {
        view.showLoading();
        // The argument is not sent as a body: it becomes the "id" query parameter, so
        // loadData("5") requests the list with id=5.
        GetRequest<SmallClassFrontListBean> params = OkGo.<SmallClassFrontListBean>get(UrlUtil.SmallClassFrontList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("id",json);
        params.execute(new JsonCallback<SmallClassFrontListBean>() {
            @Override
            public void onSuccess(Response<SmallClassFrontListBean> response) {
                // Loading is dismissed before the bean is handed to showDataInfo, and the body is
                // not checked for null.
                view.dismissLoading();
                SmallClassFrontListBean bean = response.body();
                view.showDataInfo(bean);
            }

            @Override
            public void onError(Response<SmallClassFrontListBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    /*
    * 点击小班直播课（系统小班直播排课接口）
    * */
    public void getOrderSmallCourse(String json){
        view.showLoading();
        // Shows loading, then posts the JSON; the reply is typed as String through
        // JsonCallback<String>.
        PostRequest<String> params = OkGo.<String>post(UrlUtil.OrderSmallCourse)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response skips both showTwoDataInfo and dismissLoading.
                if(response !=null){
                    String stringData = response.body();
                    view.showTwoDataInfo(stringData);
                    view.dismissLoading();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.dismissLoading();
                // After closing the loading state, shows a network-error toast using the context
                // stored at construction.
                Toasty.normal(context,"网络异常，请稍后重试...").show();
            }
        });
    }

    @Override
    public void start(String json) {
        // Because start delegates to loadData, its argument also ends up as the id query
        // parameter.
        loadData(json);
    }
}

/*
 * Submits user feedback and uploads feedback images for a DataTwoContract view. loadData posts the
 * caller's JSON to UrlUtil.SaveUserComplainAdvise_URl and returns SaveUserComplainAdviseBean
 * through showTwoDataInfo. postImg sends a file as a form field and returns the parsed
 * PostFeedBackFileAPPBean through showDataInfo. The two requests are independent, both attach the
 * token and id headers, and both report failures with a Toasty toast built from
 * response.message().
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.PostFeedBackFileAPPBean;
import com.caldevia.JapanVillage.bean.SaveUserComplainAdviseBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.StatusView;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class FeedBackPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;
    private StatusView statusView;
    public FeedBackPresenter(DataTwoContract.View view, Context context,StatusView statusView) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        this.statusView = statusView;
    }

    @Override
    public void start(String data) {
        loadData(data);
    }

    /**
     * 数据
     */
    @Override
    public void loadData(String data){
        // Pairs with dismissLoading in both callbacks below.
        view.showLoading();
        PostRequest requestBody = OkGo.post(UrlUtil.SaveUserComplainAdvise_URl)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(data);
        requestBody.execute(new JsonCallback<SaveUserComplainAdviseBean>() {

            @Override
            public void onSuccess(Response<SaveUserComplainAdviseBean> response) {
                // The indicator is cleared before the result reaches the view.
                view.dismissLoading();
                SaveUserComplainAdviseBean body = response.body();
                view.showTwoDataInfo(body);
            }
            @Override
            public void onError(Response<SaveUserComplainAdviseBean> response) {
                super.onError(response);
                // The view gets no error callback here, only this toast and the dismissed
                // indicator.
                Toasty.normal(context,response.message()).show();
                view.dismissLoading();
            }
        });

    }


    /**
     * 上传图片
     */
    public void postImg(File file){
        // The file goes in the form field named imageUrl, alongside the token and id headers.
        PostRequest postRequest =OkGo.post(UrlUtil.postFeedBackFileAPP_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("imageUrl",file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw reply at error level before parsing.
                Log.e("postFeedBackFileAPP_URL",response.body());
                // StringCallback delivers plain text, so the reply is turned into
                // PostFeedBackFileAPPBean with Gson here.
                PostFeedBackFileAPPBean bean = new Gson().fromJson(response.body(), PostFeedBackFileAPPBean.class);
                view.showDataInfo(bean);

            }
            @Override
            public void onError(Response<String> response) {
                // Upload failures are shown as a toast, and this request shows no loading state.
                super.onError(response);
                Toasty.normal(context,response.message()).show();
            }
        });
    }
}

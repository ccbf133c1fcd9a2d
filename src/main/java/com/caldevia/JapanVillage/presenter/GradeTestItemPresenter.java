/*
 * Loads a test paper for one screen. Each loadData sends the same JSON body in two POSTs fired one
 * after the other without waiting: a server-time request whose raw reply goes to showTwoDataInfo,
 * and a paper request whose bean goes to showDataInfo. Because both run asynchronously, the view
 * can receive the time and the paper in either order. The isAnalysis flag, fixed at construction,
 * picks which paper endpoint is used. submitQuestionCorrection posts on its own and passes the raw
 * reply to showThreeDataInfo.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:内测问题
 */

public class GradeTestItemPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;
    /**
     * Set once by the constructor and read each time loadData builds the paper request.
     */
    private boolean isAnalysis = false;

    public GradeTestItemPresenter(DataThreeContract.View view, Context context, boolean isAnalysis) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        this.isAnalysis = isAnalysis;
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // One showLoading covers both requests, but only the paper request dismisses it.
        view.showLoading();
        // The server-time POST carries only the JSON body, without the token, id or content-type
        // headers.
        PostRequest<String> params1 = OkGo.<String>post(UrlUtil.GetServerTime_Url)
                .upJson(json);
        params1.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response !=null){
                    String stringData = response.body();
                    // A null or empty server-time reply leaves the view untouched.
                    if(!TextUtils.isEmpty(stringData)){
                        view.showTwoDataInfo(stringData);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
        // With isAnalysis true the paper comes from GetPaperTestInfo_Url; with false it comes from
        // GetPaperInfo_Url.
        String url = isAnalysis ?  UrlUtil.GetPaperTestInfo_Url:UrlUtil.GetPaperInfo_Url;
        PostRequest<GetPaperInfoBean> params= OkGo.<GetPaperInfoBean>post(url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<GetPaperInfoBean>() {
            @Override
            public void onSuccess(Response<GetPaperInfoBean> response) {
                if(response != null){
                    GetPaperInfoBean bean = response.body();
                    // A null body leaves the loading indicator up, because dismissLoading sits
                    // inside this check.
                    if(bean !=null){
                        view.showDataInfo(bean);
                        view.dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Response<GetPaperInfoBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }
    /*
    * 提交题目纠错
    * */
    public void submitQuestionCorrection(String json){
        // Submitting a correction neither shows nor dismisses loading.
        PostRequest<String> params =OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response != null){
                    String stringData = response.body();
                    // Only a non-empty reply reaches showThreeDataInfo.
                    if(!TextUtils.isEmpty(stringData)){
                        view.showThreeDataInfo(stringData);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed submission produces no view call.
                super.onError(response);
            }
        });
    }
}

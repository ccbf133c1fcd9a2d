/*
 * Fetches ranking lists for a DataContract view over OkGo and hands each parsed RecitationListBean
 * to the view's showDataInfo. Both requests attach the same two headers, read fresh from the view
 * on every call. Each request shows the view's loading indicator before sending and dismisses it
 * in both callbacks, so a failed request does not leave it up. loadData posts the caller's string
 * as a JSON body, while StudyDaysCountRank sends none; both replies land in the same showDataInfo.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.RecitationListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class RecitationPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    /**
     * The presenter registers itself with the view only after both fields are assigned, so a view
     * that calls start from inside setPresenter already finds view set.
     */
    public RecitationPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String param) {
        // start adds nothing beyond loadData, and param is passed through unchanged as the JSON
        // body.
        loadData(param);
    }

    @Override
    public void loadData(String param) {
        view.showLoading();
        // execute is asynchronous, so loadData returns before either callback runs.
        OkGo.<RecitationListBean>post(UrlUtils.StudyWordCountRank)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(param)
                .execute(new JsonCallback<RecitationListBean>() {
                    @Override
                    public void onSuccess(Response<RecitationListBean> response) {
                        view.dismissLoading();
                        // A null response skips showDataInfo, but the indicator has already been
                        // dismissed above.
                        if(response!=null){
                            RecitationListBean bean = response.body();
                            // body() is passed on without a null check, so showDataInfo can
                            // receive a null bean.
                            view.showDataInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Response<RecitationListBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void StudyDaysCountRank(){
         view.showLoading();
         // This request carries the same headers as loadData but has no upJson, so the POST goes
         // out without a JSON body.
         OkGo.<RecitationListBean>post(UrlUtils.StudyDaysCountRank)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<RecitationListBean>() {
                     @Override
                     public void onSuccess(Response<RecitationListBean> response) {
                         view.dismissLoading();
                         if(response!=null){
                             RecitationListBean bean = response.body();
                             view.showDataInfo(bean);
                         }
                     }

                     @Override
                     public void onError(Response<RecitationListBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }
}

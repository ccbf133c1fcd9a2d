/*
 * Sends two phone-related requests with the view's token and id. loadData posts to SendPhone_Url
 * and SendProcessing posts to SendProcessing_Url. Their non-empty raw responses go to showDataInfo
 * and showTwoDataInfo respectively, leaving the view to decide what each text means.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.StatusView;

public class WriteCodePresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;

    private Context context;

    private StatusView statusView;

    public WriteCodePresenter(DataTwoContract.View view, Context context){
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    /**
     * args is posted as the JSON body. Empty response text is dropped, and this method manages no
     * loading indicator.
     */
    @Override
    public void loadData(String args) {
        OkGo.<String>post(UrlUtil.SendPhone_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(args)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null){
                            String body = response.body();
                            // TextUtils.isEmpty covers both null and the empty string, so neither
                            // reaches the view.
                            if (!TextUtils.isEmpty(body)){
                                view.showDataInfo(body);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Uses the same request shape as loadData, but against SendProcessing_Url, and reports through
     * showTwoDataInfo. A failure produces no view callback.
     */
    public void SendProcessing(String args) {

        OkGo.<String>post(UrlUtil.SendProcessing_Url)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId())
            .upJson(args)
            .execute(new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null){
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)){
                            view.showTwoDataInfo(body);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
    }

}

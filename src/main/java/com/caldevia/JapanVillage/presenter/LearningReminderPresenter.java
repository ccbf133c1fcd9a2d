/*
 * Fetches reminder-message data from three server endpoints and hands each result to its own
 * DataThreeContract.View callback. Every request is a POST that sends the view's user token and id
 * as "Access-Token" and "Access-Value" headers, and posts the caller's string as the JSON body.
 * The constructor registers the presenter with the view. Results arrive asynchronously through
 * OkGo callbacks. Only getAfterClassProgenitor drives the loading indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.GetFrontMsgPageListAsyncBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class LearningReminderPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public LearningReminderPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registration runs after both fields are assigned, so a view that calls back into the
        // presenter from setPresenter finds it ready.
        view.setPresenter(this);
    }

    @Override
    public void start(String uid) {
        // start only delegates, so start and loadData send identical requests.
        loadData(uid);
    }

    @Override
    public void loadData(String progenitorId) {
        // The headers are read from the view at call time, so each request carries whatever token
        // and id the view holds at that moment. The string argument is posted unchanged as the
        // JSON body.
        OkGo.<GetFrontMsgPageListAsyncBean>post(UrlUtil.GetFrontMsgPageListAsync)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(progenitorId)
                .execute(new JsonCallback<GetFrontMsgPageListAsyncBean>() {
                    @Override
                    public void onSuccess(Response<GetFrontMsgPageListAsyncBean> response) {
                        GetFrontMsgPageListAsyncBean getFrontMsgPageListAsyncBean = response.body();
                        // The parsed body goes to the view with no null or status check here.
                        view.showDataInfo(getFrontMsgPageListAsyncBean);
                    }

                    @Override
                    public void onError(Response<GetFrontMsgPageListAsyncBean> response) {
                        // Only JsonCallback's default error handling runs, and the view gets no
                        // callback.
                        super.onError(response);
                    }
                });
    }

        public void getAfterClassProgenitor(String json){
            // The indicator is shown before the request. Both onSuccess and onError dismiss it, so
            // it is cleared on either outcome.
            view.showLoading();
            OkGo.<GetAfterClassProgenitorBean>post(UrlUtil.GetAfterClassProgenitor)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .upJson(json)
                    .execute(new JsonCallback<GetAfterClassProgenitorBean>() {
                        @Override
                        public void onSuccess(Response<GetAfterClassProgenitorBean> response) {
                            GetAfterClassProgenitorBean getAfterClassProgenitorBean = response.body();
                            view.showTwoDataInfo(getAfterClassProgenitorBean);
                            // Dismissal follows showTwoDataInfo, so the view renders the data
                            // while the indicator is still up.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<GetAfterClassProgenitorBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }

        public void getReadMsgAsync(String json){
            // StringCallback delivers the raw response text, so showThreeDataInfo gets an unparsed
            // string rather than a bean.
            OkGo.<String>post(UrlUtil.ReadMsgAsync)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String getReadMsgAsync = response.body();
                            view.showThreeDataInfo(getReadMsgAsync);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure only the default handler runs, and the view is not told.
                            super.onError(response);
                        }
                    });
        }
    }

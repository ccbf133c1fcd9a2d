/*
 * Fetches the advert list once per loadData and hands its raw string body to a DataContract view.
 * The request is the same in both cases, except that auth headers are added only when the view
 * returns a non-empty token. A non-empty body goes to showDataInfo, and a failed request calls
 * errorView. A null response or empty body triggers neither call, so the view hears nothing in
 * that case. The constructor links the view to this presenter through setPresenter.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class SplashPresenter implements DataContract.Presenter {

    private Context context;
    private DataContract.View view;

    public SplashPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // TextUtils.isEmpty is true for both null and "", so either case sends the post with no
        // Access-Token or Access-Value header.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            OkGo.<String>post(UrlUtil.GetAdvertList_Url)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both guards must pass: a null response or an empty body is dropped
                            // without calling showDataInfo or errorView.
                            if (response != null) {
                                String body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    view.showDataInfo(body);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // errorView is reached only through onError, after the base callback
                            // has run.
                            view.errorView();
                        }
                    });
        } else {
            // Same endpoint and callback logic as the branch above, with only the headers
            // differing, so a change to result handling has to be made in both branches.
            OkGo.<String>post(UrlUtil.GetAdvertList_Url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    view.showDataInfo(body);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            view.errorView();
                        }
                    });
        }

    }

}

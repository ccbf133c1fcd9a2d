/*
 * Drives a public lesson detail screen through four POST requests: the lesson detail (loadData,
 * reached through start), an invite poster image, a lesson purchase and a lesson payment. Each one
 * passes the raw reply string to the DataFourContract view. Only loadData chooses between an
 * anonymous and an authenticated request by checking the user token; the other three always send
 * Access-Token and Access-Value from the view. Each reply goes to its own view method, from
 * showDataInfo to showFourDataInfo, so the view tells replies apart by which method is called, not
 * by their content. Only PayPubLesson calls showLoading itself.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class PublicClassDetailPresenter implements DataFourContract.Presenter {
    private Context context;
    private DataFourContract.View view;

    public PublicClassDetailPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    @Override
    public void loadData(String s) {
        String url = UrlUtil.GetPublicLessonDetailAPP_URL;
        // An empty or null token sends the detail request with only a Content-Type header.
        // Otherwise the same body goes out with the auth headers added.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            OkGo.<String>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                // The body is passed on even when empty. Loading is dismissed only
                                // on error, not on success, so any loading state shown by the
                                // caller is left to the view.
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        } else {
            OkGo.<String>post(url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }
    }

    /**
     * Posts s without an explicit Content-Type header. The reply goes to showTwoDataInfo only when
     * it is neither null nor empty, and an error runs only StringCallback's default handling, with
     * no view update.
     */
    public void GetAppPublessInvitePosterImg(String s) {
        OkGo.<String>post(UrlUtil.GetAppPublessInvitePosterImg_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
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

    /**
     * Works like the poster request, but a non-empty reply goes to showThreeDataInfo. An empty
     * reply or an error produces no view call.
     */
    public void BuyPubLesson_URL(String s) {
        OkGo.<String>post(UrlUtil.BuyPubLesson)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                view.showThreeDataInfo(body);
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
     * Shows loading, posts s as JSON, and hands the reply string to showFourDataInfo before
     * closing the loading state. The view therefore receives the data while the spinner is still
     * showing.
     */
    public void PayPubLesson(String s) {
        view.showLoading();
        PostRequest<String> post = OkGo.<String>post(UrlUtil.PayPubLesson)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        post.upJson(s)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        view.showFourDataInfo(body);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

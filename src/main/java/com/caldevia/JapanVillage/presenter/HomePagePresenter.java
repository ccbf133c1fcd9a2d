/*
 * Loads the home page for a DataContract.View from the app-index endpoint and sends the token
 * headers only when the view has a token, so a signed-out user still gets a page. The reply is
 * taken as raw text and mapped with Gson onto AppIndexBean; a parse failure or a failed request
 * shows the error view. In every completion path the loading indicator is dismissed last.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.AppIndexBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

public class HomePagePresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;
    /**
     * Read once from shared preferences at construction; the requests below take their header
     * values from the view.
     */
    private String token, id;

    public HomePagePresenter(Context context, DataContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        // Both values are read with an empty-string default.
        token = SharedPreferencesUtil.getString(context, "Token", "");
        id = SharedPreferencesUtil.getString(context, "id", "");
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        //获取首页的接口
        if (TextUtils.isEmpty(view.loadUserToken())) {
            OkGo.<String>post("https://www.caldevia.com/rbg/api/MobileApp/AppIndex")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                // An empty body is skipped without showing the error view; only
                                // text that cannot be parsed triggers errorView.
                                if (!TextUtils.isEmpty(body)) {
                                    Gson gson2 = new Gson();
                                    try {
                                        // Gson reports malformed JSON with JsonSyntaxException, a
                                        // subclass of JsonParseException, so the catch below
                                        // covers it.
                                        AppIndexBean appIndexBean = gson2.fromJson(body, AppIndexBean.class);
                                        if (appIndexBean != null) {
                                            view.showDataInfo(appIndexBean);
                                        }
                                    } catch (JsonParseException e) {
                                        view.errorView();
                                    }
                                }
                            }
                            // Runs after every outcome of onSuccess, including a null response, an
                            // empty body and a parse failure.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On a network or server failure the error view is shown before the
                            // indicator is dismissed.
                            view.errorView();
                            view.dismissLoading();
                        }
                    });
        } else {
            // Same handling as the branch above; the only difference is the two token headers,
            // read from the view at this point.
            OkGo.<String>post("https://www.caldevia.com/rbg/api/MobileApp/AppIndex")
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                String body = response.body();
                                if (!TextUtils.isEmpty(body)) {
                                    Gson gson2 = new Gson();
                                    try {
                                        AppIndexBean appIndexBean = gson2.fromJson(body, AppIndexBean.class);
                                        if (appIndexBean != null) {
                                            view.showDataInfo(appIndexBean);
                                        }
                                    } catch (JsonParseException e) {
                                        view.errorView();
                                    }
                                }
                            }
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            view.errorView();
                            view.dismissLoading();
                        }
                    });
        }
    }
}

/*
 * Posts the caller's JSON to UrlUtil.YouXiuTeacher_URL and hands the parsed AllYouXiuTeacherBean
 * to the DataContract view. The constructor registers this presenter with the view, and start just
 * forwards to loadData. loadData checks view.loadUserToken() and sends either a request with no
 * auth headers or one carrying the token and id headers. Both paths parse the body with Gson and
 * end by dismissing the loading indicator. loadData never calls showLoading itself.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.AllYouXiuTeacherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class ExcellentTeacherPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public ExcellentTeacherPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String data) {
        loadData(data);
    }

    /**
     * 数据
     */
    @Override
    public void loadData(String data) {
        String YouXiuTeacher_URL = UrlUtil.YouXiuTeacher_URL;
        // The token is read on every call, so a login or logout between calls switches the branch.
        // A null or empty token sends no auth headers.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            // upJson sends data unchanged as the JSON request body, so the caller must pass an
            // already serialized string.
            PostRequest postTokenRequest = OkGo.<String>post(YouXiuTeacher_URL).upJson(data);
            postTokenRequest.execute(new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    final String json = response.body();
                    // An empty body skips parsing and the view gets no showDataInfo call, but the
                    // indicator is still dismissed below.
                    if (!TextUtils.isEmpty(json)) {
                        final AllYouXiuTeacherBean bean = new Gson().fromJson(json, AllYouXiuTeacherBean.class);
                        // Gson yields null for a literal JSON null, so the bean is checked before
                        // it reaches the view.
                        if (bean != null) {
                            view.showDataInfo(bean);
                        }
                    }
                    // This sits outside both ifs, so the indicator is cleared whether or not data
                    // was shown.
                    view.dismissLoading();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The view is switched to its error state before the indicator is removed.
                    view.errorView();
                    view.dismissLoading();
                }
            });
        } else {
            // Logged-in path: the token goes in Access-Token and view.loadId() in Access-Value,
            // both read when the request is built.
            PostRequest postTokenRequest =
                    OkGo.<String>post(YouXiuTeacher_URL)
                            .headers("Access-Token", view.loadUserToken())
                            .headers("Access-Value", view.loadId())
                            .upJson(data);
            // OkGo's StringCallback delivers raw text, which is parsed by hand exactly as in the
            // branch above.
            postTokenRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final String json = response.body();
                    if (!TextUtils.isEmpty(json)) {
                        final AllYouXiuTeacherBean bean = new Gson().fromJson(json, AllYouXiuTeacherBean.class);
                        if (bean != null) {
                            view.showDataInfo(bean);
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

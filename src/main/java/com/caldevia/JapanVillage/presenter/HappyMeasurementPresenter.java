/*
 * Backs a practice screen on a DataThreeContract view with three POST calls: fetching
 * special-practice data, fetching a participation count, and resetting special practice. The
 * practice fetch sends auth headers only when the view has a non-empty token, so it also works for
 * a guest. Replies from the two fetches reach the view only when their status is 1, and the reset
 * reply is passed on as raw text. No method here shows or dismisses a loading indicator, and
 * errors run only JsonCallback's base handling.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.JapaneseLevelQuestionBean;
import com.caldevia.JapanVillage.bean.JapaneseSpecialBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 开心测试
 */
public class HappyMeasurementPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public HappyMeasurementPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String str) {
        loadData(str);
    }

    @Override
    public void loadData(String str) {
        // Read once so that both the guest branch and the logged-in branch post to the same
        // endpoint.
        String SpecialPractice_Url = UrlUtil.SpecialPractice_Url;
        //判断是否已登录
        String userToken = view.loadUserToken();
        // TextUtils.isEmpty is true for both null and an empty token, so either case takes the
        // header-less guest branch.
        if (TextUtils.isEmpty(userToken)) {
            // Posts the JSON string with no Access-Token, Access-Value or Content-Type header.
            PostRequest<JapaneseSpecialBean> request = OkGo.<JapaneseSpecialBean>post(SpecialPractice_Url).upJson(str);
            request.execute(new JsonCallback<JapaneseSpecialBean>() {
                @Override
                public void onSuccess(Response<JapaneseSpecialBean> response) {
                    if (response != null) {
                        JapaneseSpecialBean body = response.body();
                        // Only status 1 is forwarded to showDataInfo; any other status leaves the
                        // view unchanged.
                        if (body.getStatus() == 1) {
                            view.showDataInfo(body);
                        }
                    }
                }

                @Override
                public void onError(Response<JapaneseSpecialBean> response) {
                    super.onError(response);
                }
            });
        }else {//已登录
            // Reads the token from the view again rather than reusing userToken, then adds the
            // same auth headers as the other presenters.
            PostRequest<JapaneseSpecialBean> request = OkGo.<JapaneseSpecialBean>post(SpecialPractice_Url)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .upJson(str);
            request.execute(new JsonCallback<JapaneseSpecialBean>() {
                @Override
                public void onSuccess(Response<JapaneseSpecialBean> response) {
                    if (response != null) {
                        JapaneseSpecialBean body = response.body();
                        if (body.getStatus() == 1) {
                            view.showDataInfo(body);
                        }
                    }
                }

                @Override
                public void onError(Response<JapaneseSpecialBean> response) {
                    super.onError(response);
                }
            });
        }
    }

    public void levelQuestion() {
        // Sends neither headers nor a body, so the count can be fetched without logging in.
        PostRequest<JapaneseLevelQuestionBean> request = OkGo.<JapaneseLevelQuestionBean>post(UrlUtil.GetParticipateCount_Url);
        request.execute(new JsonCallback<JapaneseLevelQuestionBean>() {
            @Override
            public void onSuccess(Response<JapaneseLevelQuestionBean> response) {
                if (response != null) {
                    JapaneseLevelQuestionBean body = response.body();
                    // A status other than 1 means showTwoDataInfo is never called for this
                    // request.
                    if (body.getStatus() == 1) {
                        view.showTwoDataInfo(body);
                    }
                }
            }

            @Override
            public void onError(Response<JapaneseLevelQuestionBean> response) {
                super.onError(response);
            }
        });
    }

    public void ResetSpecialPractice(String str) {
        // Typed as String, so the callback gets the reply text as it is, without parsing into a
        // bean.
        PostRequest<String> request = OkGo.<String>post(UrlUtil.ResetSpecialPractice_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(str);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response!=null){
                    String body = response.body();
                    // A null or empty reply text is not passed to showThreeDataInfo.
                    if (!TextUtils.isEmpty(body)){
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
}

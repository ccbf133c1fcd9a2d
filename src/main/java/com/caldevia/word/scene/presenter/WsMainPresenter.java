/*
 * Drives the main screen: each method sends one GET through OkGo, with the view's token and id as
 * headers, and hands the parsed reply to a matching show callback on the view. The constructor
 * wires the pair by registering itself with the view. Only loadData and getSignInShare show a
 * loading indicator. The other requests run silently and make no view call when they fail or when
 * their body is filtered out. The requests do not depend on each other and can be issued in any
 * order, and replies arrive later through JsonCallback.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.caldevia.word.scene.base.DataSevenContract;
import com.caldevia.word.scene.bean.ChooseThemeBean;
import com.caldevia.word.scene.bean.SignInBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.bean.UserSceneBean;
import com.caldevia.word.scene.bean.WordMainFastBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

/**
 * 主界面功能的实现类
 */

public class WsMainPresenter implements DataSevenContract.Presenter {

    /**
     * The screen this presenter reports to: every request reads its headers from it, and every
     * reply is delivered back to it.
     */
    private DataSevenContract.View view;
    private Context context;

    public WsMainPresenter(DataSevenContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers this presenter with the view as the last step of construction, so the view
        // holds it before any request can be made.
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        view.showLoading();
        // The theme id is appended as a raw query value, so parameterMap "3" requests UserScene +
        // "?themeId=3". Token and id are read from the view at call time, so each request carries
        // the values current at that moment.
        GetRequest<UserSceneBean> request = OkGo.<UserSceneBean>get(UrlUtils.UserScene + "?themeId="+parameterMap)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<UserSceneBean>() {
            @Override
            public void onSuccess(Response<UserSceneBean> response) {
                // The indicator is hidden before the null check, so it goes away even when the
                // response object is null.
                view.dismissLoading();
                if (response != null) {
                    UserSceneBean body = response.body();
                    // The body is passed on without a null check, unlike in getSignIn and
                    // getLearningShortcut, so showDataInfo must accept null.
                    view.showDataInfo(body);
                }
            }

            @Override
            public void onError(Response<UserSceneBean> response) {
                // JsonCallback's own onError runs first. The only view call here is hiding the
                // indicator, so a failed load never leaves it showing.
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    /**
     * Fetches the theme list with no loading indicator. Any reply, even one with a null body, goes
     * to showThreeDataInfo.
     */
    public void getThemeList() {
        GetRequest<ChooseThemeBean> request = OkGo.<ChooseThemeBean>get(UrlUtils.ThemeList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<ChooseThemeBean>() {
            @Override
            public void onSuccess(Response<ChooseThemeBean> response) {
                if (response != null) {
                    ChooseThemeBean body = response.body();
                    view.showThreeDataInfo(body);
                }
            }

            @Override
            public void onError(Response<ChooseThemeBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Reads the reply as plain text rather than as a bean.
     */
    public void getSummary() {
        GetRequest<String> request = OkGo.<String>get(UrlUtils.Summary)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    // TextUtils.isEmpty rejects both null and "", so showTwoDataInfo only receives
                    // a non-empty string, and an empty reply is dropped without notice.
                    if(!TextUtils.isEmpty(body)){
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
     * Works like getSummary against its own endpoint: a non-empty text reply goes to
     * showFourDataInfo, and anything else is dropped.
     */
    public void getIsAttendExperience() {
        GetRequest<String> request = OkGo.<String>get(UrlUtils.IsAttendExperience)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    if(!TextUtils.isEmpty(body)){
                        view.showFourDataInfo(body);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void getSignIn() {
        GetRequest<SignInBean> request = OkGo.<SignInBean>get(UrlUtils.SignIn)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<SignInBean>() {
            @Override
            public void onSuccess(Response<SignInBean> response) {
                if (response != null) {
                    SignInBean body = response.body();
                    // A null body is filtered out, so showFiveDataInfo only ever receives a
                    // SignInBean instance.
                    if(body!=null){
                        view.showFiveDataInfo(body);
                    }
                }
            }

            @Override
            public void onError(Response<SignInBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same shape as getSignIn: no indicator, a non-null WordMainFastBean goes to showSixDataInfo,
     * and failures make no view call.
     */
    public void getLearningShortcut() {
        GetRequest<WordMainFastBean> request = OkGo.<WordMainFastBean>get(UrlUtils.LearningShortcut)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<WordMainFastBean>() {
            @Override
            public void onSuccess(Response<WordMainFastBean> response) {
                if (response != null) {
                    WordMainFastBean body = response.body();
                    if(body!=null){
                        view.showSixDataInfo(body);
                    }
                }
            }

            @Override
            public void onError(Response<WordMainFastBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows the indicator before the request. The error callback, or a reply without a body, hides
     * it again; a body is left to the view, which hides it once the share image is composed.
     */
    public void getSignInShare() {
        view.showLoading();
        GetRequest<SignShareBean> request = OkGo.<SignShareBean>get(UrlUtils.SignInShare)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<SignShareBean>() {
            @Override
            public void onSuccess(Response<SignShareBean> response) {
                if (response != null) {
                    SignShareBean body = response.body();
                    if(body!=null){
                        view.showSevenDataInfo(body);
                        // Returning here keeps the indicator up for the view. Falling through to
                        // dismissLoading covers a null response as well as a null body.
                        return;
                    }
                }
                view.dismissLoading();
            }

            @Override
            public void onError(Response<SignShareBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
}

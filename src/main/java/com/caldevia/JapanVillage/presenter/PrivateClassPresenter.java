/*
 * Runs three authenticated JSON POST requests for a DataSixContract view: the class-day list
 * through loadData (also reached by start), the courses of one day, and a small-course order. Each
 * request sends the view's user token and id as Access-Token and Access-Value headers and posts
 * the caller's string as the JSON body. Each reply goes to a different view method: showDataInfo,
 * showTwoDataInfo or showThreeDataInfo. The view is the only shared state; the constructor
 * registers this presenter with it, and every callback calls back into it, so it must stay usable
 * until replies arrive.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.GetCourseListByDayBean;
import com.caldevia.JapanVillage.bean.PrivateClassTimeBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

public class PrivateClassPresenter implements DataSixContract.Presenter {
    private Context context;
    private DataSixContract.View view;

    /**
     * Registers itself with the view at once, so the view can call start or the other request
     * methods as soon as construction returns.
     */
    public PrivateClassPresenter(DataSixContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String s) {
        // Unlike the other two requests, this one does not call showLoading. It still calls
        // dismissLoading on success and on error, so a spinner shown by the caller is closed here.
        PostRequest<PrivateClassTimeBean> post = OkGo.<PrivateClassTimeBean>post(UrlUtil.GetAppClassDaysList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        post.upJson(s)
                .execute(new JsonCallback<PrivateClassTimeBean>() {
                    @Override
                    public void onSuccess(Response<PrivateClassTimeBean> response) {
                        // A null response skips both dismissLoading and showDataInfo. A non-null
                        // response with a null body is still passed to showDataInfo.
                        if (response != null) {
                            view.dismissLoading();
                            PrivateClassTimeBean body = response.body();
                            view.showDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<PrivateClassTimeBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });

    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    /**
     * Shows loading first, then posts postKey as JSON. Every error, and every success that has a
     * non-null response, ends with dismissLoading.
     */
    public void GetCourseListByDay(final String postKey) {
        view.showLoading();
        PostRequest<GetCourseListByDayBean> post = OkGo.<GetCourseListByDayBean>post(UrlUtil.GetCourseListByDay)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        post.upJson(postKey)
                .execute(new JsonCallback<GetCourseListByDayBean>() {
                    @Override
                    public void onSuccess(Response<GetCourseListByDayBean> response) {
                        if (response != null) {
                            GetCourseListByDayBean body = response.body();
                            // A missing body only closes the loading state; the view never sees
                            // it.
                            if (body == null) {
                                view.dismissLoading();
                                return;
                            }
                            int status = body.getStatus();
                            // The body reaches the view whatever its status; the status only
                            // decides whether a toast follows.
                            view.showTwoDataInfo(body);
                            view.dismissLoading();

                            Object msg = body.getMsg();
                            // Status 0 is treated as a failure, and its msg is shown as a toast
                            // when present. Because msg is an Object, it is turned into text by
                            // string concatenation, so a msg of 12 shows as "12".
                            if (status == 0){
                                if (msg != null) {
                                    Toasty.normal(context, msg+"").show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GetCourseListByDayBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Shows loading, posts the order JSON and passes the reply string to showThreeDataInfo as it
     * is.
     */
    public void getOrderSmallCourse(String smallCourse) {
        view.showLoading();
        PostRequest<String> post = OkGo.<String>post(UrlUtil.OrderSmallCourse)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        post.upJson(smallCourse)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            view.showThreeDataInfo(body);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                        // After closing the loading state, an error shows a fixed network-error
                        // toast through the stored context. The other two requests in this class
                        // stay silent on error.
                        Toasty.normal(context, "网络异常，请稍后重试...").show();
                    }
                });
    }
}

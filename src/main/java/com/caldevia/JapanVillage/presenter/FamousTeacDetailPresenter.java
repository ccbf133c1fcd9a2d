/*
 * Runs a teacher detail screen through DataFiveContract, where each of the five request methods is
 * paired with one view callback, from showDataInfo for loadData up to showFiveDataInfo for
 * PayPubLesson. Every method POSTs the caller's JSON string, and all of their success and error
 * callbacks call view.dismissLoading. loadData alone varies its headers by login state. The
 * booking and payment methods attach the token and id headers on every call. Response types come
 * from the generic parameter given to OkGo and JsonCallback, so no parsing happens in this class.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FamousTeacDetailBean;
import com.caldevia.JapanVillage.bean.FavoritesTeacherReservationBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class FamousTeacDetailPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;

    public FamousTeacDetailPresenter(DataFiveContract.View view, Context context) {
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
        // The indicator raised here is lowered in both callbacks below.
        view.showLoading();
        String GetFamousLessonDetail = UrlUtil.GetFamousLessonDetail;

        // A null or empty token selects the request without auth headers. The two branches differ
        // only in those headers.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            PostRequest postTokenRequest = OkGo.<FamousTeacDetailBean>post(GetFamousLessonDetail).upJson(data);
            postTokenRequest.execute(new JsonCallback<FamousTeacDetailBean>() {
                @Override
                public void onSuccess(Response<FamousTeacDetailBean> response) {
                    // The indicator is cleared before the view handles the bean.
                    view.dismissLoading();
                    if (response != null) {
                        FamousTeacDetailBean body = response.body();
                        // The typed bean goes straight to the view with no further check on the
                        // body itself.
                        view.showDataInfo(body);
                    }

                }

                @Override
                public void onError(Response<FamousTeacDetailBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });
        } else {
            // Logged-in path: the token and view.loadId() go in the Access-Token and Access-Value
            // headers.
            PostRequest postTokenRequest =
                    OkGo.<FamousTeacDetailBean>post(GetFamousLessonDetail)
                            .headers("Access-Token", view.loadUserToken())
                            .headers("Access-Value", view.loadId())
                            .upJson(data);
            postTokenRequest.execute(new JsonCallback<FamousTeacDetailBean>() {
                @Override
                public void onSuccess(Response<FamousTeacDetailBean> response) {
                    view.dismissLoading();
                    if (response != null) {
                        FamousTeacDetailBean body = response.body();
                        view.showDataInfo(body);
                    }

                }

                @Override
                public void onError(Response<FamousTeacDetailBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });

        }

    }

    /**
     * 预约获取
     */
    public void orderCourse(String data) {
        // Sends the booking request with the auth headers whatever the login state, since this
        // method does not check the token. It raises no indicator but dismisses one in both
        // callbacks.
        String OrderFamousCourse = UrlUtil.OrderFamousCourse;
        PostRequest postTokenRequest = OkGo.<String>post(OrderFamousCourse)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                view.dismissLoading();
                if (response != null) {
                    String body = response.body();
                    // The raw response string is handed to the view to interpret.
                    view.showTwoDataInfo(body);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    /**
     * 获取预约信息
     */
    public void GetFamousLessonYuYueDetail(String data) {
        // Fetches the booking details for the same OrderFamousCourse flow and delivers them as
        // FavoritesTeacherReservationBean via showThreeDataInfo.
        String yuYueDetailUrl = UrlUtil.GetFamousLessonYuYueDetail;
        PostRequest postTokenRequest = OkGo.<FavoritesTeacherReservationBean>post(yuYueDetailUrl)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<FavoritesTeacherReservationBean>() {
            @Override
            public void onSuccess(Response<FavoritesTeacherReservationBean> response) {
                view.dismissLoading();
                if (response != null) {
                    FavoritesTeacherReservationBean body = response.body();
                    view.showThreeDataInfo(body);
                }
            }

            @Override
            public void onError(Response<FavoritesTeacherReservationBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    /**
     * 获取支付参数
     */
    public void getPayment(String data) {
        // Pairs with dismissLoading in both callbacks below.
        view.showLoading();
        // Posts to classBuyPubLesson with an explicit JSON Content-Type alongside the auth
        // headers.
        PostRequest postTokenRequest = OkGo.<String>post(UrlUtil.classBuyPubLesson)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Here the view is updated before dismissLoading, the reverse of the order used in
                // the booking callbacks.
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

    //支付接口
    public void PayPubLesson(String data) {
        // Nothing in this class chains getPayment to this call. The caller decides when to issue
        // the pay request after the buy request returns.
        view.showLoading();
        // Posts to classPayFamousLesson, a different endpoint from getPayment, with the same
        // headers.
        PostRequest postTokenRequest = OkGo.<String>post(UrlUtil.classPayFamousLesson)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The raw reply string goes to showFiveDataInfo for the view to interpret.
                view.showFiveDataInfo(body);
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

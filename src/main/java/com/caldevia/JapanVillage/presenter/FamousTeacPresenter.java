/*
 * Loads a teacher course list for a DataFiveContract view and handles the booking and payment
 * requests that start from it. loadData posts the caller's JSON to UrlUtil.FamousLessonCourse and
 * sends FamousTeacBean to showDataInfo, adding the token and id headers only when
 * view.loadUserToken() is non-empty. The booking, booking-detail, payment-parameter and payment
 * methods post to the same UrlUtil endpoints as FamousTeacDetailPresenter and report through
 * showTwoDataInfo to showFiveDataInfo. Every callback here dismisses the loading indicator, but
 * only getPayment and PayPubLesson raise it.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FamousTeacBean;
import com.caldevia.JapanVillage.bean.FavoritesTeacherReservationBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class FamousTeacPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;

    public FamousTeacPresenter(DataFiveContract.View view, Context context) {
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
        // loadData does not call showLoading, so any indicator that the callbacks clear must
        // already be shown by the view.
        String FamousLessonCourse = UrlUtil.FamousLessonCourse;

        // A null or empty token sends the list request with no auth headers. The token is read
        // again for each call.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            PostRequest postTokenRequest = OkGo.<FamousTeacBean>post(FamousLessonCourse).upJson(data);
            postTokenRequest.execute(new JsonCallback<FamousTeacBean>() {
                @Override
                public void onSuccess(Response<FamousTeacBean> response) {
                    // The indicator is cleared first, then the bean is passed on unchecked apart
                    // from the response itself.
                    view.dismissLoading();
                    if (response != null) {
                        FamousTeacBean body = response.body();
                        view.showDataInfo(body);
                    }

                }

                @Override
                public void onError(Response<FamousTeacBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });
        } else {
            // Logged-in path: Access-Token carries the token and Access-Value the result of
            // view.loadId().
            PostRequest postTokenRequest =
                    OkGo.<FamousTeacBean>post(FamousLessonCourse)
                            .headers("Access-Token", view.loadUserToken())
                            .headers("Access-Value", view.loadId())
                            .upJson(data);
            // Uses the same callback type as the branch above, so both paths deliver a
            // FamousTeacBean.
            postTokenRequest.execute(new JsonCallback< FamousTeacBean>() {
                @Override
                public void onSuccess(Response<FamousTeacBean> response) {
                    view.dismissLoading();
                    if (response != null) {
                        FamousTeacBean body = response.body();
                        view.showDataInfo(body);
                    }

                }

                @Override
                public void onError(Response<FamousTeacBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });

        }

    }
    /**
     * 预约获取
     */
    public void  orderCourse(String data) {
        // Booking request that always carries the auth headers, even if the token is empty. The
        // raw reply goes to showTwoDataInfo.
        String OrderFamousCourse=UrlUtil.OrderFamousCourse;
        PostRequest postTokenRequest =OkGo.<String>post(OrderFamousCourse)
                .headers("Access-Token",  view.loadUserToken())
                .headers("Access-Value",  view.loadId())
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses an indicator this method never raised, so the caller owns showing it.
                view.dismissLoading();
                if (response!=null) {
                    String body = response.body();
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
        // Booking details come back typed as FavoritesTeacherReservationBean for
        // showThreeDataInfo.
        String yuYueDetailUrl=UrlUtil.GetFamousLessonYuYueDetail;
        PostRequest postTokenRequest =OkGo.<FavoritesTeacherReservationBean>post(yuYueDetailUrl)
                .headers("Access-Token",  view.loadUserToken())
                .headers("Access-Value",  view.loadId())
                .upJson(data);
        postTokenRequest.execute(new JsonCallback<FavoritesTeacherReservationBean>() {
            @Override
            public void onSuccess(Response<FavoritesTeacherReservationBean> response) {
                view.dismissLoading();
                if (response!=null) {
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
     *获取支付参数
     */
    public void getPayment(String data) {
        // Raised here and lowered in both callbacks.
        view.showLoading();
        // Requests payment parameters from classBuyPubLesson with an explicit JSON Content-Type.
        // The view reads the raw string through showFourDataInfo.
        PostRequest postTokenRequest =
                OkGo.<String>post(UrlUtil.classBuyPubLesson)
                        .headers("Access-Token", view.loadUserToken())
                        .headers("Access-Value", view.loadId())
                        .headers("Content-Type", "application/json")
                        .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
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
    //支付接口
    public void PayPubLesson(String data) {
        // Payment submission is a separate call from getPayment, and nothing here orders the two.
        view.showLoading();
        // Posts to classPayFamousLesson with the auth headers and JSON Content-Type, and returns
        // the raw reply via showFiveDataInfo.
        PostRequest postTokenRequest =
                OkGo.<String>post(UrlUtil.classPayFamousLesson)
                        .headers("Access-Token", view.loadUserToken())
                        .headers("Access-Value", view.loadId())
                        .headers("Content-Type", "application/json")
                        .upJson(data);
        postTokenRequest.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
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

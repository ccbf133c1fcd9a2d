/*
 * Drives a lesson screen. It lists lessons, orders a course, sends a reservation request, runs two
 * payment calls and fetches a WeChat guide text, and each result goes to its own numbered View
 * callback. The lesson list picks an anonymous or an authenticated request depending on whether
 * the view holds a user token. Every other method always sends the token and id headers.
 * loadOrderOpenCourse, getPayment and PayPubLesson show the loading indicator and dismiss it on
 * both success and error. loadData dismisses the indicator without showing it.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.LiveBroadcastBean;
import com.caldevia.JapanVillage.bean.OrderOpenCourseNewBean;
import com.caldevia.JapanVillage.bean.ReservationBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class LiveBroadcastPresenter implements DataSixContract.Presenter {

    private DataSixContract.View view;
    private Context context;

    public LiveBroadcastPresenter(DataSixContract.View view, Context context){
        this.view = view;
        this.context = context;
        // The presenter is registered with the view after the fields are assigned.
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // start forwards the JSON string unchanged to loadData.
        loadData(json);
    }


    @Override
    public void loadData(String json) {
        // Both branches post to this one URL, so login state changes only the headers, not the
        // endpoint.
        String getFreePubLessonList_URL = UrlUtil.getFreePubLessonList_URL;
        //判断是否登录
        if(TextUtils.isEmpty(view.loadUserToken())){
            // TextUtils.isEmpty treats null and "" alike. In either case this branch sends only
            // Content-Type, with no Access-Token or Access-Value.
            OkGo.<LiveBroadcastBean>post(getFreePubLessonList_URL)
                    .headers("Content-Type","application/json")
                    .upJson(json)
                    .execute(new JsonCallback<LiveBroadcastBean>() {
                        @Override
                        public void onSuccess(Response<LiveBroadcastBean> response) {
                            LiveBroadcastBean liveBroadcastBean = response.body();
                            view.showDataInfo(liveBroadcastBean);
                            // Dismissal runs after the data is handed over, so the view updates
                            // before the indicator hides.
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<LiveBroadcastBean> response) {
                            super.onError(response);
                            // The indicator is dismissed on failure as well, so it cannot stay up
                            // after a failed list load.
                            view.dismissLoading();
                        }
                    });

        }else {
            // This is the logged-in path. It is the same request as the anonymous one plus the two
            // auth headers, and its callbacks behave identically.
            OkGo.<LiveBroadcastBean>post(getFreePubLessonList_URL)
                    .headers("Access-Token",view.loadUserToken())
                    .headers("Access-Value",view.loadId())
                    .headers("Content-Type","application/json")
                    .upJson(json)
                    .execute(new JsonCallback<LiveBroadcastBean>() {
                        @Override
                        public void onSuccess(Response<LiveBroadcastBean> response) {
                            LiveBroadcastBean liveBroadcastBean = response.body();
                            view.showDataInfo(liveBroadcastBean);
                            view.dismissLoading();
                        }

                        @Override
                        public void onError(Response<LiveBroadcastBean> response) {
                            super.onError(response);
                            view.dismissLoading();
                        }
                    });
        }

    }

    public void loadOrderOpenCourse(String json){
        // This call shows the indicator itself, unlike loadData, and each outcome below dismisses
        // it.
        view.showLoading();
        OkGo.<OrderOpenCourseNewBean>post(UrlUtil.OrderOpenCourseNew_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<OrderOpenCourseNewBean>() {
                    @Override
                    public void onSuccess(Response<OrderOpenCourseNewBean> response) {
                        OrderOpenCourseNewBean orderOpenCourseNewBean = response.body();
                        // Only status 1 reaches showTwoDataInfo. For any other status the
                        // indicator is still dismissed, so the spinner hides without new data.
                        if(orderOpenCourseNewBean.getStatus()==1){
                            view.showTwoDataInfo(orderOpenCourseNewBean);
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<OrderOpenCourseNewBean> response) {
                        super.onError(response);
                        // On failure the indicator is dismissed, and the view gets no data
                        // callback.
                        view.dismissLoading();
                    }
                });

    }

    public void loadReservationOperating(String json){
        // No loading indicator is used here. The parsed ReservationBean goes to showThreeDataInfo
        // with no status check.
        OkGo.<ReservationBean>post(UrlUtil.reservationOperating_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<ReservationBean>() {
                    @Override
                    public void onSuccess(Response<ReservationBean> response) {
                        ReservationBean reservationBean = response.body();
                        view.showThreeDataInfo(reservationBean);
                    }

                    @Override
                    public void onError(Response<ReservationBean> response) {
                        // Errors reach only the default handler, and the view is not notified.
                        super.onError(response);
                    }
                });
    }

    //支付
    public void getPayment(String json){
        // The indicator is shown for the duration of the request and dismissed in both callbacks.
        view.showLoading();
        OkGo.<String>post(UrlUtil.BuyPubLesson)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The response body is forwarded as a String, and the view interprets it.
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

    public void PayPubLesson(String json){
        view.showLoading();
        // Follows the same pattern as getPayment against a different endpoint, reporting through
        // showFiveDataInfo. This class does not enforce any order between the two payment calls.
        OkGo.<String>post(UrlUtil.PayPubLesson)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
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

    public void WeChatGuide(){
        // This is the only GET here: it has no body and no Content-Type header, just the two auth
        // headers. It shows no indicator, and on error the view gets no callback.
        OkGo.<String>get(UrlUtil.WeChatGuide)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        view.showSixDataInfo(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

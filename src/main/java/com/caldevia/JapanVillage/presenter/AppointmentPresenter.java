/*
 * Issues the appointment-screen requests over OkGo and hands each parsed reply to a numbered slot
 * on one DataFourContract.View: the current appointment list goes to showDataInfo, the
 * experience-course order to showTwoDataInfo, both the booking record list and the evaluation
 * reply to showThreeDataInfo, and the unevaluated list to showFourDataInfo. Every request sends
 * the view's token and id as the Access-Token and Access-Value headers, read from the view when
 * the request is built. OkGo runs each request asynchronously, so when several are in flight the
 * view may receive their results in any order.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.AppointmentBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeBean;
import com.caldevia.JapanVillage.bean.CourseappTiYanKeYuYueBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;

import es.dmoral.toasty.Toasty;

public class AppointmentPresenter implements DataFourContract.Presenter {
    /**
     * Used only to show the toast in mashangquyuyue when the server refuses an order.
     */
    private Context context;
    private DataFourContract.View view;

    public AppointmentPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers with the view straight away, so building the presenter is all it takes to
        // connect the pair; the view must already answer loadUserToken and loadId before any
        // request method runs.
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // Forwards the argument unchanged to loadData.
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        //当前有效预约列表
        OkGo.<AppointmentBean>post("https://www.caldevia.com/rbg/api/MobileApp/AppointmentCourseList_3")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<AppointmentBean>() {
                             @Override
                             public void onSuccess(Response<AppointmentBean> response) {
                                 if (response != null) {
                                     AppointmentBean body = response.body();
                                     // Only a status of 1 reaches the view; any other status, like
                                     // a network failure, leaves the view untouched.
                                     if (body.getStatus() == 1) {
                                         view.showDataInfo(body);
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<AppointmentBean> response) {
                                 // Only JsonCallback's default error handling runs; the view is
                                 // not told of the failure.
                                 super.onError(response);
                             }
                         }
                );
    }

    /*
     * 申请体验课
     * */
    public void mashangquyuyue() {
        OkGo.<CourseappTiYanKeYuYueBean>post("https://www.caldevia.com/rbg/api/CourseBooking/OrderExperienceCourse")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<CourseappTiYanKeYuYueBean>() {
                    @Override
                    public void onSuccess(final Response<CourseappTiYanKeYuYueBean> response) {
                        if (response != null) {
                            CourseappTiYanKeYuYueBean body = response.body();
                            if (body != null) {
                                // Status 1 means the order went through; otherwise the server's
                                // message is shown as a toast and the view gets nothing.
                                if (body.getStatus() == 1) {
                                    view.showTwoDataInfo(body);
                                } else {
                                    Toasty.normal(context, body.getMsg()).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CourseappTiYanKeYuYueBean> response) {
                        super.onError(response);
                    }
                });
    }

    //体验课申请记录 接口
    public void getTiYanKeYuYuedes() {
        OkGo.<CourseappTiYanKeBean>post("https://www.caldevia.com/rbg/api/CourseBooking/List")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<CourseappTiYanKeBean>() {
                             @Override
                             public void onSuccess(final Response<CourseappTiYanKeBean> response) {
                                 if (response != null) {
                                     CourseappTiYanKeBean body = response.body();
                                     // Passed on without a status check, so the view gets the bean
                                     // whatever status it carries.
                                     view.showThreeDataInfo(body);
                                 }
                             }

                             @Override
                             public void onError(Response<CourseappTiYanKeBean> response) {
                                 super.onError(response);
                             }
                         }
                );
    }

    //无评价列表 接口
    public void GetForceEvaluate(String searchKey) {
        // This loading indicator is dismissed on every reply and in onError.
        view.showLoading();
        // The search key is sent as the raw JSON request body, with the Content-Type header set to
        // match.
        OkGo.<UnEvaluateListBean>post("https://www.caldevia.com/rbg/api/MobileApp/UnEvaluateListNew")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(searchKey)
                .execute(new JsonCallback<UnEvaluateListBean>() {
                             @Override
                             public void onSuccess(final Response<UnEvaluateListBean> response) {
                                 view.dismissLoading();
                                 if (response != null) {
                                     UnEvaluateListBean body = response.body();
                                     if (body != null) {
                                         // Only a list with status 1 reaches showFourDataInfo.
                                         if (body.getStatus() == 1) {
                                             view.showFourDataInfo(body);
                                         }
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<UnEvaluateListBean> response) {
                                 super.onError(response);
                                 view.dismissLoading();
                             }
                         }
                );
    }

    //评价 接口
    public void GetEvaluate(String json) {
        OkGo.<QiangZhiPingJiaBean>post("https://www.caldevia.com/rbg/api/MobileApp/ForceEvaluateNew")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<QiangZhiPingJiaBean>() {
                             @Override
                             public void onSuccess(final Response<QiangZhiPingJiaBean> response) {
                                 if (response != null) {
                                     QiangZhiPingJiaBean body = response.body();
                                     if (body.getStatus() == 1) {
                                         // This shares showThreeDataInfo with getTiYanKeYuYuedes,
                                         // so the two results reach the view through one method
                                         // and differ only in bean type, QiangZhiPingJiaBean here
                                         // against CourseappTiYanKeBean there.
                                         view.showThreeDataInfo(body);
                                     }
                                 }
                             }

                             @Override
                             public void onError(Response<QiangZhiPingJiaBean> response) {
                                 super.onError(response);
                             }
                         }
                );
    }
}

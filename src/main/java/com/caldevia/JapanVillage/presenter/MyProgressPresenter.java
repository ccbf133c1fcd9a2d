/*
 * Drives the progress screen behind DataSevenContract: each public method builds an OkGo POST to
 * its own UrlUtil endpoint, with the user's token and id from the view sent as the Access-Token
 * and Access-Value headers. Each method hands its parsed bean to a different numbered
 * show...DataInfo method, so the view tells the results apart by which method is called. The view
 * is the only shared state: it supplies the credentials when each request is built and receives
 * every result, so it must be able to answer loadUserToken and loadId before any method runs.
 * Requests run asynchronously, so if several are started together their results may reach the view
 * in any order. Only setMyprogress and getGrammarCoursePost touch the loading indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GetClassOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetClassOnReviewBean;
import com.caldevia.JapanVillage.bean.GetCourseOnAppointmentBean;
import com.caldevia.JapanVillage.bean.GetGrammarCourseWareTypeListBean;
import com.caldevia.JapanVillage.bean.MyprogressBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class MyProgressPresenter implements DataSevenContract.Presenter{
    private Context context;
    private DataSevenContract.View view;

    public MyProgressPresenter(Context context, DataSevenContract.View view) {
        this.context = context;
        this.view = view;
        // Registering with the view inside the constructor means creating the presenter is what
        // connects it to the view; no separate attach call is needed before start.
        view.setPresenter(this);
    }

    //请求语法课课件类型列表
    @Override
    public void loadData(final String parameterMap) {
        // Fetches the grammar courseware type list. This request carries only the three headers
        // and no JSON body, and its result goes to showDataInfo.
        PostRequest<GetGrammarCourseWareTypeListBean> request = OkGo.<GetGrammarCourseWareTypeListBean>post(UrlUtil.GetGrammarCourseWareTypeList_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        request.execute(new JsonCallback<GetGrammarCourseWareTypeListBean>() {
            @Override
            public void onSuccess(Response<GetGrammarCourseWareTypeListBean> response) {
                // Only a non-null response is passed on, but its body is forwarded even if it is
                // null, so showDataInfo must cope with a missing body. A failure goes only to the
                // base onError, and the view gets no callback.
                if (response!=null){
                    GetGrammarCourseWareTypeListBean body = response.body();
                    view.showDataInfo(body);
                }
            }

            @Override
            public void onError(Response<GetGrammarCourseWareTypeListBean> response) {
                super.onError(response);
            }
        });

    }

    /**
     * start does nothing but forward to loadData, so starting the presenter triggers the
     * courseware type request.
     */
    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);

    }
    /**
     * Posts info as the JSON body to the progress list endpoint and routes the MyprogressBean to
     * showTwoDataInfo. This method never calls showLoading itself, but it hides the indicator both
     * after a non-null success and in onError, so an indicator the caller showed beforehand is
     * cleared when the request ends.
     */
    public void setMyprogress (String info){
        PostRequest<MyprogressBean> request = OkGo.<MyprogressBean>post(UrlUtil.Myprogress_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<MyprogressBean>() {
            @Override
            public void onSuccess(Response<MyprogressBean> response) {
                if (response!=null){
                    MyprogressBean body = response.body();
                    view.showTwoDataInfo(body);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(Response<MyprogressBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    //我预约的在线课程列表 GetClassOnAppointment
    public void GetClassOnAppointment (String info){
        // Loads the list of online classes the user has booked. info is sent as the JSON body, and
        // the result goes to showThreeDataInfo. The loading state is not touched on either path.
        PostRequest<GetClassOnAppointmentBean> request = OkGo.<GetClassOnAppointmentBean>post(UrlUtil.GetClassOnAppointment_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<GetClassOnAppointmentBean>() {
            @Override
            public void onSuccess(Response<GetClassOnAppointmentBean> response) {
                if (response!=null){
                    GetClassOnAppointmentBean body = response.body();
                    view.showThreeDataInfo(body);
                }
            }

            @Override
            public void onError(Response<GetClassOnAppointmentBean> response) {
                super.onError(response);
            }
        });
    }
    //我预约的在线课程-课次列表GetCourseOnAppointment
    public void GetCourseOnAppointment(String info){
        // Loads the sessions of one booked online course, using the same header and body pattern
        // as the other list calls, and routes the bean to showFourDataInfo.
        PostRequest<GetCourseOnAppointmentBean> request = OkGo.<GetCourseOnAppointmentBean>post(UrlUtil.GetCourseOnAppointment_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<GetCourseOnAppointmentBean>() {
            @Override
            public void onSuccess(Response<GetCourseOnAppointmentBean> response) {
                if (response!=null){
                    GetCourseOnAppointmentBean body = response.body();
                    view.showFourDataInfo(body);
                }
            }

            @Override
            public void onError(Response<GetCourseOnAppointmentBean> response) {
                super.onError(response);
            }
        });
    }

    //下载语法课课件
    public void getGrammarCoursePost(String info){
        // The indicator is shown before the request is built. It is hidden in onSuccess before the
        // result is shown, and in onError after the base handling, so a failed download request
        // does not leave the view in its loading state.
        view.showLoading();
        // The reply is parsed into the generic DataBean and delivered through showFiveDataInfo,
        // whatever status the bean carries.
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GrammarCoursePost_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if (response!=null){
                    view.dismissLoading();
                    DataBean body = response.body();
                    view.showFiveDataInfo(body);
                }
            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    //课程回顾列表 GetClassOnReview
    public void  GetClassOnReview(String info){
        // Fetches the class review list and passes it to showSixDataInfo. Neither callback touches
        // the loading indicator.
        PostRequest<GetClassOnReviewBean> request = OkGo.<GetClassOnReviewBean>post(UrlUtil.GetClassOnReview_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);

        request.execute(new JsonCallback<GetClassOnReviewBean>() {
            @Override
            public void onSuccess(Response<GetClassOnReviewBean> response) {
                if (response!=null){
                    GetClassOnReviewBean body = response.body();
                    view.showSixDataInfo(body);
                }
            }

            @Override
            public void onError(Response<GetClassOnReviewBean> response) {
                super.onError(response);
            }
        });
    }
    //获取视频roomKey或Url列表 GetRoomKeyorUrl
    public void GetRoomKeyorUrl (String info){
        // Asks for the video room key or URL list. Like getGrammarCoursePost, this method parses
        // into DataBean, so the view can tell the two results apart only because they arrive
        // through showSevenDataInfo rather than showFiveDataInfo.
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GetRoomKeyorUrl_List)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(info);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if (response!=null){
                    DataBean body = response.body();
                    view.showSevenDataInfo(body);
                }
            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
            }
        });

    }
}

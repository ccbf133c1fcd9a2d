/*
 * Backs a timetable screen through a DataSevenContract view. Each method sends one authenticated
 * OkGo post, except loadData, which sends two. Each result goes to its own view method: the
 * schedule to showDataInfo, course cancellations to showTwoDataInfo, public-lesson cancellation to
 * showThreeDataInfo, the test-room banner to showFourDataInfo, contact requests to
 * showFiveDataInfo, the month view to showSixDataInfo and the attended-class count to
 * showSevenDataInfo. The only shared state is the isToday flag. The isToday method sets it and
 * loadData reads it when building its params, so the flag has to be set before loadData to affect
 * that request. The token and id headers are read from the view each time a request is built.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.CancelCourseBean;
import com.caldevia.JapanVillage.bean.MonthClassScheduleBean;
import com.caldevia.JapanVillage.bean.MyCourseKeChengBiaoQuXiaoKeChengBean;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike the other presenters here, the constructor takes the context first and the view second.
 */
public class TimetablePresenter implements DataSevenContract.Presenter{

    private Context context;
    private DataSevenContract.View view;
    /**
     * Starts as true, so until isToday(false) is called loadData sends IsShowExpApply as 1.
     */
    private boolean isToday = true;

    public TimetablePresenter(Context context, DataSevenContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }


    @Override
    public void start(String json) {
        loadData(json);
    }


    @Override
    public void loadData(String json) {
        // These are form params, not a JSON body. The json argument travels as the startTime
        // field, isApp is always 1, and IsShowExpApply follows the flag. For example, after
        // isToday(false) the next call sends IsShowExpApply=0.
        PostRequest post = OkGo.<myCourseKeChengBiaoBean>post(UrlUtil.ClassSchedule_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("startTime", json)
                .params("isApp", 1)
                .params("IsShowExpApply", isToday?1:0);
        post.execute(new JsonCallback<myCourseKeChengBiaoBean>() {
            @Override
            public void onSuccess(Response<myCourseKeChengBiaoBean> response) {
                myCourseKeChengBiaoBean myCouscBean = response.body();
                if (myCouscBean!=null){
                    // Only a non-null bean with status 1 reaches showDataInfo. Other answers are
                    // dropped.
                    if (myCouscBean.getStatus() == 1){
                        view.showDataInfo(myCouscBean);
                    }
                }
                // Runs on every successful answer, whatever its status. onError does not dismiss
                // loading.
                view.dismissLoading();
            }

            @Override
            public void onError(Response<myCourseKeChengBiaoBean> response) {
                super.onError(response);
            }
        });

        // This post is sent right after the schedule request without waiting for it, so the two
        // run concurrently and either may finish first.
        PostRequest post2 = OkGo.<String>post(UrlUtil.GetFuShengOverdue_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        post2.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    public void getGoToClass(String LessonType, String RecordId, String UserInfoId){
        // The three arguments are sent as form fields, not JSON.
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("LessonType", LessonType)
                .params("RecordId", RecordId)
                .params("UserInfoId", UserInfoId) .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void CancelCourse(int id, int position){
        // The id is wrapped in a one-entry map and then a JSONObject, so id 42 produces the body
        // {"id":42}.
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        PostRequest request = OkGo.<String>post(UrlUtil.CancelCourse_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(new JSONObject(map));
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body arrives as a raw string and is parsed here with Gson. An empty body
                // skips both the parse and the view call.
                String bean = response.body();
                if (!TextUtils.isEmpty(bean)){
                    Gson gson = new Gson();
                    MyCourseKeChengBiaoQuXiaoKeChengBean quXiaoBean = gson.fromJson(bean, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                    // Loading is closed only in onError, so this success path leaves any loading
                    // state as it is.
                    view.showTwoDataInfo(quXiaoBean);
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
     * Builds the same {"id":…} body as CancelCourse but posts it to the grammar-lesson endpoint.
     */
    public void CancelGrammarLesson(int id, int position){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        PostRequest request = OkGo.<String>post(UrlUtil.GrammarCancelCourse_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(new JSONObject(map));
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String bean = response.body();
                if (!TextUtils.isEmpty(bean)){
                    Gson gson = new Gson();
                    MyCourseKeChengBiaoQuXiaoKeChengBean quXiaoBean = gson.fromJson(bean, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                    // Both course-cancel methods report through showTwoDataInfo, so the view
                    // receives the same bean type from either one.
                    view.showTwoDataInfo(quXiaoBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }

    // 普通课取消

    public void getCancelCoursePublicL(int Id,int position){
        // The key here is "Id", capitalised unlike the two methods above, so Id 7 produces
        // {"Id":7}.
        Map<String,Object> map = new HashMap<>();
        map.put("Id",Id);
        PostRequest request = OkGo.<String>post(UrlUtil.getCancelCoursePublic_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(new JSONObject(map));
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String bean = response.body();
                if (!TextUtils.isEmpty(bean)){
                    Gson gson = new Gson();
                    // Parsed into CancelCourseBean rather than the bean the other cancel calls
                    // use, and sent to showThreeDataInfo.
                    CancelCourseBean quXiaoBean = gson.fromJson(bean, CancelCourseBean.class);
                    view.showThreeDataInfo(quXiaoBean);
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
     * 老师联系我
     * @param json
     */
    public void getContactMe(String json){
        // Loading is shown before the post. It is closed on failure, or on success only when the
        // body is non-empty.
        view.showLoading();
        PostRequest post = OkGo.<String>post(UrlUtil.ContactMe_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json);
        post.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // An empty success body skips both showFiveDataInfo and dismissLoading.
                if (!TextUtils.isEmpty(body)){
                    view.showFiveDataInfo(body);
                    view.dismissLoading();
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
     * 月视图上课时间
     * @param UserInfoId
     * @param DateMonth
     */
    public void getMonthClassSchedule(String UserInfoId,String DateMonth){
        // UserInfoId and DateMonth are sent as form fields. This call does not touch loading.
        PostRequest post = OkGo.<MonthClassScheduleBean>post(UrlUtil.getMonthClassSchedule_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("UserInfoId", UserInfoId)
                .params("DateMonth", DateMonth);
                post.execute(new JsonCallback<MonthClassScheduleBean>() {
                    @Override
                    public void onSuccess(Response<MonthClassScheduleBean> response) {
                        MonthClassScheduleBean body = response.body();
                        // Only status 1 reaches showSixDataInfo.
                        if (body.getStatus()==1){
                            view.showSixDataInfo(body);
                        }

                    }

                    @Override
                    public void onError(Response<MonthClassScheduleBean> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 是否展示测试教室
     */
    public void getIsShowTestRommBanner() {
        // Sends only the auth headers. A non-empty raw string answer goes to showFourDataInfo.
        PostRequest post = OkGo.<String>post(UrlUtil.IsShowTestRommBanner_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        post.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!TextUtils.isEmpty(body)) {
                    view.showFourDataInfo(body);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    };


    /**
     * 获取消耗的课时数
     * @param json
     */
    public void GetAllAttendClassCount(String json){
        // Sends only the auth headers. A non-empty raw answer goes to showSevenDataInfo unparsed.
        PostRequest post = OkGo.<String>post(UrlUtil.GetAllAttendClassCount_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        post.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!TextUtils.isEmpty(body)){
                    view.showSevenDataInfo(body);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Changes only what the next loadData sends, not a request already in flight.
     */
    public void isToday(boolean isToday){
        this.isToday = isToday;
    }
}

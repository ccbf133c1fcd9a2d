/*
 * Drives the timetable screen for one DataFourContract.View through three HTTP stacks: OkGo for
 * the class schedule and the month schedule, the older OkHttpUtils for entering a class, and
 * Volley JsonObjectRequests for the three cancellations. Results go to numbered view slots: the
 * schedule to showDataInfo, both lesson cancellations to showTwoDataInfo, the month schedule to
 * showThreeDataInfo and the public-course cancellation to showFourDataInfo. Each request sends the
 * view's token and id as the Access-Token and Access-Value headers. The OkGo and OkHttpUtils calls
 * send their fields as form parameters, and the Volley calls send a JSON object body.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CancelCourseBean;
import com.caldevia.JapanVillage.bean.MonthClassScheduleBean;
import com.caldevia.JapanVillage.bean.MyCourseKeChengBiaoQuXiaoKeChengBean;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class GeneralTimetablePresenter implements DataFourContract.Presenter {
    private Context context;
    private DataFourContract.View view;

    /**
     * Takes the context first and the view second, the reverse order of AppointmentPresenter's
     * constructor, and connects itself to the view through setPresenter before any request can
     * run.
     */
    public GeneralTimetablePresenter(Context context, DataFourContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String startTime) {
        //中级学生课程表接口
        OkGo.<myCourseKeChengBiaoBean>post("https://www.caldevia.com/rbg/api/MyCourse/ClassSchedule")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("startTime", startTime)
                .params("isApp", 1)
                .params("IsShowExpApply", 0)
                .execute(new JsonCallback<myCourseKeChengBiaoBean>() {
                    @Override
                    public void onSuccess(final Response<myCourseKeChengBiaoBean> response) {
                        myCourseKeChengBiaoBean body = response.body();
                        if (body != null) {
                            // The loading indicator is dismissed only for a status-1 reply or in
                            // onError; a reply with any other status, or an empty body, leaves it
                            // showing.
                            if (body.getStatus() == 1) {
                                view.dismissLoading();
                                view.showDataInfo(body);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<myCourseKeChengBiaoBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    //获取月课程安排
    public void getMonthClassSchedule(String UserInfoId, String DateMonth) {
        OkGo.<MonthClassScheduleBean>post("https://www.caldevia.com/rbg/api/MobileApp/GetMonthClassSchedule")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("UserInfoId", UserInfoId)
                .params("DateMonth", DateMonth)
                .execute(new JsonCallback<MonthClassScheduleBean>() {
                    @Override
                    public void onSuccess(final Response<MonthClassScheduleBean> response) {
                        MonthClassScheduleBean body = response.body();
                        // Only status 1 reaches showThreeDataInfo; on failure only JsonCallback's
                        // default onError runs and the view hears nothing.
                        if (body.getStatus() == 1) {
                            view.showThreeDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<MonthClassScheduleBean> response) {
                        super.onError(response);
                    }
                });
    }

    //进教室接口
    public void getGoToClass(String LessonType, String RecordId, String UserInfoId) {
        // Uses OkHttpUtils, whose StringCallback passes the raw body text together with the
        // okhttp3 Call and Response.
        OkHttpUtils.post("https://www.caldevia.com/rbg/api/MyCourse/GoToClass")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("LessonType", LessonType)
                .params("RecordId", RecordId)
                .params("UserInfoId", UserInfoId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        // The reply is only logged under the tag s; nothing reaches the view, so
                        // the caller gets no result from this method.
                        Log.e("s", s);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    //中级课取消中级课程
    public void CancelCourse(int Id, int Status) {
        // The body is built from a map so JSONObject can serialise it; only the id goes in, under
        // the lowercase key id.
        Map<String, Object> params = new HashMap<>();
        params.put("id", Id);
        // With a non-null body, Volley's JsonObjectRequest issues a POST; nothing is sent until
        // the request is added to a queue at the end of the method.
        JsonObjectRequest request = new JsonObjectRequest("https://www.caldevia.com/rbg/api/MyCourse/CancelCourse", new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The JSONObject is turned back into text so that Gson can map it onto the
                        // typed bean.
                        String json = response.toString();
                        Gson gson = new Gson();
                        MyCourseKeChengBiaoQuXiaoKeChengBean myCoursequxiaoKeChengBiaoBean = gson.fromJson(json, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                        // There is no status check, so whatever the server returns is shown, a
                        // refusal included.
                        view.showTwoDataInfo(myCoursequxiaoKeChengBiaoBean);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed cancellation dismisses the loading indicator and logs the Volley error;
                // the view gets no result object.
                view.dismissLoading();
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for the headers when it sends the request, so the token and id are
                // read from the view at that moment, not when the method was called.
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", view.loadUserToken());
                headers.put("Access-Value", view.loadId());
                return headers;
            }
        };
        // Only this call starts the request; Volley runs it off the calling thread and later
        // invokes one of the two listeners.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    //中级课取消语法课程
    public void CancelGrammarLesson(int Id, int Status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", Id);
        // Same body, headers and handling as CancelCourse but aimed at the grammar-course cancel
        // endpoint; both replies become the same bean type and arrive at showTwoDataInfo.
        JsonObjectRequest request = new JsonObjectRequest("https://www.caldevia.com/rbg/api/GrammarCourseUser/CancelCourse", new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String json = response.toString();
                        Gson gson = new Gson();
                        MyCourseKeChengBiaoQuXiaoKeChengBean mycourseCanCelBean = gson.fromJson(json, MyCourseKeChengBiaoQuXiaoKeChengBean.class);
                        view.showTwoDataInfo(mycourseCanCelBean);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.dismissLoading();
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", view.loadUserToken());
                headers.put("Access-Value", view.loadId());
                return headers;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    //取消预约公共课程
    public void getCancelCoursePublicL(int Id, int Status) {
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the key as Id with a capital I, unlike the two lesson cancellations
        // above.
        params.put("Id", Id);
        JsonObjectRequest request = new JsonObjectRequest("https://www.caldevia.com/rbg/api/MyCourse/CancelCoursePublic", new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String json = response.toString();
                        Gson gson = new Gson();
                        CancelCourseBean cancelCoursePublicBean = gson.fromJson(json, CancelCourseBean.class);
                        // Public-course cancellations use CancelCourseBean and the fourth view
                        // slot, which keeps them apart from the lesson cancellations in
                        // showTwoDataInfo.
                        view.showFourDataInfo(cancelCoursePublicBean);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.dismissLoading();
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", view.loadUserToken());
                headers.put("Access-Value", view.loadId());
                return headers;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }
}

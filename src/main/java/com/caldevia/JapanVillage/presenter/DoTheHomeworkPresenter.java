/*
 * Runs the homework screen of a DataFiveContract view through five network calls: loading the
 * student's after-class assignment, submitting it, submitting a question correction, calling the
 * GetAfterClassProgenitor endpoint, and marking a pushed message as read. Each of the first four
 * results goes to its own view method, showDataInfo through showFourDataInfo. The two submissions
 * hand back the raw response text rather than a bean. Only loadData touches the loading state. The
 * message-read call reads its credentials from SharedPreferences instead of from the view, and it
 * discards its reply.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.DoTheHomeworkBean;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.contract.DataFiveContract;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 做作业Presenter
 */

public class DoTheHomeworkPresenter implements DataFiveContract.Presenter {
    private DataFiveContract.View view;
    private Context context;

    public DoTheHomeworkPresenter(DataFiveContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        // The assignment request posts the caller's JSON, and the bean is shown with no status
        // check.
        OkGo.<DoTheHomeworkBean>post(UrlUtil.GetAfterClassForStudent_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<DoTheHomeworkBean>() {
                    @Override
                    public void onSuccess(Response<DoTheHomeworkBean> response) {
                        // A null response skips both showDataInfo and dismissLoading; only a
                        // non-null one clears the loading state on success.
                        if (response!=null) {

                            DoTheHomeworkBean body = response.body();
                            view.showDataInfo(body);

                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<DoTheHomeworkBean> response) {
                        super.onError(response);
                        view.dismissLoading();

                    }
                });
    }

    /**
     * The typed String callback yields the raw response text, which the view receives to interpret
     * itself.
     */
    public void submitAfterClass(String parameterMap) {
        OkGo.<String>post(UrlUtil.SubmitAfterClass_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response!=null){
                            String body = response.body();
                            // TextUtils.isEmpty is true for both null and "", so either one
                            // produces no showTwoDataInfo call.
                            if (!TextUtils.isEmpty(body)){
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
     * Same pattern as submitAfterClass; only the endpoint and the target view method,
     * showThreeDataInfo, differ.
     */
    public void submitQuestionCorrection(String parameterMap) {
        OkGo.<String>post(UrlUtil.SubmitQuestionCorrection_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response!=null){
                            String body = response.body();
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

    /**
     * This request sends no explicit Content-Type header. The body goes to showFourDataInfo with
     * no null or status check.
     */
    public void getAfterClassProgenitor(String parameterMap) {
        OkGo.<GetAfterClassProgenitorBean>post(UrlUtil.GetAfterClassProgenitor)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<GetAfterClassProgenitorBean>() {
                    @Override
                    public void onSuccess(Response<GetAfterClassProgenitorBean> response) {
                        GetAfterClassProgenitorBean body = response.body();
                        view.showFourDataInfo(body);
                    }

                    @Override
                    public void onError(Response<GetAfterClassProgenitorBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The Context parameter is used instead of the field. If nothing is stored under "Token" or
     * "id", the "" defaults are sent as the header values.
     */
    public void getMsgPushReadAsync(Context context,String parameterMap) {
        String token = SharedPreferencesUtil.getString(context, "Token", "");
        String id = SharedPreferencesUtil.getString(context, "id", "");
        OkGo.<String>post(UrlUtil.SetMsgPushReadAsync)
                .headers("Access-Token",token)
                .headers("Access-Value",id)
                .upJson(parameterMap)
                .execute(new StringCallback() {
                    // The reply is discarded; the view is notified neither on success nor on
                    // error.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

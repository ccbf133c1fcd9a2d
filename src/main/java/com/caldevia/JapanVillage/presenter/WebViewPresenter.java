/*
 * Backs a web-view screen with three requests: a mobile registration post, a student-center info
 * fetch, and an invite-address lookup. Each reports through a different DataFourContract.View
 * callback: showDataInfo, showTwoDataInfo and showFourDataInfo. The registration sends no auth
 * headers. The student-center fetch takes the token and id as arguments, while the invite lookup
 * reads them from the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.MianFeiLingQuTiYanKeBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class WebViewPresenter implements DataFourContract.Presenter {
    private Context context;

    private DataFourContract.View view;

    public WebViewPresenter(DataFourContract.View view, Context context){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // Posts args as JSON with no Access-Token or Access-Value headers, and hands the decoded
        // bean to showDataInfo without a status check.
        OkGo.<MianFeiLingQuTiYanKeBean>post(UrlUtil.AppMobileReg_URL)
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<MianFeiLingQuTiYanKeBean>() {
                    @Override
                    public void onSuccess(Response<MianFeiLingQuTiYanKeBean> response) {
                        MianFeiLingQuTiYanKeBean body = response.body();
                        view.showDataInfo(body);
                    }

                    @Override
                    public void onError(Response<MianFeiLingQuTiYanKeBean> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Parses the raw string twice. First fastjson reads the top-level Status field, and only when
     * it equals the string "1" does Gson map the whole body into StudentCenterBean. A numeric 1
     * also matches, because getString stringifies the value. A missing Status yields null and is
     * skipped, and with no onError override a failure reaches no view callback.
     */
    public void getStudentCenterInfo(String usertoken, String userid) {
        OkGo.<String>post(UrlUtil.GetUserInfo_URL)
                .headers("Access-Token",usertoken)
                .headers("Access-Value",userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        JSONObject json = JSONObject.parseObject(response.body());
                        String status = json.getString("Status");
                        if ("1".equals(status)){
                            StudentCenterBean userBean = gson.fromJson(response.body(), StudentCenterBean.class);
                            view.showTwoDataInfo(userBean);
                        }
                    }
                });
    }

    /**
     * Fetches the invite address with the view's credentials and hands the raw response string to
     * showFourDataInfo without checking whether it is empty.
     */
    public void getMyInviteAddress(String json) {
        OkGo.<String>post(UrlUtil.MyInviteAddress_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null){
                            String body = response.body();
                            view.showFourDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

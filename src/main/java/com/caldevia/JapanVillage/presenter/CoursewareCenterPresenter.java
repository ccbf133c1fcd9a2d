/*
 * Supplies the courseware center of a DataThreeContract view with three independent lists: the
 * filtered courseware list, the user's level list and the course type list. Each request carries
 * the view's token and id headers. Each result goes to its own view method, showDataInfo,
 * showTwoDataInfo or showThreeDataInfo, so the view tells the results apart by which method it
 * receives. The calls are separate asynchronous requests and may complete in any order. Only the
 * courseware list touches the loading state.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterListBean;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 课件中心Presenter
 */

public class CoursewareCenterPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public CoursewareCenterPresenter(DataThreeContract.View view, Context context) {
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
        // The caller's filter JSON is posted as the body, and the result is shown without a status
        // check.
        OkGo.<KeJianCenterListBean>post(UrlUtil.CourseWareListQuery_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<KeJianCenterListBean>() {
                    @Override
                    public void onSuccess(Response<KeJianCenterListBean> response) {
                        // dismissLoading sits inside the null check, so a null response skips both
                        // showDataInfo and dismissLoading.
                        if (response!=null){
                            KeJianCenterListBean body = response.body();
                            view.showDataInfo(body);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<KeJianCenterListBean> response) {
                        super.onError(response);


                        view.dismissLoading();
                    }
                });
    }

    /**
     * parameterMap is accepted but not sent, because there is no upJson call. The level list goes
     * to showTwoDataInfo only when a body is present.
     */
    public void GetUserLevelList(String parameterMap) {
        OkGo.<KeJianCenterLevelListBean>post(UrlUtil.GetUserLevelList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .execute(new JsonCallback<KeJianCenterLevelListBean>() {
                    @Override
                    public void onSuccess(Response<KeJianCenterLevelListBean> response) {
                        KeJianCenterLevelListBean body = response.body();
                        // An empty body leaves the view unchanged, and no loading state is touched
                        // in either callback.
                        if (body!=null){
                            view.showTwoDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<KeJianCenterLevelListBean> response) {
                        super.onError(response);
                    }
                });

            }

    /**
     * This is a GET with no parameters. Only onSuccess is overridden, so a failure goes through
     * JsonCallback's own error handling and makes no view call.
     */
    public void GetAppCourseTypeLis() {
        OkGo.<KejianTypeBean>get(UrlUtil.GetAppCourseTypeList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .execute(new JsonCallback<KejianTypeBean>() {
                    @Override
                    public void onSuccess(Response<KejianTypeBean> response) {
                        KejianTypeBean body = response.body();
                        // showThreeDataInfo is called only for a non-null body.
                        if (body!=null){
                            view.showThreeDataInfo(body);
                        }
                    }
                });
    }
}

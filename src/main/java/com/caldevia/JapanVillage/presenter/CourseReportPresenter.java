/*
 * Requests the course report index for a DataContract view, sending only the view's token and id
 * plus a JSON Content-Type header. The parameterMap given to start travels into loadData but is
 * not attached to the request, so every call sends the same request. A reply reaches showDataInfo
 * only when its status is 1, and neither callback calls dismissLoading.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.CourseReportBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class CourseReportPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public CourseReportPresenter(DataContract.View view, Context context) {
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
        // No upJson call is made, so the request carries headers only, whatever parameterMap
        // holds.
        OkGo.<CourseReportBean>post(UrlUtil.getReportIndex_URL)

                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .execute(new JsonCallback<CourseReportBean>() {
                    @Override
                    public void onSuccess(Response<CourseReportBean> response) {
                        // Only status 1 leads to showDataInfo; any other status leaves the view as
                        // it was.
                        if (response!=null){
                            CourseReportBean body = response.body();
                            if (body.getStatus()==1){
                                view.showDataInfo(body);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<CourseReportBean> response) {
                        // Failures get the base callback handling only; the view is not told.
                        super.onError(response);


                    }
                });
    }
}

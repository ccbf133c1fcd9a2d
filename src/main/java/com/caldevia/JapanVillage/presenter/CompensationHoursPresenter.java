/*
 * Fetches the user's course-hour records and hands them to a DataContract view. The constructor
 * registers the presenter with the view, after which start or loadData posts the caller's JSON
 * string with the view's token and id as headers. The reply reaches showDataInfo only when its
 * status is 1, and the loading state is dismissed in both the success and the error callback.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.CompensationHoursBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 课时记录Presenter
 */

public class CompensationHoursPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    /**
     * Registering with the view here means the view can call start as soon as construction
     * returns.
     */
    public CompensationHoursPresenter(DataContract.View view, Context context) {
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
        // parameterMap is sent unchanged as the JSON request body; it is not parsed or checked
        // here.
        OkGo.<CompensationHoursBean>post(UrlUtil.CourseHourRecord_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<CompensationHoursBean>() {
                    @Override
                    public void onSuccess(Response<CompensationHoursBean> response) {
                        // A null response, a null body or any status other than 1 makes no
                        // showDataInfo call, but dismissLoading below still runs in each of these
                        // cases.
                        if (response!=null){
                            CompensationHoursBean body = response.body();
                            if (body!=null && body.getStatus()==1){
                                view.showDataInfo(body);
                            }
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<CompensationHoursBean> response) {
                        super.onError(response);


                        view.dismissLoading();
                    }
                });
    }
}

/*
 * Loads course-details data for the current user with a GET that carries only the token and id
 * headers. The parsed GetCourseDetailsBean goes to the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.GetCourseDetailsBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class MyClassHoursPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public MyClassHoursPresenter(DataContract.View view,Context context){
        this.view = view;
        this.context = context;
        // The presenter is registered with the view once its fields are set.
        view.setPresenter(this);
    }


    @Override
    public void loadData(String refreshType) {
        // The request has no body, so only the two headers identify whose course details come
        // back.
        OkGo.<GetCourseDetailsBean>get(UrlUtil.GetCourseDetails)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<GetCourseDetailsBean>() {
                    @Override
                    public void onSuccess(Response<GetCourseDetailsBean> response) {
                        GetCourseDetailsBean getCourseDetailsBean = response.body();
                        // The body is forwarded with no null or status check.
                        view.showDataInfo(getCourseDetailsBean);
                    }

                    @Override
                    public void onError(Response<GetCourseDetailsBean> response) {
                        // On failure only the default handling runs, and the view is not called.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void start(String refreshType) {
        // start forwards to loadData and adds nothing.
        loadData(refreshType);
    }
}

/*
 * Loads course-hour records from the NewCourseHourRecord endpoint for a DataContract view. It
 * posts the caller's JSON with the view's token and id headers. Whatever body arrives is forwarded
 * to showDataInfo with no status or null check, and loading is dismissed after both success and
 * error.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.NewCourseHourRecordBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class CourseHourRecordPresenter implements DataContract.Presenter {
    private DataContract.View view;

    private Context context;

    public CourseHourRecordPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void loadData(String parameterMap) {
        // The request is built the same way as the other presenters' loads: token and id headers
        // plus the caller's JSON body.
        OkGo.<NewCourseHourRecordBean>post(UrlUtil.NewCourseHourRecord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<NewCourseHourRecordBean>() {
                    @Override
                    public void onSuccess(Response<NewCourseHourRecordBean> response) {
                        // The body is forwarded as is, so the view receives failed-status or null
                        // bodies unchanged and has to tell them apart itself.
                        view.showDataInfo(response.body());
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<NewCourseHourRecordBean> response) {
                        super.onError(response);


                        view.dismissLoading();

                    }
                });
    }

    /**
     * start only delegates to loadData, so calling either one gives the same request.
     */
    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }
}

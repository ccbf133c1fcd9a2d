/*
 * Fetches class-review data for a DataTwoContract.View. loadData posts the caller's JSON to the
 * review list endpoint and shows a VideoOneToFourClassBean, and setAppVideoReviewDetail posts to
 * the detail endpoint and shows a VideoHuiGuGuanKanBean. Both ask JsonCallback for the plain
 * String body and map it with Gson themselves, and both send the token headers with a JSON
 * Content-Type.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.VideoHuiGuGuanKanBean;
import com.caldevia.JapanVillage.bean.VideoOneToFourClassBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;

public class VideoOneToFourClassPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public VideoOneToFourClassPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers with the view at construction, so the view can call back through the
        // DataTwoContract.Presenter interface.
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    //课程回顾接口
    @Override
    public void loadData(String json) {
        OkGo.<String>post("https://www.caldevia.com/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is dismissed for every reply, including an empty one or an error.
                        view.dismissLoading();
                        if (response != null) {
                            String body = response.body();
                            // A null or empty body is skipped, so Gson is only ever given
                            // non-empty text.
                            if (!TextUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                VideoOneToFourClassBean videoOneToFourClassBean = gson.fromJson(body, VideoOneToFourClassBean.class);
                                view.showDataInfo(videoOneToFourClassBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    //课程回顾详情接口
    public void setAppVideoReviewDetail(String json) {
        // Unlike loadData, this request neither shows nor dismisses the loading indicator.
        OkGo.<String>post("https://www.caldevia.com/rbg/api/MyCourse/AppVideoReviewDetail")
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                VideoHuiGuGuanKanBean videoHuiGuGuanKanBean = gson.fromJson(body, VideoHuiGuGuanKanBean.class);
                                // The detail result goes to showTwoDataInfo, which keeps it apart
                                // from the list in showDataInfo.
                                view.showTwoDataInfo(videoHuiGuGuanKanBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are left to JsonCallback's default handling; the view is not
                        // notified.
                        super.onError(response);
                    }
                });
    }
}

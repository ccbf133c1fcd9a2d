/*
 * Drives a video review list screen through four independent requests: the review list, its
 * course-type labels, deleting a review, and looking up an MP4 download address. The three OkGo
 * calls authenticate with the view's token and id headers and report to separate view callbacks
 * (showDataInfo, showTwoDataInfo, showThreeDataInfo), so the view can tell their results apart.
 * The MP4 lookup goes through RetrofitFactory instead and answers a caller-supplied listener. Only
 * loadData touches the loading indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.VideoLabelBean;
import com.caldevia.JapanVillage.bean.VideoReviewListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.MpDownBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;

public class VideoReviewListPresenter implements DataThreeContract.Presenter {

    private DataThreeContract.View view;

    private Context context;

    public VideoReviewListPresenter(DataThreeContract.View view, Context context){
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // Loading is shown before the post and cleared in both onSuccess and onError, so one list
        // request pairs one show with one dismiss.
        view.showLoading();
        OkGo.<VideoReviewListBean>post(UrlUtil.NewVideoReview)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<VideoReviewListBean>() {
                    @Override
                    public void onSuccess(Response<VideoReviewListBean> response) {
                        VideoReviewListBean body = response.body();
                        // A status other than 1 skips the list update but still reaches
                        // dismissLoading, so the spinner does not stay up on a rejected request.
                        if (body.getStatus() == 1){
                            view.showDataInfo(body);
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<VideoReviewListBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Loads course-type labels with the view's credentials. A status-1 VideoLabelBean goes to
     * showTwoDataInfo, while a failure produces no view callback and leaves the loading indicator
     * alone.
     */
    public void getLabel(String args) {
        OkGo.<VideoLabelBean>post(UrlUtil.VideoReviewCourseTypes)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<VideoLabelBean>() {
                    @Override
                    public void onSuccess(Response<VideoLabelBean> response) {
                        VideoLabelBean body = response.body();
                        if (body.getStatus() == 1){
                            view.showTwoDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<VideoLabelBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the delete request with args as JSON. A non-empty raw response reaches
     * showThreeDataInfo for the view to interpret, since no status is parsed here.
     */
    public void deleteData(String args) {
        OkGo.<String>post(UrlUtil.RemoveVideoReview)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)){
                            view.showThreeDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Uses the Retrofit stack rather than OkGo and does not read the view's token or id. The
     * decoded bean and message, or the error text, are forwarded straight to listener, which
     * therefore must be non-null.
     */
    public void getMp4Address(String id, OnLoadDatasListener<MpDownBean> listener) {
            RetrofitFactory.getInstence().getMp4Address(id, new BaseObserver<MpDownBean>() {
                @Override
                protected void onSuccees(MpDownBean dataBeans, String msg) throws Exception {
                    listener.onSuccess(dataBeans,msg);
                }

                @Override
                protected void onFailure(String error) throws Exception {
                    listener.onFailure(error);
                }
            });

    }


}

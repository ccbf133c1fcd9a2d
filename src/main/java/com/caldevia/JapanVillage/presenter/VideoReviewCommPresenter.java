/*
 * Posts a JSON request for video review comments and passes the decoded VideoReviewCommBean to the
 * bound view. As in the sibling presenters, the constructor binds the presenter to the view and
 * start forwards to loadData.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.VideoReviewCommBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class VideoReviewCommPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public VideoReviewCommPresenter(DataContract.View view, Context context){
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

        // No explicit Content-Type header is set here; upJson sends args as the JSON body,
        // alongside the token and id headers.
        OkGo.<VideoReviewCommBean>post(UrlUtil.VideoReview_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(args)
                .execute(new JsonCallback<VideoReviewCommBean>() {
                    @Override
                    public void onSuccess(Response<VideoReviewCommBean> response) {
                        // The bean goes to the view without any status check. Loading is dismissed
                        // here only when a response object is present, and onError dismisses it on
                        // failure.
                        if (response != null){
                            VideoReviewCommBean body = response.body();
                            view.showDataInfo(body);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<VideoReviewCommBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

/*
 * Fetches video playback info for a JSON request and shows it in the bound view when the server
 * reports success. The constructor registers the presenter with the view, and start forwards to
 * loadData. loadData posts asynchronously and later clears the view's loading state on both the
 * success and the error path.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.VideoPlayBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class VideoPlayPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public VideoPlayPresenter(DataContract.View view, Context context){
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
        // JsonCallback decodes the response into VideoPlayBean, and the view's token and id travel
        // in the auth headers.
        OkGo.<VideoPlayBean>post(UrlUtil.NewVideoReviewInfo_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<VideoPlayBean>() {
                    @Override
                    public void onSuccess(Response<VideoPlayBean> response) {
                        VideoPlayBean body = response.body();
                        // Only status 1 reaches showDataInfo; any other status is dropped without
                        // a callback, but execution still falls through to dismissLoading below.
                        if (body.getStatus() == 1){
                            view.showDataInfo(body);
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<VideoPlayBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

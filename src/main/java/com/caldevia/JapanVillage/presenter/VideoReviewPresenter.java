/*
 * Fetches the list of video review types with a GET request and shows the decoded VideoReviewBean
 * in the bound view. The constructor registers the presenter with the view, and start forwards to
 * loadData.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.VideoReviewBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class VideoReviewPresenter implements DataContract.Presenter {
    private DataContract.View view;

    private Context context;

    public VideoReviewPresenter(DataContract.View view,Context context){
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
        // The args string is ignored: the query is fixed to type=2, and only the view's token and
        // id go as headers. The loading indicator is not touched, and errors give the view no
        // callback.
        OkGo.<VideoReviewBean>get(UrlUtil.VideoReviewTypeList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("type",2)
                .execute(new JsonCallback<VideoReviewBean>() {
                    @Override
                    public void onSuccess(Response<VideoReviewBean> response) {
                        if (response != null){
                            VideoReviewBean body = response.body();
                            view.showDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<VideoReviewBean> response) {
                        super.onError(response);
                    }
                });
    }
}

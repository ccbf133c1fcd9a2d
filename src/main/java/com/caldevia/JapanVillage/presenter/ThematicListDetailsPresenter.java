/*
 * Loads the video list for a subject by posting caller-built JSON and hands the parsed
 * ThematicListDetailsBean to the DataContract view. The view's token decides whether the post
 * carries auth headers. Both branches use the same URL, body and result handling. Only a bean
 * whose status is 1 reaches showDataInfo. The loading indicator brackets the whole call.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ThematicListDetailsBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * desc : 主题课程列表详情Presenter
 */
public class ThematicListDetailsPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public ThematicListDetailsPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // Loading is shown before either branch. It is dismissed on error and on every answer,
        // whatever its status.
        view.showLoading();
        // Read once so that both branches post to the same URL.
        String getPubSubjectVideoList_URL = UrlUtil.getPubSubjectVideoList_URL;
        // A null or empty token takes the branch without Access-Token and Access-Value headers.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            PostRequest post = OkGo.<ThematicListDetailsBean>post(getPubSubjectVideoList_URL)
                    .headers("Content-Type", "application/json");
            // upJson attaches the caller's json as the body.
            post.upJson(json);
            post.execute(new JsonCallback<ThematicListDetailsBean>() {
                @Override
                public void onSuccess(Response<ThematicListDetailsBean> response) {
                    ThematicListDetailsBean bean = response.body();
                    // Status 1 is the only value forwarded. For example, a bean with status 0
                    // skips showDataInfo and only reaches dismissLoading below.
                    if (bean.getStatus() == 1) {
                        view.showDataInfo(bean);
                    }
                    // This sits outside the status check, which is how loading closes for any
                    // status.
                    view.dismissLoading();
                }

                @Override
                public void onError(Response<ThematicListDetailsBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });
        } else {
            // Same request as the branch above, plus the two auth headers. Changes to result
            // handling must be repeated in both branches.
            PostRequest post = OkGo.<ThematicListDetailsBean>post(getPubSubjectVideoList_URL)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json");
            post.upJson(json);
            post.execute(new JsonCallback<ThematicListDetailsBean>() {
                @Override
                public void onSuccess(Response<ThematicListDetailsBean> response) {
                    ThematicListDetailsBean bean = response.body();
                    // As in the other branch, only status 1 reaches the view.
                    if (bean.getStatus() == 1) {
                        view.showDataInfo(bean);
                    }
                    view.dismissLoading();
                }

                @Override
                public void onError(Response<ThematicListDetailsBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                }
            });
        }
    }
}

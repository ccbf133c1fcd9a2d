/*
 * Fetches the subject list by posting caller-built JSON and hands the parsed ThematicListBean to
 * the DataContract view when its status is 1. Auth headers are added only if the view returns a
 * non-empty token. The URL, body and handling are otherwise the same in both branches. No loading
 * state is shown. A failure is passed only to the base onError.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ThematicListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * desc : 主题课程列表Presenter
 */
public class ThematicListPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public ThematicListPresenter(DataContract.View view, Context context) {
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
        // Stored once so that both branches post to the same endpoint.
        String getPubSubjectList_URL = UrlUtil.getPubSubjectList_URL;
        // TextUtils.isEmpty treats null and "" alike, so either case sends the request without
        // auth headers.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            PostRequest post = OkGo.<ThematicListBean>post(getPubSubjectList_URL)
                    .headers("Content-Type", "application/json");
            // The caller's json string is attached as the body unchanged.
            post.upJson(json);
            post.execute(new JsonCallback<ThematicListBean>() {
                @Override
                public void onSuccess(Response<ThematicListBean> response) {
                    ThematicListBean bean = response.body();
                    // Status 1 is the only value forwarded. Any other status, such as 0, is
                    // dropped without telling the view.
                    if (bean.getStatus() == 1) {
                        view.showDataInfo(bean);
                    }
                }

                @Override
                public void onError(Response<ThematicListBean> response) {
                    super.onError(response);
                }
            });
        } else {
            // This is the logged-in copy of the request above, differing only by the Access-Token
            // and Access-Value headers. Keep the two in step when changing either one.
            PostRequest post = OkGo.<ThematicListBean>post(getPubSubjectList_URL)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json");
            post.upJson(json);
            post.execute(new JsonCallback<ThematicListBean>() {
                @Override
                public void onSuccess(Response<ThematicListBean> response) {
                    ThematicListBean bean = response.body();
                    // The same status gate as in the anonymous branch.
                    if (bean.getStatus() == 1) {
                        view.showDataInfo(bean);
                    }
                }

                @Override
                public void onError(Response<ThematicListBean> response) {
                    super.onError(response);
                }
            });
        }
    }
}

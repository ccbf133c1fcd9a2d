/*
 * Loads the recommended course list for a DataContract view. start forwards to loadData, which
 * posts the caller's JSON string to one endpoint and adds Access-Token and Access-Value only when
 * the stored user token is non-empty. Both branches give status 1 bodies to showDataInfo and call
 * errorView when the request fails, so a failed load has its own view state.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.RecordBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class RecordPresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;

    public RecordPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    @Override
    public void loadData(String s) {
        String url = UrlUtil.getSelectedPublicClassList_URL;
        // TextUtils.isEmpty is true for both null and "", so either value sends the anonymous
        // request.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            //课程推荐
            OkGo.<RecordBean>post(url)
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new JsonCallback<RecordBean>() {
                        @Override
                        public void onSuccess(Response<RecordBean> response) {
                            RecordBean body = response.body();
                            int status = body.getStatus();
                            // The view sees only status-1 replies. Any other status is dropped
                            // without notice; a network error goes to errorView.
                            if (status == 1) {
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<RecordBean> response) {
                            super.onError(response);
                            view.errorView();
                        }
                    });
        } else {
            //课程推荐
            OkGo.<RecordBean>post(url)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId())
                    .headers("Content-Type", "application/json")
                    .upJson(s)
                    .execute(new JsonCallback<RecordBean>() {
                        @Override
                        public void onSuccess(Response<RecordBean> response) {
                            RecordBean body = response.body();
                            int status = body.getStatus();
                            // Filters the same way as the anonymous branch: for a status other
                            // than 1, neither showDataInfo nor errorView runs.
                            if (status == 1) {
                                view.showDataInfo(body);
                            }
                        }

                        @Override
                        public void onError(Response<RecordBean> response) {
                            super.onError(response);
                            // errorView runs after the base error handling in JsonCallback.
                            view.errorView();
                        }
                    });
        }
    }
}

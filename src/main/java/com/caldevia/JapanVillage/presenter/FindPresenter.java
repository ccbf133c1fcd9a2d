/*
 * Loads the discover feed from UrlUtil.getMyDiscover for a DataContract view. The POST carries no
 * body, and carries the token and id headers only when view.loadUserToken() is non-empty. Both
 * paths pass the FindListBean to showDataInfo. On error they dismiss the indicator before calling
 * errorView.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class FindPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public FindPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String data) {
        loadData(data);
    }

    /**
     * 数据
     */
    @Override
    public void loadData(String data) {
        String getMyDiscover = UrlUtil.getMyDiscover;
        // A null or empty token selects the bare request. The token is read on each call.
        if (TextUtils.isEmpty(view.loadUserToken())) {
            // No upJson call is made, so the data argument does not reach the server on this path.
            OkGo.<FindListBean>post(getMyDiscover).execute(new JsonCallback<FindListBean>() {
                @Override
                public void onSuccess(Response<FindListBean> response) {
                    // dismissLoading sits inside this null check, so the indicator is cleared only
                    // when a response object arrives.
                    if (response != null) {
                        FindListBean body = response.body();
                        view.showDataInfo(body);
                        view.dismissLoading();
                    }

                }

                @Override
                public void onError(Response<FindListBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                    // The indicator is removed before the view switches to its error state.
                    view.errorView();
                }
            });
        } else {
            // Logged-in path: adds Access-Token and Access-Value headers but, as above, no request
            // body.
            PostRequest postTokenRequest = OkGo.
                    <FindListBean>post(getMyDiscover)
                    .headers("Access-Token", view.loadUserToken())
                    .headers("Access-Value", view.loadId());
            postTokenRequest.execute(new JsonCallback<FindListBean>() {
                @Override
                public void onSuccess(Response<FindListBean> response) {
                    if (response != null) {
                        FindListBean body = response.body();
                        view.showDataInfo(body);
                        view.dismissLoading();
                    }

                }

                @Override
                public void onError(Response<FindListBean> response) {
                    super.onError(response);
                    view.dismissLoading();
                    view.errorView();
                }
            });

        }

    }
}

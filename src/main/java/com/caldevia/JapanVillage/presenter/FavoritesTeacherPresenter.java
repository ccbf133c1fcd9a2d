/*
 * Loads the collected-teacher list from UrlUtil.CollectedTeahcerList and passes the
 * FavoritesTeacherBean to the DataContract view. There is no branch for a missing token: the token
 * and id headers and an explicit JSON Content-Type are sent on every call. start forwards to
 * loadData, and the constructor registers this presenter with the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FavoritesTeacherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class FavoritesTeacherPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public FavoritesTeacherPresenter(DataContract.View view, Context context) {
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
        //CollectedTeahcerList
        PostRequest postTokenRequest =
                        OkGo.<FavoritesTeacherBean>post(UrlUtil.CollectedTeahcerList)
                                .headers("Access-Token", view.loadUserToken())
                                .headers("Access-Value", view.loadId())
                                .headers("Content-Type", "application/json")
                        .upJson(data);
        // On success the bean reaches showDataInfo before the indicator is dismissed. On error
        // only dismissLoading runs, with no errorView call.
        postTokenRequest.execute(new JsonCallback<FavoritesTeacherBean>() {
            @Override
            public void onSuccess(Response<FavoritesTeacherBean> response) {
                // The body is used without a null check on either the response or the bean.
                FavoritesTeacherBean body = response.body();
                view.showDataInfo(body);
                view.dismissLoading();
            }
            @Override
            public void onError(Response<FavoritesTeacherBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }
}

/*
 * Requests a poster. The caller's JSON string is posted to the poster URL with the view's token
 * and id headers and an explicit JSON content type. The parsed PosterProductionBean is shown
 * through view.showDataInfo. The view's loading indicator is dismissed both after success and on
 * error.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.PosterProductionBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class PosterProductionPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public PosterProductionPresenter(DataContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        (OkGo.<PosterProductionBean>post(UrlUtil.GetPersonalityPoster_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)).execute(new JsonCallback<PosterProductionBean>() {
            @Override
            public void onSuccess(Response<PosterProductionBean> response) {
                if(null != response){
                    PosterProductionBean mPosterProductionBean = response.body();
                    // The data is handed over first and the loading indicator is dismissed after;
                    // a null Response skips both.
                    view.showDataInfo(mPosterProductionBean);
                    view.dismissLoading();
                }

            }

            @Override
            public void onError(Response<PosterProductionBean> response) {
                super.onError(response);
                // Dismissing here as well keeps the indicator from staying up when the request
                // fails.
                view.dismissLoading();
            }
        });

    }
}

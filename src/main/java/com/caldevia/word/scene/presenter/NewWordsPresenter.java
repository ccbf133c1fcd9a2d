/*
 * Handles word error reporting with two requests that carry the view's access headers.
 * GetWordErrorType fetches error types with a GET and passes the bean to showThreeDataInfo.
 * SaveWordError posts the caller's JSON and passes the reply string to showTwoDataInfo. loadData
 * has an empty body, so start does nothing and no data reaches showDataInfo from this presenter.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.GetWordErrorTypeBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class NewWordsPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public NewWordsPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }

    /**
     * Required by the contract but empty, so calling start sends no request.
     */
    @Override
    public void loadData(String relationId) {


    }

    /**
     * The parameter s is not sent; the GET carries only the two access headers.
     */
    public void GetWordErrorType(String s) {
        OkGo.<GetWordErrorTypeBean>get(UrlUtils.GetWordErrorType)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<GetWordErrorTypeBean>() {
                    @Override
                    public void onSuccess(Response<GetWordErrorTypeBean> response) {
                        view.showThreeDataInfo(response.body());
                    }

                    // Failures reach only the base callback, so the view is not told and no
                    // indicator is closed.
                    @Override
                    public void onError(Response<GetWordErrorTypeBean> response) {
                        super.onError(response);
                    }
                });
    }

    public void SaveWordError(String json) {
        OkGo.<String>post(UrlUtils.SaveWordError)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.showTwoDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }
}

/*
 * Fetches one learning result for a DataTwoContract view by appending the caller's string to the
 * result URL, then hands the parsed LearningResultBean to showDataInfo. No loading indicator is
 * shown or dismissed. Failures reach only JsonCallback's base onError, so the view gets no call
 * when the request fails.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.LearningResultBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class ReviewTheResultsPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public ReviewTheResultsPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }


    @Override
    public void loadData(String param) {
        // param is concatenated directly onto the URL, with no separator or encoding added. It
        // must already hold whatever path or query text the endpoint expects.
        OkGo.<LearningResultBean>get(UrlUtils.LearningResult+param)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<LearningResultBean>() {
                    @Override
                    public void onSuccess(Response<LearningResultBean> response) {
                        LearningResultBean body = response.body();
                        // The body is passed on without a null check, so showDataInfo can receive
                        // null.
                        view.showDataInfo(body);
                    }

                    @Override
                    public void onError(Response<LearningResultBean> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void start(String param) {
        loadData(param);
    }
}

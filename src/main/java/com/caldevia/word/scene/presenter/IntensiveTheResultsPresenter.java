/*
 * Loads a training result for a view. start forwards to loadData, which posts the given string as
 * the JSON body with access headers taken from the view. It then hands the typed
 * TrainingResultBean to showDataInfo. On error only the base callback handling runs, so the view
 * receives nothing.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.TrainingResultBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class IntensiveTheResultsPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public IntensiveTheResultsPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registering here is what gives the view a reference for calling start.
        view.setPresenter(this);
    }

    @Override
    public void loadData(String relationId) {
        // The relationId string must already be JSON, because upJson sends it as the request body
        // unchanged.
        OkGo.<TrainingResultBean>post(UrlUtils.TrainingResult)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(relationId)
                .execute(new JsonCallback<TrainingResultBean>() {
                    @Override
                    public void onSuccess(Response<TrainingResultBean> response) {
                        view.showDataInfo(response.body());

                    }

                    @Override
                    public void onError(Response<TrainingResultBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }
}

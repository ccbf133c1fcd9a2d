/*
 * Fetches the training categories with an authenticated GET and passes the typed bean to the
 * view's showDataInfo. Both start and loadData accept a relation id, but the request uses neither,
 * so any value, including null, produces the same request. Errors fall through to the base
 * callback, and the view is not notified.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.GetTrainingCategoriesBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class IntensiveTrainingPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public IntensiveTrainingPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String relationId) {
        // Only the two access headers are sent, with no body or query parameter.
        OkGo.<GetTrainingCategoriesBean>get(UrlUtils.GetTrainingCategories)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<GetTrainingCategoriesBean>() {
                    @Override
                    public void onSuccess(Response<GetTrainingCategoriesBean> response) {
                        GetTrainingCategoriesBean bean=response.body();
                        view.showDataInfo(bean);

                    }

                    @Override
                    public void onError(Response<GetTrainingCategoriesBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }
}

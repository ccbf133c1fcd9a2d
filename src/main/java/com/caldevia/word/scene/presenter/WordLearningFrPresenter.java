/*
 * Posts caller-built JSON to the SaveEmphasisWord endpoint and passes the parsed
 * SaveEmphasisWordBean to the showDataInfo method of a DataContract view. The request carries the
 * view's token and id as the Access-Token and Access-Value headers, and start forwards its string
 * to loadData to be used as that body.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WordLearningFrPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;
    public WordLearningFrPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String json) {
        OkGo.<SaveEmphasisWordBean>post(UrlUtils.SaveEmphasisWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<SaveEmphasisWordBean>() {
                    @Override
                    public void onSuccess(Response<SaveEmphasisWordBean> response) {
                        SaveEmphasisWordBean emphasisWordBean = response.body();
                        view.showDataInfo(emphasisWordBean);
                    }

                    // A failure stops at the base callback's onError, so the view is called only
                    // on success.
                    @Override
                    public void onError(Response<SaveEmphasisWordBean> response) {
                        super.onError(response);
                    }
                });
    }
}

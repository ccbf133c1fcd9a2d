/*
 * Loads a preview word list for a results view and reports that a preview practice is complete.
 * loadData posts the given string as JSON and hands the typed bean to showDataInfo. getCourseTime
 * posts the caller's JSON to the completion endpoint and ignores the reply. Both requests take
 * their access headers from the view at call time and leave errors to the base callback.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class PreviewResultsPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public PreviewResultsPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String relationId) {
        // Uses the same endpoint and body handling as PreviewWordsPresenter.loadData, so
        // relationId must be a JSON string.
        OkGo.<GetPreviewWordListBean>post(UrlUtils.GetPreviewWordList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(relationId)
                .execute(new JsonCallback<GetPreviewWordListBean>() {
                    @Override
                    public void onSuccess(Response<GetPreviewWordListBean> response) {
                        view.showDataInfo(response.body());

                    }

                    @Override
                    public void onError(Response<GetPreviewWordListBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }

    /**
     * Nothing returns to the view on either outcome, so callers cannot tell whether the completion
     * was recorded.
     */
    public void getCourseTime(String s) {
        OkGo.<String>post(UrlUtils.CompletePreviewPractice)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(s)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

/*
 * Runs three requests for an intensive training screen. loadData posts a JSON body to fetch the
 * training word ids, LearningReport fetches a question for one word id and category, and
 * CreateTrainingRecord posts a training record. The first two results go to showDataInfo and
 * showTwoDataInfo. The record upload's reply is read into a local and passed nowhere. Every
 * request takes its access headers from the view at call time. Failures reach only the callback's
 * base onError, so this presenter never signals loading state or errors to the view.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.GetQuestionBean;
import com.caldevia.word.scene.bean.GetTrainingWordIdsBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class IntensiveDetailsPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public IntensiveDetailsPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String relationId) {
        // The relationId string is the raw JSON body of this POST, not a parameter. JsonCallback's
        // type argument means response.body() arrives as a GetTrainingWordIdsBean.
        OkGo.<GetTrainingWordIdsBean>post(UrlUtils.GetTrainingWordIds)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(relationId)
                .execute(new JsonCallback<GetTrainingWordIdsBean>() {
                    @Override
                    public void onSuccess(Response<GetTrainingWordIdsBean> response) {
                        GetTrainingWordIdsBean bean=response.body();
                        view.showDataInfo(bean);

                    }

                    @Override
                    public void onError(Response<GetTrainingWordIdsBean> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }

    public void LearningReport(String wordid, int category) {
        // Sends a GET with wordid and category as query parameters. The key here is lowercase
        // wordid, whereas the other presenters send wordId.
        OkGo.<GetQuestionBean>get(UrlUtils.GetQuestion)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("wordid",wordid)
                .params("category",category)
                .execute(new JsonCallback<GetQuestionBean>() {
                    @Override
                    public void onSuccess(Response<GetQuestionBean> response) {
                        GetQuestionBean beans=response.body();
                        // The question goes to the view's second display slot, kept apart from the
                        // word id list delivered through showDataInfo.
                        view.showTwoDataInfo(beans);


                    }

                    @Override
                    public void onError(Response<GetQuestionBean> response) {
                        super.onError(response);

                    }
                });
    }

    public void CreateTrainingRecord(String body) {
        // Posts the caller-built JSON string. No view method is called on success or on failure,
        // so the caller gets no confirmation either way.
        OkGo.<String>post(UrlUtils.CreateTrainingRecord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(body)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res=response.body();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}

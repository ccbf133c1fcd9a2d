/*
 * Loads data from the GetFinishPage endpoint and handles follow-up actions: saving emphasis words,
 * requesting exercise-record share data and posting to BringRecord. Each action is an OkGo POST
 * that uses the caller's JSON as its body and the view's token and id as the Access-Token and
 * Access-Value headers. loadData, SaveEmphasisWord and ExerciseRecordShare feed showDataInfo,
 * showTwoDataInfo and showThreeDataInfo on the DataThreeContract view, while BringRecord hands
 * nothing back. Every method calls dismissLoading in both callbacks, so any indicator closes
 * whatever the outcome.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.SaveEmphasisWordBean;
import com.caldevia.word.scene.bean.WordStatisticsBean;
import com.caldevia.word.scene.bean.WordStatisticsShareBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WordStatisticsPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;
    /**
     * The constructor registers this presenter with the view at construction, so the view can call
     * loadData and the follow-up actions from then on.
     */
    public WordStatisticsPresenter(DataThreeContract.View view, Context context) {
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
        // The indicator is shown before the request is sent, and both callbacks close it.
        view.showLoading();
        OkGo.<WordStatisticsBean>post(UrlUtils.GetFinishPage)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordStatisticsBean>() {
                    @Override
                    public void onSuccess(Response<WordStatisticsBean> response) {
                        // Loading is dismissed ahead of the null check, so a null response still
                        // closes the indicator but shows no statistics.
                        view.dismissLoading();
                        if (response!=null){
                            WordStatisticsBean statisticsBean = response.body();
                            view.showDataInfo(statisticsBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordStatisticsBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void SaveEmphasisWord(String json) {
        // The parsed SaveEmphasisWordBean reaches showTwoDataInfo only when the response is
        // non-null, which keeps it apart from the page data in the first slot.
        OkGo.<SaveEmphasisWordBean>post(UrlUtils.SaveEmphasisWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<SaveEmphasisWordBean>() {
                    @Override
                    public void onSuccess(Response<SaveEmphasisWordBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            SaveEmphasisWordBean emphasisWordBean = response.body();
                            view.showTwoDataInfo(emphasisWordBean);
                        }
                    }

                    @Override
                    public void onError(Response<SaveEmphasisWordBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void ExerciseRecordShare(String json) {
        // The share bean is delivered through showThreeDataInfo, so the view can handle it
        // separately from the statistics and the emphasis-word result.
        view.showLoading();
        OkGo.<WordStatisticsShareBean>post(UrlUtils.ExerciseRecordShare)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordStatisticsShareBean>() {
                    @Override
                    public void onSuccess(Response<WordStatisticsShareBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            // The body is read only after the null check, so a null response
                            // closes the indicator and delivers nothing.
                            WordStatisticsShareBean wordStatisticsShareBean = response.body();
                            view.showThreeDataInfo(wordStatisticsShareBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordStatisticsShareBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Shows loading, then discards the reply. Both callbacks only dismiss loading.
     */
    public void BringRecord(String json) {
        view.showLoading();
        OkGo.<String>post(UrlUtils.BringRecord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

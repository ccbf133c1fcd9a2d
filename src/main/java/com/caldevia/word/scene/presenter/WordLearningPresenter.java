/*
 * Loads the words for a scene and records learning progress through three OkGo requests, each
 * carrying the view's Access-Token and Access-Value headers. loadData sends the scene id as a
 * SceneId query parameter and gives the WordLearningBean to showDataInfo. SaveLearnedWord posts
 * JSON and gives the SaveLearnedWordBean to showThreeDataInfo, while SaveEmphasisWord posts JSON
 * and does nothing with the reply. None of these methods touches the loading indicator, and
 * failures go only to the base callbacks' onError.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.SaveLearnedWordBean;
import com.caldevia.word.scene.bean.WordLearningBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WordLearningPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;
    public WordLearningPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String sceneId) {
        OkGo.<WordLearningBean>get(UrlUtils.WordLearning)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("SceneId", sceneId)
                .execute(new JsonCallback<WordLearningBean>() {
                    @Override
                    public void onSuccess(Response<WordLearningBean> response) {
                        WordLearningBean learningBean = response.body();
                        view.showDataInfo(learningBean);
                    }

                    @Override
                    public void onError(Response<WordLearningBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * This method uses OkGo's own StringCallback instead of JsonCallback, so the reply is read as
     * plain text and never turned into a bean.
     */
    public void SaveEmphasisWord(String json) {
        OkGo.<String>post(UrlUtils.SaveEmphasisWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Each call posts on its own, so several saves sent in a row can complete in any order, each
     * one reaching showThreeDataInfo.
     */
    public void SaveLearnedWord(String json) {
        OkGo.<SaveLearnedWordBean>post(UrlUtils.SaveLearnedWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<SaveLearnedWordBean>() {
                    @Override
                    public void onSuccess(Response<SaveLearnedWordBean> response) {
                        SaveLearnedWordBean wordBean = response.body();
                        view.showThreeDataInfo(wordBean);
                    }

                    @Override
                    public void onError(Response<SaveLearnedWordBean> response) {
                        super.onError(response);
                    }
                });
    }
}

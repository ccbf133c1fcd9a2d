/*
 * Serves a word preview screen with four requests that carry the view's access headers. loadData
 * posts JSON to fetch the preview word list for showDataInfo, and GetRandomQuestion fetches a
 * question for one word for showTwoDataInfo. GetWordInfo fetches word details for
 * showFourDataInfo, and PracticePreviewWord posts a practice result whose reply is ignored.
 * GetRandomQuestion closes the loading indicator on both outcomes, and on failure both it and
 * GetWordInfo call errorView. loadData and PracticePreviewWord leave failures to the base
 * callback, and showThreeDataInfo is never called here.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.GetPreviewWordListBean;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class PreviewWordsPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;

    public PreviewWordsPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String relationId) {
        loadData(relationId);
    }

    @Override
    public void loadData(String relationId) {
        // relationId is sent as the JSON body to the same endpoint that PreviewResultsPresenter
        // uses.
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

    public void GetRandomQuestion(String wordId) {
        // wordId goes as a query parameter. This method closes the indicator but never opens it,
        // so the caller is expected to show loading first.
        OkGo.<GetRandomQuestionBean>get(UrlUtils.GetRandomQuestion)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("wordId",wordId)
                .execute(new JsonCallback<GetRandomQuestionBean>() {
                    @Override
                    public void onSuccess(Response<GetRandomQuestionBean> response) {
                        // The question is displayed before loading closes. On failure, errorView
                        // follows the close.
                        view.showTwoDataInfo(response.body());
                        view.dismissLoading();

                    }

                    @Override
                    public void onError(Response<GetRandomQuestionBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                        view.errorView();
                    }
                });
    }

    /**
     * No view method runs on success or error, so from the view's side this upload gives no
     * feedback.
     */
    public void PracticePreviewWord(String body) {
        OkGo.<String>post(UrlUtils.PracticePreviewWord)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(body)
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

    /**
     * Unlike LearningNewWordsPresenter.GetWordInfo, this neither closes a loading indicator nor
     * uses showTwoDataInfo; the details go to showFourDataInfo instead.
     */
    public void GetWordInfo(String s) {
        OkGo.<GetWordInfoBean>get(UrlUtils.GetWordInfo)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("wordId",s)
                .execute(new JsonCallback<GetWordInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetWordInfoBean> response) {
                        view.showFourDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<GetWordInfoBean> response) {
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}

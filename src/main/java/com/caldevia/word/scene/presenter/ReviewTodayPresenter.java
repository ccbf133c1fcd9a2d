/*
 * Drives a word review screen for a DataFourContract view with OkGo requests that all carry the
 * same two headers read from the view. Each kind of reply goes to its own numbered show method,
 * from showDataInfo through showFourDataInfo, so the view tells replies apart by which method is
 * called. The again flag, fixed at construction, picks the list endpoint for the presenter's whole
 * life. Only the question and word-detail requests report failure through errorView. The report
 * POST ignores its reply entirely.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataFourContract;
import com.caldevia.word.scene.bean.GetRandomQuestionBean;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class ReviewTodayPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;
    /**
     * Set once in the constructor. True makes every loadData call use LearnMore; false makes it
     * use WordList.
     */
    private boolean again;

    public ReviewTodayPresenter(DataFourContract.View view, Context context,boolean again) {
        this.view = view;
        this.context = context;
        this.again = again;
        this.view.setPresenter(this);
    }


    @Override
    public void loadData(String param) {
        // param travels as the relationId query parameter. For example, loadData("12") with again
        // false requests WordList with relationId=12.
        OkGo.<WordLearningListBean>get(again?UrlUtils.LearnMore:UrlUtils.WordList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("relationId",param)
                .execute(new JsonCallback<WordLearningListBean>() {
                    @Override
                    public void onSuccess(Response<WordLearningListBean> response) {
                        // The body is not null-checked before it is handed to showDataInfo.
                        WordLearningListBean body = response.body();
                        view.showDataInfo(body);
                    }

                    @Override
                    public void onError(Response<WordLearningListBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void start(String param) {
        loadData(param);
    }


    public void GetRandomQuestion(String param){
        // Here param is sent as the wordId query parameter, not relationId. This method never
        // calls showLoading, so the indicator it dismisses must have been shown by the caller.
        OkGo.<GetRandomQuestionBean>get(UrlUtils.GetRandomQuestion)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("wordId",param)
                .execute(new JsonCallback<GetRandomQuestionBean>() {
                    @Override
                    public void onSuccess(Response<GetRandomQuestionBean> response) {
                         GetRandomQuestionBean bean = response.body();
                         // On success the view gets the question before the indicator is
                         // dismissed. On error the indicator is dismissed first and errorView
                         // follows.
                         view.showTwoDataInfo(bean);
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

    public void TestingReport(String param){
        // The reply is discarded: onSuccess is empty and onError runs only the base handling, so
        // the view is never told whether the report went through.
        OkGo.<String>post(UrlUtils.TestingReport)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(param)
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

    public void SkipReview(String param){
         // Uses the same relationId query parameter as loadData. The raw reply text goes to
         // showThreeDataInfo.
         OkGo.<String>get(UrlUtils.SkipReview)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .params("relationId",param)
                 .execute(new JsonCallback<String>() {
                     @Override
                     public void onSuccess(Response<String> response) {
                         String body = response.body();
                         // The body is passed on unchecked, so showThreeDataInfo can receive null.
                         view.showThreeDataInfo(body);
                     }

                     @Override
                     public void onError(Response<String> response) {
                         super.onError(response);
                     }
                 });
    }

    public void GetWordInfo(String param){
        // Like GetRandomQuestion, this sends wordId. On failure it calls errorView but never
        // dismisses the loading indicator.
        OkGo.<GetWordInfoBean>get(UrlUtils.GetWordInfo)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .params("wordId",param)
                .execute(new JsonCallback<GetWordInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetWordInfoBean> response) {

                        GetWordInfoBean body = response.body();
                        // The body is passed on unchecked, so showFourDataInfo can receive null.
                        view.showFourDataInfo(body);
                    }

                    @Override
                    public void onError(Response<GetWordInfoBean> response) {
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}

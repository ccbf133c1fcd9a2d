/*
 * Serves a word learning screen with three requests that share the view's access headers. loadData
 * fetches a word list, GetWordInfo fetches details for one word, and LearningReport posts a
 * learning report. Their results go to showDataInfo, showTwoDataInfo and showThreeDataInfo
 * respectively. The again flag, fixed at construction, picks which list endpoint loadData calls.
 * On failure, GetWordInfo closes loading and calls errorView, while LearningReport shows a toast
 * through the Context passed to that call.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataThreeContract;
import com.caldevia.word.scene.bean.GetWordInfoBean;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

public class LearningNewWordsPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;
    /**
     * Selects LearnMore when true and WordList when false in loadData. It cannot change after
     * construction, so switching lists needs a new presenter.
     */
    private boolean again;

    public LearningNewWordsPresenter(DataThreeContract.View view, Context context,boolean again) {
        this.view = view;
        this.context = context;
        this.again=again;
        view.setPresenter(this);
    }

    @Override
    public void start(String relationId) {

        loadData( relationId);
    }

    @Override
    public void loadData(String relationId) {
        // relationId goes as a query parameter here, not a JSON body. For example, again set to
        // true with id 5 requests LearnMore with relationId=5.
        OkGo.<WordLearningListBean>get(again ? UrlUtils.LearnMore:UrlUtils.WordList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("relationId",relationId)
                .execute(new JsonCallback<WordLearningListBean>() {
                    @Override
                    public void onSuccess(Response<WordLearningListBean> response) {
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<WordLearningListBean> response) {
                        super.onError(response);
                    }
                });
    }
    public void GetWordInfo(String s) {
        OkGo.<GetWordInfoBean>get(UrlUtils.GetWordInfo)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("wordId",s)
                .execute(new JsonCallback<GetWordInfoBean>() {
                    @Override
                    public void onSuccess(Response<GetWordInfoBean> response) {
                        // Loading closes before the details are shown. The error path closes it
                        // too before calling errorView, so the indicator never stays open.
                        view.dismissLoading();
                        view.showTwoDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<GetWordInfoBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                        view.errorView();
                    }
                });
    }

    public void LearningReport(String s, Context context) {
        OkGo.<String>post(UrlUtils.LearningReport)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(s)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.showThreeDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This context is the method argument, which shadows the field. If the
                        // caller passes null, no toast appears and the failure is silent.
                        if(context!=null){
                            Toasty.normal(context,"网络异常，请稍后重试！").show();
                        }
                    }
                });
    }
}

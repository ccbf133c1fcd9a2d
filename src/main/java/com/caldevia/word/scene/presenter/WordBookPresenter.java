/*
 * Pages through word-book lists and deletes word relations, all through OkGo POST requests whose
 * body is the caller's JSON and whose Access-Token and Access-Value headers come from the view.
 * loadData, UnLearnedPageList, LearnedErrorPageList and LearnedSimpleMarkPageList share one shape.
 * Each shows loading, posts to its own endpoint, dismisses loading in either callback and hands a
 * WordBookBean to showDataInfo. All four use that same slot, so the callback itself does not say
 * which list arrived. DelRelations shows no indicator and reports its raw reply through
 * showTwoDataInfo.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.WordBookBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class WordBookPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;
    /**
     * The constructor registers this presenter with the view at construction, so the view can
     * start issuing list requests right away.
     */
    public WordBookPresenter(DataTwoContract.View view, Context context) {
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
        view.showLoading();
        OkGo.<WordBookBean>post(UrlUtils.LearnedPageList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordBookBean>() {
                    @Override
                    public void onSuccess(Response<WordBookBean> response) {
                        // Loading is dismissed before the null check, so a null response still
                        // clears the indicator and nothing is shown.
                        view.dismissLoading();
                        if (response!=null){
                            WordBookBean bookBean = response.body();
                            view.showDataInfo(bookBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordBookBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Follows the same flow as loadData against the UnLearnedPageList endpoint, and its page
     * arrives through the same showDataInfo call.
     */
    public void UnLearnedPageList(String json) {
        view.showLoading();
        OkGo.<WordBookBean>post(UrlUtils.UnLearnedPageList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordBookBean>() {
                    @Override
                    public void onSuccess(Response<WordBookBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            WordBookBean bookBean = response.body();
                            view.showDataInfo(bookBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordBookBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Follows the same flow against LearnedErrorPageList. Its result is a WordBookBean in the
     * first slot, just as the other lists are.
     */
    public void LearnedErrorPageList(String json) {
        view.showLoading();
        OkGo.<WordBookBean>post(UrlUtils.LearnedErrorPageList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordBookBean>() {
                    @Override
                    public void onSuccess(Response<WordBookBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            WordBookBean bookBean = response.body();
                            view.showDataInfo(bookBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordBookBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Follows the same flow against LearnedSimpleMarkPageList, again delivering through
     * showDataInfo.
     */
    public void LearnedSimpleMarkPageList(String json) {
        view.showLoading();
        OkGo.<WordBookBean>post(UrlUtils.LearnedSimpleMarkPageList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WordBookBean>() {
                    @Override
                    public void onSuccess(Response<WordBookBean> response) {
                        view.dismissLoading();
                        if (response!=null){
                            WordBookBean bookBean = response.body();
                            view.showDataInfo(bookBean);
                        }
                    }

                    @Override
                    public void onError(Response<WordBookBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void DelRelations(String json) {
        // Only a success reaches the view. A non-null response's body goes to showTwoDataInfo as
        // raw text, while onError runs just the base callback's handling.
        OkGo.<String>post(UrlUtils.DelRelations)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response!=null){
                            String delete = response.body();
                            view.showTwoDataInfo(delete);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}

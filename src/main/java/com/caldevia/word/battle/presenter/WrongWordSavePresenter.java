/*
 * Saves wrong words by posting the caller-built JSON array to the wrong-word save endpoint, with
 * token and user id headers read from the view at send time. The reply text goes to showDataInfo.
 * A failed request goes to errorView after the parent callback has run. start and loadData do the
 * same thing, so calling both sends two saves.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

/**
 * 私人陪练结果：把错词（WrongWordSaveBean 的 JSON 数组）存入错词本，回复原文交给 showDataInfo
 */
public class WrongWordSavePresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public WrongWordSavePresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        String url = UrlUtils.SaveFightErrorWord;
        // parameterMap is sent as the body unchanged, so it must already be a valid JSON array.
        OkGo.<String>post(url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is handed over as raw text, the same as in the other
                        // presenters.
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}

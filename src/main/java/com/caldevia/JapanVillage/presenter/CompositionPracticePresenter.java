/*
 * Fetches data for the view. The constructor registers this presenter with the view, start() calls
 * loadData(), and loadData() posts the args JSON with the token and id headers taken from the
 * view. The raw response text goes to showDataInfo, and a failure goes to errorView.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 作文练习：按 JSON 参数取一道题，原样交给页面解析。
 */
public class CompositionPracticePresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public CompositionPracticePresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // args is sent unchanged as the JSON body; the view must parse the reply itself, since
        // only the body string is passed on.
        OkGo.<String>post(UrlUtil.GetQuestionReids_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(args)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // JsonCallback's own onError runs first, and only then does the view show
                        // its error state.
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}

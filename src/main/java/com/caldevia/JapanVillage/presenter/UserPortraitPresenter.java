/*
 * Submits a JSON payload to the user-portrait endpoint and passes the raw response text back to
 * the bound view. The constructor registers the presenter with the view, and start simply forwards
 * to loadData, so a caller builds the presenter and then calls start or loadData with a JSON
 * string.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class UserPortraitPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public UserPortraitPresenter(DataContract.View view, Context context){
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
        // Sends args as the JSON body, with the view's token and id as auth headers. The response
        // string goes to showDataInfo unparsed, and onError adds nothing beyond JsonCallback's own
        // handling, so a failure gives the view no callback.
        OkGo.<String>post(UrlUtil.SubmitUserPortra_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type","application/json")
                .upJson(args)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        view.showDataInfo(body);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

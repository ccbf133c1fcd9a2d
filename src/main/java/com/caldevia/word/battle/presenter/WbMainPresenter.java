/*
 * Drives a DataThreeContract view with three requests, each carrying the view's token and id as
 * the Access-Token and Access-Value headers. loadData posts JSON for the first-fight home data,
 * showing loading first and passing the parsed WbMainBean to showDataInfo. acceptCard posts JSON
 * and passes the raw reply string to showTwoDataInfo. getIsAttendExperience sends a GET with no
 * body and passes a non-empty reply to showThreeDataInfo. The constructor registers itself with
 * the view through setPresenter. Only loadData touches the loading state, so the other two calls
 * can run without a loading indicator.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataThreeContract;
import com.caldevia.word.battle.bean.WbMainBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class WbMainPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    public WbMainPresenter(DataThreeContract.View view, Context context) {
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
        // Loading is shown before the request and dismissed in both callbacks.
        view.showLoading();
        String getFirstFightHomeData= UrlUtils.GetFirstFightHomeData;
        OkGo.<WbMainBean>post(getFirstFightHomeData)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<WbMainBean>() {
                    @Override
                    public void onSuccess(Response<WbMainBean> response) {
                        if(response!=null){
                            WbMainBean wbMainBean = response.body();
                            // The parsed home data goes to the view before loading is dismissed.
                            view.showDataInfo(wbMainBean);
                            view.dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Response<WbMainBean> response) {
                        // On failure the view only loses its loading state; showDataInfo is not
                        // called.
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * The caller supplies the whole JSON body, and the reply goes to showTwoDataInfo unparsed.
     */
    public void acceptCard(String json){
        String clickCard= UrlUtils.ClickCard;
        OkGo.<String>post(clickCard)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String result = response.body();
                            view.showTwoDataInfo(result);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Failures are not passed to the view.
                        super.onError(response);
                    }
                });
    }

    /**
     * GET request with no body; only the two headers identify the user.
     */
    public void getIsAttendExperience(){
        String getIsAttend= UrlUtils.IsAttendExperience;
        OkGo.<String>get(getIsAttend)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response!=null){
                            String result = response.body();
                            // TextUtils.isEmpty is true for both null and "", so either kind of
                            // empty reply leaves the view untouched.
                            if(!TextUtils.isEmpty(result)){
                                view.showThreeDataInfo(result);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

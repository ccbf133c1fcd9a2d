/*
 * Loads the error-word list and removes error words for a DataTwoContract view. Both are JSON
 * POSTs carrying the view's token and id as the Access-Token and Access-Value headers. The
 * constructor registers itself with the view through setPresenter. loadData shows loading, passes
 * the parsed WrongBookBean to showDataInfo on success, and dismisses loading on either outcome.
 * RemoveErrorWord shows no loading state and passes the raw reply string to showTwoDataInfo, which
 * tells the view the removal result apart from the list load.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataTwoContract;
import com.caldevia.word.battle.bean.WrongBookBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class WrongBookPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public WrongBookPresenter(DataTwoContract.View view, Context context) {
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
        // Shown before sending; each callback below dismisses it.
        view.showLoading();
        String getErrorWordRes= UrlUtils.GetFightErrorWordRes;
        OkGo.<WrongBookBean>post(getErrorWordRes)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<WrongBookBean>() {
                    @Override
                    public void onSuccess(Response<WrongBookBean> response) {
                        if(response!=null){
                            WrongBookBean wrongBookBean= response.body();
                            // The list goes to the view before loading is dismissed.
                            view.showDataInfo(wrongBookBean);
                            view.dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Response<WrongBookBean> response) {
                        // On failure showDataInfo is skipped, so the view keeps its previous list.
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * The caller builds the whole JSON body naming what to remove; the reply is handed on as a
     * string.
     */
    public void RemoveErrorWord(String json){
        String removeErrorWord= UrlUtils.RemoveErrorWord;
        OkGo.<String>post(removeErrorWord)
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
                        // A failed removal does not reach the view.
                        super.onError(response);
                    }
                });
    }
}

/*
 * Fetches fight home data for a DataContract view as a JSON POST carrying the view's token and id
 * as the Access-Token and Access-Value headers. Constructing it calls view.setPresenter(this), so
 * the view holds this presenter for its later start calls. loadData shows loading, passes the
 * parsed QualifyingEntranceBean to showDataInfo on success, and dismisses loading whether the
 * request succeeds or fails.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.QualifyingEntranceBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class QualifyingEntrancePresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public QualifyingEntrancePresenter(DataContract.View view, Context context) {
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
        String getFightHomeData= UrlUtils.GetFightHomeData;
        OkGo.<QualifyingEntranceBean>post(getFightHomeData)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<QualifyingEntranceBean>() {
                    @Override
                    public void onSuccess(Response<QualifyingEntranceBean> response) {
                        if(response!=null){
                            QualifyingEntranceBean qualifyingEntranceBean = response.body();
                            // The view gets the data first and dismisses loading afterwards.
                            view.showDataInfo(qualifyingEntranceBean);
                            view.dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Response<QualifyingEntranceBean> response) {
                        // Failure skips showDataInfo and only clears the loading state.
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

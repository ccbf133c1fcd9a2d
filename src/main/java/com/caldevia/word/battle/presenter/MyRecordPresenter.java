/*
 * Loads the user's battle record for a DataContract view and can report a click record. Both are
 * JSON POSTs carrying the view's token and id as the Access-Token and Access-Value headers. The
 * constructor links itself to the view through setPresenter. loadData shows loading, passes the
 * parsed MyRecordBean to showDataInfo on success, and dismisses loading on failure as well.
 * ClickExperiRecord reads the reply body but does not give it to the view, so the view is not told
 * either outcome.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.MyRecordBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class MyRecordPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public MyRecordPresenter(DataContract.View view, Context context) {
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
        // Loading is shown before the request starts and is dismissed in both callbacks.
        view.showLoading();
        String getUserBattleRecord= UrlUtils.GetUserBattleRecord;
        OkGo.<MyRecordBean>post(getUserBattleRecord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<MyRecordBean>() {
                    @Override
                    public void onSuccess(Response<MyRecordBean> response) {
                        if(response!=null){
                            MyRecordBean myRecordBean = response.body();
                            // The record goes to the view before loading is dismissed.
                            view.showDataInfo(myRecordBean);
                            view.dismissLoading();
                        }
                    }
                    @Override
                    public void onError(Response<MyRecordBean> response) {
                        super.onError(response);
                        // On failure the view keeps its current data and only loses the loading
                        // state.
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Posts the caller's JSON with the same headers; no loading state is shown for this request.
     */
    public void ClickExperiRecord(String json){
        String getIsAttend= UrlUtils.ClickExperiRecord;
        OkGo.<String>post(getIsAttend)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read into a local variable only; nothing is passed on.
                        String result = response.body();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

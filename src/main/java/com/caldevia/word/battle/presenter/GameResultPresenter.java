/*
 * Loads a fight result for a DataContract view and can report a click record. Both are JSON POSTs
 * carrying the view's token and id as the Access-Token and Access-Value headers. Constructing it
 * calls view.setPresenter(this), so the view holds this object as its presenter. loadData shows
 * loading, passes the parsed GetFightResultBean to showDataInfo on success, and dismisses loading
 * on either outcome. ClickExperiRecord sends its body and ignores the reply, so the view learns
 * nothing of its result.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.GetFightResultBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class GameResultPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public GameResultPresenter(DataContract.View view, Context context) {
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
        view.showLoading();
        String getFight= UrlUtils.GetFightResult;
        OkGo.<GetFightResultBean>post(getFight)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<GetFightResultBean>() {
                    @Override
                    public void onSuccess(Response<GetFightResultBean> response) {
                        // The view gets the parsed result before loading is dismissed.
                        view.showDataInfo(response.body());
                        view.dismissLoading();
                        Log.d("debug","网络请求");
                    }

                    @Override
                    public void onError(Response<GetFightResultBean> response) {
                        // On failure only the loading state is cleared; showDataInfo is skipped.
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Request that ignores its reply: both callbacks leave the view untouched.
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

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

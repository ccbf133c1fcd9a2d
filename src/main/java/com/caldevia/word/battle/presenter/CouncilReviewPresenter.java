/*
 * Fetches fight review data and saves error words for a DataTwoContract view. Both requests are
 * JSON POSTs carrying the view's token and id as the Access-Token and Access-Value headers. The
 * constructor registers itself through view.setPresenter, so the view holds this object as its
 * presenter. loadData wraps the review request in showLoading and dismissLoading and passes the
 * parsed GetFightReviewBean to showDataInfo. SaveFightErrorWord shows no loading state and passes
 * the raw reply string to showTwoDataInfo.
 */
package com.caldevia.word.battle.presenter;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.battle.base.DataTwoContract;
import com.caldevia.word.battle.bean.GetFightReviewBean;
import com.caldevia.word.battle.utils.JsonCallback;
import com.caldevia.word.battle.utils.UrlUtils;

public class CouncilReviewPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public CouncilReviewPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(final String parameterMap) {
        view.showLoading();
        String getFightReview= UrlUtils.GetFightReview;
        // Logs the request body at error level under the GetFightReview tag on every call.
        Log.e("GetFightReview",parameterMap);
        OkGo.<GetFightReviewBean>post(getFightReview)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(parameterMap)
                .execute(new JsonCallback<GetFightReviewBean>() {
                    @Override
                    public void onSuccess(Response<GetFightReviewBean> response) {
                        // The view gets the body first and dismisses loading afterwards.
                        view.showDataInfo(response.body());
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Response<GetFightReviewBean> response) {
                        // On failure loading is still dismissed, but showDataInfo is not called,
                        // so the view keeps what it showed before.
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    /**
     * The caller supplies the whole JSON body; the reply is not parsed but handed to the view as a
     * string.
     */
    public void SaveFightErrorWord(String json){
        String saveFightErrorWord= UrlUtils.SaveFightErrorWord;
        OkGo.<String>post(saveFightErrorWord)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String global = response.body();
                        view.showTwoDataInfo(global);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

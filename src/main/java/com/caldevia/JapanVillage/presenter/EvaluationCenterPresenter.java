/*
 * Feeds the evaluation center of a DataTwoContract view with evaluations and with the list of
 * course types used to filter them. Both requests post the caller's JSON with the view's token and
 * id headers. Evaluations go to showDataInfo, which also dismisses loading, and course types go to
 * showTwoDataInfo. Neither call checks the response status.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.EvaluationCenterBean;
import com.caldevia.JapanVillage.bean.PingJiaCenterKeChengTypeBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 评价中心Presenter
 */

public class EvaluationCenterPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public EvaluationCenterPresenter(DataTwoContract.View view, Context context) {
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
        // The filter JSON posted here decides which evaluations come back; this presenter does not
        // inspect it.
        OkGo.<EvaluationCenterBean>post(UrlUtil.EvaluateCenter_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<EvaluationCenterBean>() {
                    @Override
                    public void onSuccess(Response<EvaluationCenterBean> response) {
                        // dismissLoading runs only for a non-null response, so a null one leaves
                        // the loading state as it was.
                        if (response != null) {
                            EvaluationCenterBean body = response.body();
                            view.showDataInfo(body);
                                view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<EvaluationCenterBean> response) {
                        super.onError(response);

                        view.dismissLoading();
                    }
                });
    }

    /**
     * Type-list results go to showTwoDataInfo with no status check and no change to the loading
     * state.
     */
    public void GetEvaluateCenterTypeList(String parameterMap) {
        OkGo.<PingJiaCenterKeChengTypeBean>post(UrlUtil.GetEvaluateCenterTypeList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(parameterMap)
                .execute(new JsonCallback<PingJiaCenterKeChengTypeBean>() {
                    @Override
                    public void onSuccess(Response<PingJiaCenterKeChengTypeBean> response) {
                        if (response!=null){
                            PingJiaCenterKeChengTypeBean body = response.body();
                            view.showTwoDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<PingJiaCenterKeChengTypeBean> response) {
                        // On failure only the base handling runs, and the view is not told.
                        super.onError(response);
                    }
                });
    }
}

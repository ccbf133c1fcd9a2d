/*
 * loadData() sends a GET that carries only the token and id headers read from the view, then
 * passes the raw body to showDataInfo, or calls errorView on failure; start() just forwards to it.
 * No loading state is shown around this request.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 规划指导课：查询当前用户能否申请（Data true 可申请），结果交给页面。
 */
public class PlanningIsReservationPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public PlanningIsReservationPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    /**
     * args is ignored here, so start(null) and start("x") send the same request.
     */
    @Override
    public void loadData(String args) {
        OkGo.<String>get(UrlUtil.IsApplyPlanGuide_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // JsonCallback's own onError runs before the view shows its error.
                        super.onError(response);
                        view.errorView();
                    }
                });
    }
}

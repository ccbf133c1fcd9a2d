/*
 * Loads the plan guide course list. loadData posts with the view's token and id headers and no
 * body, and on a reply with status 1 hands the PlanningHistoryBean to view.showDataInfo. The
 * view's loading indicator is dismissed on status 1, on any other status, and on error. On error,
 * the server's message from the body is shown as a toast when a body exists.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.PlanningHistoryBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import es.dmoral.toasty.Toasty;

public class PlanningHistoryPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public PlanningHistoryPresenter(DataContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    /**
     * parameterMap is accepted but not sent; the request carries headers only.
     */
    @Override
    public void loadData(String parameterMap) {
        (OkGo.<PlanningHistoryBean>post(UrlUtil.PlanGuideCourseList_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId())).execute(new JsonCallback<PlanningHistoryBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<PlanningHistoryBean> response) {
                if(null != response){
                    PlanningHistoryBean mLatestPosterBean = response.body();
                    if(null != mLatestPosterBean){
                        // dismissLoading runs before showDataInfo, so the indicator is gone by the
                        // time the data is shown.
                        if(mLatestPosterBean.getStatus() == 1){
                            view.dismissLoading();
                            view.showDataInfo(mLatestPosterBean);
                        } else{
                            view.dismissLoading();
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<PlanningHistoryBean> response) {
                super.onError(response);
                view.dismissLoading();
                // An error Response may still carry a parsed body; only then is its message shown,
                // so errors without a body show no toast.
                PlanningHistoryBean mLatestPosterBean = response.body();
                if(null != mLatestPosterBean){
                    Toasty.normal(context,mLatestPosterBean.getMsg()).show();
                }
            }
        });
    }
}

/*
 * Loads a report list for a DataContract view. start forwards to loadData, which always posts the
 * caller's JSON string with the view's token and id headers and does not check whether the token
 * is empty.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.ReportListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class ReportListPresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;

    public ReportListPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String s) {
        loadData(s);
    }

    @Override
    public void loadData(String s) {
        OkGo.<ReportListBean>post(UrlUtil.getReportList_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(s)
                .execute(new JsonCallback<ReportListBean>() {
                    @Override
                    public void onSuccess(Response<ReportListBean> response) {
                        // Unlike the other list presenters, this passes the body to showDataInfo
                        // without reading its status, so the view also receives non-success
                        // replies and null bodies.
                        if (response != null) {
                            ReportListBean body = response.body();
                            view.showDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<ReportListBean> response) {
                        // Request errors reach no view method.
                        super.onError(response);
                    }
                });
    }
}

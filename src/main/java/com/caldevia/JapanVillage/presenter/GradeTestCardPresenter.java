/*
 * Submits the answer sheet JSON in args. loadData() shows the loading state, posts args with the
 * token and id headers read from the view, and hides the loading state again on both success and
 * error, before it passes on the body or calls errorView. start() only forwards to loadData().
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 等级测试答题卡：交卷（JSON 为答卷），结果交给页面。
 */
public class GradeTestCardPresenter implements DataContract.Presenter {

    private DataContract.View view;

    private Context context;

    public GradeTestCardPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // Shown before the request so the view stays busy for the request's whole run; each
        // callback below dismisses it first.
        view.showLoading();
        OkGo.<String>post(UrlUtil.SubmitPaperInfo_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(args)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        view.dismissLoading();
                        view.showDataInfo(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // JsonCallback's own error handling runs before the view is updated.
                        super.onError(response);
                        view.dismissLoading();
                        view.errorView();
                    }
                });
    }
}

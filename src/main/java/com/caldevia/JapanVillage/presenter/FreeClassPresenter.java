/*
 * Posts a JSON body for a course-hour record list and reports the outcome to a DataContract view.
 * A reply with status 1 reaches showDataInfo. Any other status, and any network failure, calls
 * errorView instead.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FreeClassListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:免费课程
 */

public class FreeClassPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    /**
     * The view's presenter is set during construction; the context is kept alongside it.
     */
    public FreeClassPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void loadData(String json) {
        // No loading indicator is shown here; dismissLoading runs only for status 1 and on error.
        PostRequest<FreeClassListBean> params = OkGo.<FreeClassListBean>post(UrlUtil.CourseHourRecord_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(json);
        params.execute(new JsonCallback<FreeClassListBean>() {
            @Override
            public void onSuccess(Response<FreeClassListBean> response) {
                // A null response leads to no view call at all.
                if(response !=null){
                    FreeClassListBean bean = response.body();
                    int status = bean.getStatus();
                    // Only status 1 reaches the view, and dismissLoading sits inside the same
                    // branch; any other status is reported through errorView.
                    if(status ==1){
                        view.showDataInfo(bean);
                        view.dismissLoading();
                    }else {
                        view.errorView();
                    }
                }

            }

            @Override
            public void onError(Response<FreeClassListBean> response) {
                super.onError(response);
                // The error path closes the loading state first and then calls errorView.
                view.dismissLoading();
                view.errorView();
            }
        });
    }

    @Override
    public void start(String json) {
        // start only forwards its JSON to loadData.
        loadData(json);
    }
}

/*
 * Fetches the activity list for a DataContract view. start forwards its JSON string to loadData.
 * loadData posts that string to GetActivityList_Url with the view's token and id as Access-Token
 * and Access-Value headers, then passes the parsed GetActivityListBean to showDataInfo. The
 * constructor registers this presenter on the view, so the view can call start afterwards.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.GetActivityListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/***
 * 活动中心
 */
public class ActionCenterPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public ActionCenterPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String params) {
        loadData(params);
    }

    @Override
    public void loadData(String params) {
        PostRequest<GetActivityListBean> postRequest = OkGo.<GetActivityListBean>post(UrlUtil.GetActivityList_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(params);
        // A null response or a null body returns without calling the view, and no status field is
        // checked before display.
        postRequest.execute(new JsonCallback<GetActivityListBean>() {
            @Override
            public void onSuccess(Response<GetActivityListBean> response) {
                if (response == null){
                    return;
                }
                GetActivityListBean t = response.body();
                if (t == null){
                    return;
                }
                view.showDataInfo(t);
            }

            @Override
            public void onError(Response<GetActivityListBean> response) {
                super.onError(response);
            }
        });
    }

}

/*
 * Loads a user's order record list. start hands the caller's JSON string to loadData, which posts
 * it with the token and id headers read from the view. A successful reply is parsed into
 * OrderHistoryAllBean and passed to view.showDataInfo. The view receives this presenter in the
 * constructor, so it can call start once the view exists.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.OrderHistoryAllBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OrderHistoryAllPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public OrderHistoryAllPresenter(DataContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        // Registers the presenter with the view before any request runs, so the view can trigger
        // start itself.
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        (OkGo.<OrderHistoryAllBean>post(UrlUtil.GetUserOrderRecordList_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId())
            .upJson(parameterMap)).execute(new JsonCallback<OrderHistoryAllBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<OrderHistoryAllBean> response) {
                if(null != response){
                    OrderHistoryAllBean mOrderHistoryAllBean = response.body();
                    view.showDataInfo(mOrderHistoryAllBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<OrderHistoryAllBean> response) {
                super.onError(response);
            }
        });
    }
}

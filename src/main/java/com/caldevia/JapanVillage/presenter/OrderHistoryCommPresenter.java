/*
 * Fetches order records for the comm list. loadData posts the caller's JSON string to the same
 * order record URL as the other order history presenters, with the view's token and id as headers.
 * The body, parsed as OrderHistoryCommBean, goes to view.showDataInfo. Only the JSON body and the
 * target bean differ between these presenters.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.OrderHistoryCommBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OrderHistoryCommPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public OrderHistoryCommPresenter(DataContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    @Override
    public void loadData(String parameterMap) {
        (OkGo.<OrderHistoryCommBean>post(UrlUtil.GetUserOrderRecordList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(parameterMap)).execute(new JsonCallback<OrderHistoryCommBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<OrderHistoryCommBean> response) {
                // Only a null Response is skipped; a null body still reaches the view, which must
                // cope with it.
                if(null != response){
                    OrderHistoryCommBean mOrderHistoryCommBean = response.body();
                    view.showDataInfo(mOrderHistoryCommBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<OrderHistoryCommBean> response) {
                super.onError(response);
            }
        });
    }
}

/*
 * Fetches unread-count message data by posting the caller's JSON with the token and id headers.
 * The loading indicator stays up for the request, and the parsed MessageCenterBean goes to
 * showDataInfo. Both callbacks dismiss the indicator.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.MessageCenterBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class MessageCenterPresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;

    /**
     * Unlike the other presenters in this package, this constructor takes the Context first and
     * the view second. Callers must pass the arguments in that order.
     */
    public MessageCenterPresenter(Context context,DataContract.View view){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(String progenitorId) {
        loadData(progenitorId);
    }

    @Override
    public void loadData(String progenitorId) {
        // The indicator is shown before the request is built, and both callbacks below hide it.
        view.showLoading();
        OkGo.<MessageCenterBean>post(UrlUtil.GetUnReadCountListAsync)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(progenitorId)
                .execute(new JsonCallback<MessageCenterBean>() {
                    @Override
                    public void onSuccess(Response<MessageCenterBean> response) {
                        // Dismissal comes before the null check, so the indicator is cleared even
                        // when the response is null.
                        view.dismissLoading();
                        if (null!=response){
                            MessageCenterBean messageCenterBean= response.body();
                            view.showDataInfo(messageCenterBean);
                        }
                    }
                    @Override
                    public void onError(Response<MessageCenterBean> response) {
                        super.onError(response);
                        // Failure also hides the indicator, but it sends no data to the view.
                        view.dismissLoading();
                    }
                });
    }
}

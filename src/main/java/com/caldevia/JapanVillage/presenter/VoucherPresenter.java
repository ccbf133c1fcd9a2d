/*
 * Loads the user's vouchers and shows them in the bound view, wrapping the request in the view's
 * loading indicator. The constructor takes the context first, unlike the sibling presenters, but
 * binds itself to the view the same way.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.VoucherBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class VoucherPresenter implements DataContract.Presenter {
    private Context context;

    private DataContract.View view;

    public VoucherPresenter(Context context, DataContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        view.showLoading();
        // args is not sent: the post carries no body, so the token and id headers are the only
        // request data.
        PostRequest<VoucherBean> request = OkGo.<VoucherBean>post(UrlUtil.GetUserVoucher)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId());
        request.execute(new JsonCallback<VoucherBean>() {
            @Override
            public void onSuccess(Response<VoucherBean> response) {
                // Loading is dismissed before the null check, so it clears even when no response
                // object arrives.
                view.dismissLoading();
                if (response != null){
                    VoucherBean body = response.body();
                    view.showDataInfo(body);
                }
            }

            @Override
            public void onError(Response<VoucherBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
}

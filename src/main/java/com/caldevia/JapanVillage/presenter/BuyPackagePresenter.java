/*
 * Requests the list of purchasable packages and passes the parsed BuyPackageBean to the view's
 * showDataInfo. The request carries only the token and id headers.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.BuyPackageBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * 选购套餐的Presenter
 */
public class BuyPackagePresenter  implements DataContract.Presenter {
    private DataContract.View view;

    private Context context;

    public BuyPackagePresenter(DataContract.View view, Context context) {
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
        // The params argument from start or loadData is not sent, so every call issues the same
        // request apart from the header values.
        PostRequest<BuyPackageBean> bean = OkGo.<BuyPackageBean>post(UrlUtil.GetAndroidPackage_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
          bean
                .execute(new JsonCallback<BuyPackageBean>() {
                    @Override
                    public void onSuccess(Response<BuyPackageBean> response) {
                        if (response != null) {
                            // The body is forwarded without a null check, so showDataInfo may
                            // receive null when the reply has no parsable body.
                            BuyPackageBean data = response.body();
                            view.showDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<BuyPackageBean> response) {
                        super.onError(response);
                    }
                });

    }
}

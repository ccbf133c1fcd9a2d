/*
 * Submits the user portrait answers. start and loadData post the given JSON to
 * UrlUtil.SubmitUserPortra with the view's token and id headers, then pass the reply to the view's
 * showDataInfo. No loading indicator or status check is involved.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OnlineUserPortraitPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public OnlineUserPortraitPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }
    @Override
    public void start(String datainfo) {
        loadData(datainfo);
    }

    @Override
    public void loadData(String datainfo) {
        String url= UrlUtil.SubmitUserPortra;
        // Both the request and its callback are typed as String, so showDataInfo receives a String
        // body. The response is read without a null check before it is passed on.
        PostRequest<String> request = OkGo.<String>post(url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(datainfo);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                view.showDataInfo(body);


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }
}

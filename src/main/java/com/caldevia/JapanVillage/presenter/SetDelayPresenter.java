/*
 * Fetches and updates one user's data over authenticated OkGo posts and hands the results to a
 * DataTwoContract view. loadData posts to the user-info endpoint and passes the parsed
 * SetDelayBean to showDataInfo. SaveUserInfoDelayExpiresTime posts a caller-built JSON body and
 * passes the raw string answer to showTwoDataInfo, with a loading indicator around the call. Both
 * read the token and id from the view each time a request is built.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.SetDelayBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * @desc 个人信息主要接口的主逻辑实现
 */
public class SetDelayPresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;
    private Context context;

    /**
     * The constructor calls setPresenter on the view, so building the presenter is enough to link
     * the pair.
     */
    public SetDelayPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) { // 个人信息
        // Only the two auth headers are set here, and their values are read from the view when the
        // request is built.
        PostRequest request = OkGo.<SetDelayBean>post(UrlUtil.GetPerinfoUserInfo_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId());
        request.execute(new JsonCallback<SetDelayBean>() {
            @Override
            public void onSuccess(Response<SetDelayBean> response) {
                // A non-null response is forwarded even if its body is null, so showDataInfo can
                // receive null.
                if (response!=null){
                    SetDelayBean bean = response.body();
                    view.showDataInfo(bean);
                }
            }

            @Override
            public void onError(Response<SetDelayBean> response) {
                super.onError(response);
            }
        });
    }


    // 设置延期
    public void SaveUserInfoDelayExpiresTime(String json) {
        // Loading is shown first and closed in both callbacks, so neither a success nor a failure
        // leaves it on screen.
        view.showLoading();
        // The caller's json string goes out unchanged as the body, with Content-Type set to JSON.
        PostRequest request = OkGo.<String>post(UrlUtil.SaveUserInfoDelayExpiresTime_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing before the null check closes loading even when no response object
                // arrives.
                view.dismissLoading();
                if (response!=null){
                    String bean = response.body();
                    // The answer stays a raw string, so parsing it is up to the view.
                    view.showTwoDataInfo(bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
}

/*
 * Loads the after-class list for a student by posting the caller's JSON with the token and id
 * headers and an explicit JSON Content-Type. The parsed MyMajorBean goes to the view's
 * showDataInfo. There is no loading indicator and no error callback to the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.MyMajorBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class MyMajorPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public MyMajorPresenter(DataContract.View view, Context context){
        this.view = view;
        this.context = context;
        // The presenter is registered with the view after both fields are stored.
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // start forwards the JSON string unchanged to loadData.
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // Content-Type is set explicitly alongside upJson. The header values are read from the
        // view on each call.
        OkGo.<MyMajorBean>post(UrlUtil.GetAfterClassListForStudentV2_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json)
                .execute(new JsonCallback<MyMajorBean>() {
                    @Override
                    public void onSuccess(Response<MyMajorBean> response) {
                        // Only the Response is null-checked, so a null body still goes to
                        // showDataInfo.
                        if(response != null){
                            MyMajorBean myMajorBean = response.body();
                            view.showDataInfo(myMajorBean);
                        }
                    }

                    @Override
                    public void onError(Response<MyMajorBean> response) {
                        // On failure only JsonCallback's default handling runs.
                        super.onError(response);
                    }
                });

    }
}

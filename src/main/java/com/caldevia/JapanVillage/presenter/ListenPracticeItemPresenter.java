/*
 * Fetches listening-practice question data by posting the caller's JSON with the token and id
 * headers. The parsed ListenPracticeItemBean is forwarded to the view only when its status field
 * is 1. Any other status and any request error leave the view without a callback.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.ListenPracticeItemBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class ListenPracticeItemPresenter implements DataContract.Presenter {
    private Context context;
    private DataContract.View view;
    public ListenPracticeItemPresenter(DataContract.View view, Context context){
        this.view = view;
        this.context = context;
        // The presenter is registered with the view once its fields are set.
        view.setPresenter(this);
    }
    @Override
    public void start(String json) {loadData(json);}

    @Override
    public void loadData(String json) {
        // The header values come from the view on every call, and the JSON string is posted
        // unchanged.
        OkGo.<ListenPracticeItemBean>post(UrlUtil.GetQuestionReids_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(json)
                .execute(new JsonCallback<ListenPracticeItemBean>() {
                    @Override
                    public void onSuccess(Response<ListenPracticeItemBean> response) {
                        if(response != null){
                            ListenPracticeItemBean listenPracticeItemBean = response.body();
                            // Only status 1 is passed on. For example, a body whose status is 0 is
                            // dropped, and the view keeps what it last showed.
                            if(listenPracticeItemBean.getStatus() == 1){
                                view.showDataInfo(listenPracticeItemBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ListenPracticeItemBean> response) {
                        // Only the default JsonCallback error handling runs.
                        super.onError(response);
                    }
                });
    }
}

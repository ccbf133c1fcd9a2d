/*
 * Reads and saves a setting for a DataTwoContract view through OkGo, using the same two headers
 * taken from the view on each request. loadData GETs the current setting as a bean, shows the
 * loading indicator while it runs, and passes the bean to showDataInfo. SaveWeChatRemindSetting
 * posts the caller's JSON and passes the reply text to showTwoDataInfo. Because the two replies go
 * to different show methods, the view can tell a loaded setting from a save reply.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataTwoContract;
import com.caldevia.word.scene.bean.StudyWeChatSettingBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class ReciteWordsPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    public ReciteWordsPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String param) {
        // start's param reaches loadData, but loadData never uses it.
        loadData(param);
    }

    @Override
    public void loadData(String param) {
         view.showLoading();
         // This is a plain GET with no query or body, so every call fetches the same resource for
         // the user the headers identify.
         OkGo.<StudyWeChatSettingBean>get(UrlUtils.StudyWeChatSetting)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<StudyWeChatSettingBean>() {
                     @Override
                     public void onSuccess(Response<StudyWeChatSettingBean> response) {
                         view.dismissLoading();
                         // If the response is null, nothing is shown, but the indicator has
                         // already been dismissed.
                         if(response!=null){
                             StudyWeChatSettingBean bean = response.body();
                             view.showDataInfo(bean);
                         }
                     }

                     @Override
                     public void onError(Response<StudyWeChatSettingBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });

    }

    public void SaveWeChatRemindSetting(String param){
        // Only the loading fetch shows the indicator, so neither callback here dismisses anything.
        OkGo.<String>post(UrlUtils.SaveWeChatRemindSetting)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(param)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response skips the view call. onError runs only the base
                        // JsonCallback handling, so on a failed save the view receives no call at
                        // all.
                        if(response!=null){
                            String data = response.body();
                            view.showTwoDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

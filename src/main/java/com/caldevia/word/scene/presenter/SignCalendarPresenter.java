/*
 * Fetches sign-in calendar data for a single date value for a DataContract view and hands the
 * parsed SignCalendarBean to showDataInfo. The request carries the same two headers read from the
 * view. loadData dismisses the loading indicator in both callbacks but never shows it, so any
 * showLoading comes from the caller.
 */
package com.caldevia.word.scene.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.word.scene.base.DataContract;
import com.caldevia.word.scene.bean.SignCalendarBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.UrlUtils;

public class SignCalendarPresenter implements DataContract.Presenter {
    private DataContract.View view;
    private Context context;

    public SignCalendarPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.view.setPresenter(this);
    }

    @Override
    public void start(String param) {
        // start adds nothing beyond loadData; param becomes the date query value.
        loadData(param);
    }

    @Override
    public void loadData(String param) {
         // The left operand is a String, so each char is appended as a character rather than
         // summed as a number. For example, param "p" gives the SignInCalendar URL followed by
         // ?date=p. param is not encoded.
         OkGo.<SignCalendarBean>get(UrlUtils.SignInCalendar+'?'+'d'+'a'+'t'+'e'+'='+param)
                 .headers("Access-Token",view.loadUserToken())
                 .headers("Access-Value",view.loadId())
                 .execute(new JsonCallback<SignCalendarBean>() {
                     @Override
                     public void onSuccess(Response<SignCalendarBean> response) {
                         view.dismissLoading();
                         // A null response shows nothing, after the indicator has already been
                         // dismissed.
                         if(response!=null){
                             SignCalendarBean bean = response.body();
                             view.showDataInfo(bean);
                         }
                     }

                     @Override
                     public void onError(Response<SignCalendarBean> response) {
                         super.onError(response);
                         view.dismissLoading();
                     }
                 });
    }
}

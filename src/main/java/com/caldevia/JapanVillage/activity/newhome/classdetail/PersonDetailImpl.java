/*
 * Model that requests a course detail through the shared Retrofit factory and relays the outcome
 * to the caller's listener. It passes the error text, or the data and message, through unchanged.
 */
package com.caldevia.JapanVillage.activity.newhome.classdetail;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;

public class PersonDetailImpl implements IPersonDetailModel {


    @Override
    public void handleCourseDetail(String opusId, OnLoadDatasListener<PersonClassDetailBean.DataBean> onLoadDatasListener) {

        // A new observer is built for each call and bound to that call's listener.
        RetrofitFactory.getInstence().personDetail(opusId, new BaseObserver<PersonClassDetailBean.DataBean>() {
            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }

            @Override
            protected void onSuccees(PersonClassDetailBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean, msg);
            }
        });
    }



}

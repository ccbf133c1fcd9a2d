/*
 * Loads the user's saved addresses through RetrofitFactory's UserAddress call. An anonymous
 * BaseObserver passes them to the caller's listener, either as a List of UserAddressBean.DataBean
 * with the message or as an error string.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IUserAddressModel;

import java.util.List;

public class UserAddressImpl implements IUserAddressModel {
    @Override
    public void handleUserAddress(final OnLoadDatasListener<List<UserAddressBean.DataBean>> onLoadDatasListener) {
        // The call takes no id or body, so which user's addresses come back is fixed outside this
        // class.
        RetrofitFactory.getInstence().UserAddress(new BaseObserver<List<UserAddressBean.DataBean>>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(List<UserAddressBean.DataBean> dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,msg);
            }
        });
    }
}

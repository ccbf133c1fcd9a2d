/*
 * Edits and deletes user addresses and fetches level data through the RetrofitFactory instance,
 * passing each reply to the caller's listener. Every method wraps the listener in an anonymous
 * BaseObserver of matching type, which forwards onSuccees data with its message, or onFailure
 * text, unchanged. No fields are kept, so an edit, a level lookup and a delete share nothing in
 * this class.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IUserAddressEditModel;

import okhttp3.RequestBody;

public class UserAddressEditImpl implements IUserAddressEditModel {

    @Override
    public void handleUserAddressEdit(RequestBody requestBody, final OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // Editing yields only a Boolean and not the edited address. A caller that wants the
        // current address data must fetch it separately.
        RetrofitFactory.getInstence().UserAddressEdit(requestBody, new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean aBoolean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(aBoolean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void handleUserAddressGetLevel(final OnLoadDatasListener<GetLevelBean.DataBean> onLoadDatasListener) {
        // Takes no argument, so the level data does not depend on any address passed in here.
        RetrofitFactory.getInstence().GetLevel(new BaseObserver<GetLevelBean.DataBean>() {
            @Override
            protected void onSuccees(GetLevelBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

    @Override
    public void handleUserAddressDelete(String id, final OnLoadDatasListener<Boolean> onLoadDatasListener) {
        // The address to delete is chosen by a String id passed straight through.
        RetrofitFactory.getInstence().Delete(id, new BaseObserver<Boolean>() {
            @Override
            protected void onSuccees(Boolean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }

            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }
        });
    }

}

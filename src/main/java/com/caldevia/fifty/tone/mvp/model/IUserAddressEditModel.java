/*
 * Declares the asynchronous address delete, edit and level-fetch operations. Each returns void and
 * reports through an OnLoadDatasListener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;

import okhttp3.RequestBody;

/**
 * Delete is keyed by an addressId string and edit by a caller-built RequestBody, and both report
 * only a Boolean.
 */
public interface IUserAddressEditModel {

    /**
     * 删除收货地址
     *
     * @param addressId
     * @param listener
     */
    void handleUserAddressDelete(String addressId, OnLoadDatasListener<Boolean> listener);

    /**
     * 编辑收货地址
     *
     * @param requestBody
     * @param listener
     */
    void handleUserAddressEdit(RequestBody requestBody, OnLoadDatasListener<Boolean> listener);

    /**
     * 获取的是最外层的数据
     *
     * @param listener
     */
    void handleUserAddressGetLevel(OnLoadDatasListener<GetLevelBean.DataBean> listener);
}

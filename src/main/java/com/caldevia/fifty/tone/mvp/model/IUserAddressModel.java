/*
 * Declares one input-free asynchronous call that delivers the user's address list to the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;

import java.util.List;

public interface IUserAddressModel {

    void handleUserAddress(OnLoadDatasListener<List<UserAddressBean.DataBean>> listener);
}

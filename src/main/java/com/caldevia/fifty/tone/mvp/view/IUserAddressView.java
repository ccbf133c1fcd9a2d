/*
 * Declares the two callbacks a view implements to receive the user's shipping address list or a
 * failure message.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;

import java.util.List;

/**
 * Callbacks for FtUserAddressPresenter: the user's shipping addresses.
 */
public interface IUserAddressView extends IBaseMvpView {

    void getUserAddressSuccess(List<UserAddressBean.DataBean> dataBeans, String message);

    void getUserAddressFail(String message);

}

package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;

import java.util.List;

/**
 * 收货地址列表
 */
public interface IUserAddressView extends IBaseMvpView {
    void getUserAddressSuccess(List<UserAddressBean.DataBean> dataBeans, String message);

    void getUserAddressFail(String message);
}

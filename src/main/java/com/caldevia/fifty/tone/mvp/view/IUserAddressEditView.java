package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;

/**
 * 编辑收货地址：保存、取省市区文件地址、删除
 */
public interface IUserAddressEditView extends IBaseMvpView {
    void getUserAddressEditSuccess(Boolean isDate, String status);

    void getUserAddressEditGetLevel(GetLevelBean.DataBean dataBean, String status);

    void getUserAddressEditDelete(Boolean isDate, String status);

    void getUserAddressEditFail(String status);
}

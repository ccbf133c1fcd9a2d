package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;

/**
 * Callbacks for FtUserAddressEditPresenter: save, region level and delete share one failure
 * callback.
 */
public interface IUserAddressEditView extends IBaseMvpView {

    void getUserAddressEditSuccess(Boolean isDate, String status);

    void getUserAddressEditGetLevel(GetLevelBean.DataBean dataBean, String status);

    void getUserAddressEditDelete(Boolean isDate, String status);

    void getUserAddressEditFail(String status);

}

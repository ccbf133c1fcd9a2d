/*
 * Loads the user's saved address list through a UserAddressImpl model and reports it to the
 * address view. The single method does nothing when no view is attached and shows the loading
 * dialog. On success it closes the dialog before passing the list and message on; on failure the
 * view gets the error first and the dialog is closed afterwards.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UserAddressBean;
import com.caldevia.fifty.tone.mvp.model.IUserAddressModel;
import com.caldevia.fifty.tone.mvp.model.impl.UserAddressImpl;
import com.caldevia.fifty.tone.mvp.view.IUserAddressView;

import java.util.List;

public class FtUserAddressPresenter extends BaseMvpPresenter<IUserAddressView> {

    private IUserAddressModel iUserAddressModel = new UserAddressImpl();

    public void getUserAddress() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iUserAddressModel.handleUserAddress(new OnLoadDatasListener<List<UserAddressBean.DataBean>>() {
            @Override
            public void onSuccess(List<UserAddressBean.DataBean> beanList, String msg) {
                mView.cancelLoadDialog();
                mView.getUserAddressSuccess(beanList, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getUserAddressFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}

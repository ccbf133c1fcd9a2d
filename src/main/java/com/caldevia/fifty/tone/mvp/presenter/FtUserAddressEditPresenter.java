/*
 * Runs three address requests for the address edit screen: it saves an address from a caller-built
 * request body, fetches the level data used for selection, and deletes an address by id, all
 * through one UserAddressEditImpl model. Each public method returns early when no view is
 * attached, shows the loading dialog and hands a listener to the model. On either outcome the
 * listener closes the dialog before passing the result on. All three share the view's single
 * failure callback, so that callback alone does not tell which request failed.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;
import com.caldevia.fifty.tone.mvp.model.IUserAddressEditModel;
import com.caldevia.fifty.tone.mvp.model.impl.UserAddressEditImpl;
import com.caldevia.fifty.tone.mvp.view.IUserAddressEditView;

import okhttp3.RequestBody;

public class FtUserAddressEditPresenter extends BaseMvpPresenter<IUserAddressEditView> {

    /**
     * Created with the presenter and reused by every request it makes.
     */
    private IUserAddressEditModel iUserAddressEditModel = new UserAddressEditImpl();

    /**
     * Sends the body to the model's edit handler rather than fetching anything; the Boolean result
     * and server message go to getUserAddressEditSuccess.
     */
    public void getUserAddress(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iUserAddressEditModel.handleUserAddressEdit(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, String msg) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditSuccess(aBoolean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditFail(error);
            }
        });
    }


    /**
     * Takes no input; the level data bean is forwarded unchanged together with the server message.
     */
    public void getUserAddressGetLevel() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iUserAddressEditModel.handleUserAddressGetLevel(new OnLoadDatasListener<GetLevelBean.DataBean>() {
            @Override
            public void onSuccess(GetLevelBean.DataBean bean, String msg) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditGetLevel(bean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditFail(error);
            }
        });
    }

    public void getUserAddressDelete(String id) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iUserAddressEditModel.handleUserAddressDelete(id, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean bean, String msg) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditDelete(bean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getUserAddressEditFail(error);
            }
        });
    }
}

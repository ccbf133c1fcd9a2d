/*
 * Loads the user's shop exchange records through a ShopExchangeRecordsImpl model, using a request
 * body built by the caller, and shows them in the records view. With a view attached, it opens the
 * loading dialog. On either outcome it closes the dialog before handing over the records data bean
 * or the error message.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ShopExchangeRecordsBean;
import com.caldevia.fifty.tone.mvp.model.IShopExchangeRecordsModel;
import com.caldevia.fifty.tone.mvp.model.impl.ShopExchangeRecordsImpl;
import com.caldevia.fifty.tone.mvp.view.IShopExchangeRecordsView;

import okhttp3.RequestBody;

public class ShopExchangeRecordsPresenter extends BaseMvpPresenter<IShopExchangeRecordsView> {

    private IShopExchangeRecordsModel iShopModel = new ShopExchangeRecordsImpl();

    /**
     * The body is passed to the model unchanged; this presenter builds no request parameters of
     * its own.
     */
    public void GetUserExchangeRecords(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iShopModel.handleShopExchangeRecords(body, new OnLoadDatasListener<ShopExchangeRecordsBean.DataBean>() {
            @Override
            public void onSuccess(ShopExchangeRecordsBean.DataBean bean, String msg) {
                mView.cancelLoadDialog();
                getView().getShopExchangeRecordsSuccess(bean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getShopExchangeRecordsFail(error);
            }
        });
    }
}

/*
 * Loads one unvoiced-sound detail from the unvoiced model by type, line and column. It shows the
 * loading dialog while the request runs and closes it on both success and failure.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.UnvoicedBean;
import com.caldevia.fifty.tone.mvp.model.IUnvoicedModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtUnvoicedImpl;
import com.caldevia.fifty.tone.mvp.view.IUnvoicedView;

public class FtUnvoicedPresenter extends BaseMvpPresenter<IUnvoicedView> {
    private IUnvoicedModel unvoicedModel = new FtUnvoicedImpl();

    public void getDetail(int type, int line, int column) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        // The three ints go to the model unchanged. On failure the error is shown before the
        // dialog closes; on success the dialog closes first.
        unvoicedModel.getDetail(type, line, column, new OnLoadDatasListener<UnvoicedBean.DataBean>() {
            @Override
            public void onSuccess(UnvoicedBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getDetailSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                getView().getDetailFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}

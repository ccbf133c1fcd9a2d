/*
 * Requests fifty-sound test data through FiftyToneImpl, using a caller-built request body, and
 * passes the resulting list to the attached IFiFtyToneView. The loading dialog opens before the
 * request and closes in either callback.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.mvp.model.IFiFtyToneModel;
import com.caldevia.fifty.tone.mvp.model.impl.FiftyToneImpl;
import com.caldevia.fifty.tone.mvp.view.IFiFtyToneView;

import java.util.List;

import okhttp3.RequestBody;

public class FiftyTonePresenter extends BaseMvpPresenter<IFiFtyToneView> {

    private IFiFtyToneModel iFiFtyToneModel = new FiftyToneImpl();

    /**
     * 获取50音测试相应的数据
     */

    public void getFiftyTest(RequestBody requestBody) {
        // With no view attached, the method sends no request and opens no dialog.
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiFtyToneModel.handleFiFtyTone(requestBody, new OnLoadDatasListener<List<GetStandardTestBean.DataBean>>() {
            @Override
            public void onSuccess(List<GetStandardTestBean.DataBean> data, String msg) {
                // The dialog closes before the view receives the list.
                mView.cancelLoadDialog();
                mView.getFiftyTestSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message reaches the view before the dialog is dismissed.
                mView.getFiftyTestFail(msg);
                mView.cancelLoadDialog();
            }
        });
    }

}

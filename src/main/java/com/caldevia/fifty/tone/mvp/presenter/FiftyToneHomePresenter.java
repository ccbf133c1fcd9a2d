/*
 * Loads the fifty-sound home menu list and submits standard-test results through
 * FiftyToneHomeImpl, passing each outcome to the attached IFiFtyToneHomeView. Both methods return
 * early when no view is attached. Only the menu load wraps its request in the loading dialog. Both
 * paths report errors through getFail.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;
import com.caldevia.fifty.tone.mvp.model.IFiFtyToneHomeModel;
import com.caldevia.fifty.tone.mvp.model.impl.FiftyToneHomeImpl;
import com.caldevia.fifty.tone.mvp.view.IFiFtyToneHomeView;

import java.util.List;

import okhttp3.RequestBody;

public class FiftyToneHomePresenter extends BaseMvpPresenter<IFiFtyToneHomeView> {

    private IFiFtyToneHomeModel iFiFtyToneHomeModel = new FiftyToneHomeImpl();

    /**
     * 获取50音首页数据
     */

    public void getFiftysoundTest() {
        // Returning here skips both the dialog and the request, so nothing has to be closed later.
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFiFtyToneHomeModel.handleFiFtyToneHome(new OnLoadDatasListener<List<MenuListBean.DataBean>>() {
            @Override
            public void onSuccess(List<MenuListBean.DataBean> data, String msg) {
                // The view gets the list while the dialog is still open, and the dialog closes
                // only after that call returns.
                mView.getFiftysoundTestSuccess(data, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String msg) {
                mView.getFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

    /**
     * 提交测试结果
     */

    public void getSubmitStandardTestSuccess(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        // This method never calls getLoadDialog, so neither callback closes a dialog.
        iFiFtyToneHomeModel.handleSubmitStandardTest(requestBody, new OnLoadDatasListener<SubmitStandardTestBean.DataBean>() {
            @Override
            public void onSuccess(SubmitStandardTestBean.DataBean data, String msg) {
                mView.getSubmitStandardTestSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // This shares getFail with the menu load, so from this callback alone the view
                // cannot tell which request failed.
                mView.getFail(msg);
            }
        });

    }

}

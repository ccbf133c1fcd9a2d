/*
 * Loads and records level data for Xiaoxiaole through IXiaoxiaoleModel and hands each outcome to
 * IXiaoxiaoleView. Every method returns early when no view is attached, shows the loading dialog,
 * and cancels it in both callbacks. All three failures go to getXiaoxiaoleFail, while each success
 * has its own view method. Apart from the attached view and the one model instance, the methods
 * share no state.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;
import com.caldevia.fifty.tone.mvp.model.IXiaoxiaoleModel;
import com.caldevia.fifty.tone.mvp.model.impl.XiaoxiaoleImpl;
import com.caldevia.fifty.tone.mvp.view.IXiaoxiaoleView;

import okhttp3.RequestBody;

public class XiaoxiaolePresenter extends BaseMvpPresenter<IXiaoxiaoleView> {

    private IXiaoxiaoleModel iXiaoxiaoleModel = new XiaoxiaoleImpl();

    //获取消消乐某个关卡数据
    public void getXiaoxiaole(String id) {
        if (mView == null) return;
        mView.getLoadDialog();
        iXiaoxiaoleModel.handleXiaoxiaole(id, new OnLoadDatasListener<GetLevelDetalBean.DataBean>() {
            @Override
            public void onSuccess(GetLevelDetalBean.DataBean dataBean, String msg) {
                // The dialog is closed first, then the level detail is delivered via getView()
                // instead of mView.
                mView.cancelLoadDialog();
                getView().getXiaoxiaoleSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getXiaoxiaoleFail(error);
            }
        });
    }

    //获取消除关卡情况
    public void getPassedLevelSuccess(RequestBody body) {
        if (mView == null) return;
        mView.getLoadDialog();
        iXiaoxiaoleModel.handlePassedLevel(body, new OnLoadDatasListener<PassedLevelBean.DataBean>() {
            @Override
            public void onSuccess(PassedLevelBean.DataBean dataBean, String msg) {
                mView.getPassedLevelSuccess(dataBean, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getXiaoxiaoleFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    //    记录爆金币的关卡信息
    public void getBringRecordSuccess(RequestBody body) {
        if (mView == null) return;
        mView.getLoadDialog();
        iXiaoxiaoleModel.handleBringRecord(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                // The dialog is closed before the result is delivered, whereas the failure path
                // reports first and closes after.
                mView.cancelLoadDialog();
                mView.getBringRecordSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getXiaoxiaoleFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}

/*
 * Sends a caller-built request through GameMouseImpl to load game index data and passes the result
 * to the attached IGameMouseView. The request is skipped when no view is attached.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;
import com.caldevia.fifty.tone.mvp.model.IGameMouseModel;
import com.caldevia.fifty.tone.mvp.model.impl.GameMouseImpl;
import com.caldevia.fifty.tone.mvp.view.IGameMouseView;

import okhttp3.RequestBody;

public class FtGameMousePresenter extends BaseMvpPresenter<IGameMouseView> {

    private IGameMouseModel mouseModel = new GameMouseImpl();

    /**
     * This method does not open the loading dialog. On success it closes the dialog and then
     * delivers the data through getView(); on failure it only reports the message.
     */
    public void GameMouseIndex(RequestBody requestBody) {
        if (mView == null) {
            return;
        }
        mouseModel.handleGameMouseIndex(requestBody, new OnLoadDatasListener<FtGameMouseBean.DataBean>() {
            @Override
            public void onSuccess(FtGameMouseBean.DataBean data, String msg) {
                mView.cancelLoadDialog();
                // The dialog is dismissed before the game data reaches the view.
                getView().getGameMouseIndexSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                getView().getGameMouseIndexFail(msg);

            }
        });
    }
}

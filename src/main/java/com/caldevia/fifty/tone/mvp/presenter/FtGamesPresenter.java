/*
 * Loads the list of home-screen games through FtGamesHomeImpl and passes it to the attached
 * FtGamesHomeView. A loading dialog opens before the request and closes in both callbacks.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;
import com.caldevia.fifty.tone.mvp.model.IFtGamesModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtGamesHomeImpl;
import com.caldevia.fifty.tone.mvp.view.FtGamesHomeView;

import java.util.List;

public class FtGamesPresenter extends BaseMvpPresenter<FtGamesHomeView> {

    private IFtGamesModel iFtGamesModel = new FtGamesHomeImpl();

    /**
     * 获取首页游戏数据
     */

    public void getFtGame() {
        // With no view attached, nothing is requested and no dialog is opened.
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iFtGamesModel.handleGameHome(new OnLoadDatasListener<List<GameIndexBean.DataBean>>() {
            @Override
            public void onSuccess(List<GameIndexBean.DataBean> data, String msg) {
                // The dialog closes first, then the view receives the list of games.
                mView.cancelLoadDialog();
                mView.getFtGamesSuccess(data, msg);
            }

            @Override
            public void onFailure(String msg) {
                // The error goes to the general getFail callback before the dialog is closed.
                mView.getFail(msg);
                mView.cancelLoadDialog();
            }
        });

    }

}

/*
 * Fetches the game level list through a GameLevelsImpl model and hands the resulting data bean to
 * the game levels view. When a view is attached, the call shows the loading dialog first. Success
 * closes the dialog and then delivers the bean, while failure calls the view's generic getFail
 * before closing the dialog.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.LevelListBean;
import com.caldevia.fifty.tone.mvp.model.IGameLevelsModel;
import com.caldevia.fifty.tone.mvp.model.impl.GameLevelsImpl;
import com.caldevia.fifty.tone.mvp.view.FtGameLevelsView;

public class GameLevelsPresenter extends BaseMvpPresenter<FtGameLevelsView> {

    private IGameLevelsModel iGameLevelsModel = new GameLevelsImpl();

    public void getGameLevels() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iGameLevelsModel.handleGameLevels(new OnLoadDatasListener<LevelListBean.DataBean>() {
            @Override
            public void onSuccess(LevelListBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getFtGameLevelsSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getFail(error);
                mView.cancelLoadDialog();
            }
        });
    }


}

/*
 * Loads the game level list through RetrofitFactory's LevelList call, which takes no arguments
 * here. The result goes to the caller's listener through an anonymous BaseObserver, which forwards
 * success data with its message, or the failure text, unchanged.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.LevelListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IGameLevelsModel;

public class GameLevelsImpl implements IGameLevelsModel {


    @Override
    public void handleGameLevels(final OnLoadDatasListener<LevelListBean.DataBean> onLoadDatasListener) {
        // Each call builds a fresh observer, so overlapping calls each report to their own
        // listener.
        RetrofitFactory.getInstence().LevelList(new BaseObserver<LevelListBean.DataBean>() {
            @Override
            protected void onFailure(String error) throws Exception {
                onLoadDatasListener.onFailure(error);
            }

            @Override
            protected void onSuccees(LevelListBean.DataBean dataBean, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBean,msg);
            }
        });
    }
}

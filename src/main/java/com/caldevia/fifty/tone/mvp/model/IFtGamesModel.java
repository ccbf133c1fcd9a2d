/*
 * Declares one asynchronous call that delivers the game home list of GameIndexBean.DataBean items
 * to a listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;

import java.util.List;

public interface IFtGamesModel {

    /**
     * 游戏首页列表
     * @param listener
     */
    void handleGameHome(OnLoadDatasListener<List<GameIndexBean.DataBean>> listener);
}

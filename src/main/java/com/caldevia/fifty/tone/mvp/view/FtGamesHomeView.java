/*
 * View contract for the games home: a list of game index entries with a message, or an error
 * string via getFail.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GameIndexBean;

import java.util.List;

public interface FtGamesHomeView extends IBaseMvpView {
     void getFtGamesSuccess(List<GameIndexBean.DataBean> dataBeans, String msg);
    void getFail(String error);
}

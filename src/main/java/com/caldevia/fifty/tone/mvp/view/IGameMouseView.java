/*
 * View contract receiving one game mouse index bean with its message, or an error string on
 * failure.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.FtGameMouseBean;

public interface IGameMouseView extends IBaseMvpView {
    void getGameMouseIndexSuccess(FtGameMouseBean.DataBean dataBeans, String msg);

    void getGameMouseIndexFail(String error);
}

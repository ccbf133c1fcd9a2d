package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;

/**
 * Callbacks for XiaoxiaolePresenter: level detail, pass check and record; all three report
 * failure through getXiaoxiaoleFail.
 */
public interface IXiaoxiaoleView extends IBaseMvpView {

    void getXiaoxiaoleSuccess(GetLevelDetalBean.DataBean data, String message);

    void getPassedLevelSuccess(PassedLevelBean.DataBean data, String message);

    void getBringRecordSuccess(Boolean data, String message);

    void getXiaoxiaoleFail(String message);

}

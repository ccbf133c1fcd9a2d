package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetLevelDetalBean;
import com.caldevia.fifty.tone.model.bean.PassedLevelBean;

/**
 * 消消乐：关卡详情、过关、带出记录
 */
public interface IXiaoxiaoleView extends IBaseMvpView {
    void getXiaoxiaoleSuccess(GetLevelDetalBean.DataBean data, String message);

    void getPassedLevelSuccess(PassedLevelBean.DataBean data, String message);

    void getBringRecordSuccess(Boolean data, String message);

    void getXiaoxiaoleFail(String message);
}

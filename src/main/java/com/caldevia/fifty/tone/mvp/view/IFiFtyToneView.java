/*
 * View contract delivering a list of standard test items with a message, or an error string on
 * failure.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import java.util.List;

public interface IFiFtyToneView extends IBaseMvpView {
    void getFiftyTestSuccess(List<GetStandardTestBean.DataBean> dataBeans, String msg);

    void getFiftyTestFail(String error);
}

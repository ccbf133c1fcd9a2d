/*
 * View contract for submitting a standard test: one result bean with its message, or an error
 * string.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;

public interface IFiFtyLevelTestResultView extends IBaseMvpView {

    void getSubmitStandardTestSuccess(SubmitStandardTestBean.DataBean dataBeans, String msg);

    void getSubmitStandardTestFail(String error);
}

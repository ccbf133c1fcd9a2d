/*
 * View contract with two success callbacks, a submitted standard test result and a list of menu
 * entries. Both share a single getFail for errors.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.MenuListBean;
import com.caldevia.fifty.tone.model.bean.SubmitStandardTestBean;

import java.util.List;

public interface IFiFtyToneHomeView extends IBaseMvpView {

 void getSubmitStandardTestSuccess(SubmitStandardTestBean.DataBean dataBeans, String msg);
    void getFiftysoundTestSuccess(List<MenuListBean.DataBean> dataBeans, String msg);

    void getFail(String error);
}

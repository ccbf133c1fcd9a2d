/*
 * View contract for the invoice screen, adding one level-data callback to IBaseMvpView.
 */
package com.caldevia.JapanVillage.activity.ticket;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GetLevelBean;

public interface ITakeTicketView extends IBaseMvpView {
    void getUserAddressEditGetLevel(GetLevelBean.DataBean data, String msg);
}

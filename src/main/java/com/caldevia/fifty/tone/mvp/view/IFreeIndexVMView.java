/*
 * View contract for the free index screen: the index data, an account summary, a list of study
 * cards and a purchase record, each delivered with a message. getFreeIndexVMFail is the only
 * failure callback declared.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeIndexVMBean;
import com.caldevia.fifty.tone.model.bean.GetPurchaseRecordBean;
import com.caldevia.fifty.tone.model.bean.StudyCardListBean;

import java.util.List;

public interface IFreeIndexVMView extends IBaseMvpView {
    void getFreeIndexVMSuccess(FreeIndexVMBean.DataBean indexVMBeans, String msg);

    void getFreeIndexVMFail(String error);

    void getAccountSummarySuccess(AccountSummaryBean.DataBean dataBeans, String msg);

    void getStudyCardListSuccess(List<StudyCardListBean.DataBean> dataBean, String msg);

    void getPurchaseRecordSuccess(GetPurchaseRecordBean.DataBean dataBean, String msg);
}

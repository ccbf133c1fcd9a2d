/*
 * View contract with two success and failure pairs plus two success-only callbacks. The verb list
 * and share results therefore have no failure method declared here.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.AccountSummaryBean;
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.model.bean.FreeShareBean;

import java.util.List;

public interface ICorrectionView extends IBaseMvpView {
    void getFiftyTestSuccess(FreeAIWordVMsBean.DataBean dataBeans, String msg);

    void getFiftyTestFail(String error);

    /**
     * The AI-use result arrives as an account summary bean, paired with getUseAiFail.
     */
    void getUseAiSuccess(AccountSummaryBean.DataBean dataBean, String msg);

    void getUseAiFail(String error);

    void getFreeAIVerbVMsSuccess(List<FreeAIVerbVMsBean.DataBean> dataBeans, String msg);

    void getFreeShareSuccess(FreeShareBean.DataBean dataBean, String msg);
}

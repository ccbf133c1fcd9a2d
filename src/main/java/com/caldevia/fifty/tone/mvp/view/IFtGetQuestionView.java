/*
 * View contract for a question round: a question set, an int answer result, a game result and a
 * Boolean record outcome. Every failure goes to getFail.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;

public interface IFtGetQuestionView extends IBaseMvpView {
    void getFtGetQuestionSuccess(GetQuestionByQuestionTypeBean.DataBean dataBeans, String msg);

    void getFtAnswerQuestionSuccess(int result, String msg);

    void getFtGameResultSuccess(GameResultBean.DataBean dataBeans, String msg);
    void getBringRecordSuccess(Boolean dataBean, String msg);

    void getFail(String error);


}

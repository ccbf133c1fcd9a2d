/*
 * View contract for the memory practice home: a course question set, a star calculation result and
 * two Boolean outcomes. getFiMemoryPracticeHomeFail is the only failure callback declared.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.ColculateStarsBean;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

public interface IFiMemoryPracticeHomeView extends IBaseMvpView {
    void getFiMemoryPracticeHomeSuccess(CourseQuestionListBean.DataBean dataBeans, String msg);

    void getFiMemoryPracticeHomeFail(String error);

    void getBringRecordSuccess(Boolean dataBean, String msg);

    void getColculateStarsSuccess(ColculateStarsBean.DataBean dataBean, String msg);
    void getSynicProgressSuccess( Boolean dataBean, String msg);


}

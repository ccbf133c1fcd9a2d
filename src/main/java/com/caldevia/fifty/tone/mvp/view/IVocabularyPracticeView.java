package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;

import java.util.List;

/**
 * Callbacks for VocabularyPracticePresenter: the word list, the study record and the title
 * check; all three report failure through getVocabularyPracticeFail.
 */
public interface IVocabularyPracticeView extends IBaseMvpView {

    void getVocabularyPracticeSuccess(List<CourseWordListBean.DataBean> dataBeans, String message);

    void getCourseStudySuccess(boolean data, String message);

    void getColculateTitle(boolean data, String message);

    void getVocabularyPracticeFail(String message);

}

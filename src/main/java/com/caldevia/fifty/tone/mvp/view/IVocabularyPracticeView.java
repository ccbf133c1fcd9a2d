package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.CourseWordListBean;

import java.util.List;

/**
 * 词汇练习：单词列表、学习记录、计算称号
 */
public interface IVocabularyPracticeView extends IBaseMvpView {
    void getVocabularyPracticeSuccess(List<CourseWordListBean.DataBean> dataBeans, String Message);

    void getCourseStudySuccess(boolean data, String Message);

    void getColculateTitle(boolean data, String Message);

    void getVocabularyPracticeFail(String message);
}

/*
 * View contract delivering a list of course words with a message, or an error string via getFail.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.CourseWordBean;

import java.util.List;

public interface IPreClassKnowledgeView extends IBaseMvpView {
    void getPreClassKnowledgeSuccess(List<CourseWordBean.DataBean> dataBeans, String msg);

    void getFail(String error);
}

/*
 * Callbacks a course-detail screen must provide: one receives the loaded detail with its message,
 * the other receives the failure text.
 */
package com.caldevia.JapanVillage.activity.newhome.classdetail;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

public interface PersonClassDetailView extends IBaseMvpView {

    void detailResponse(PersonClassDetailBean.DataBean dataBean, String msg);

    void getDetailFail(String error);

}

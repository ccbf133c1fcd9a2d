/*
 * Contract for loading one course detail by its opus id and reporting the data or an error through
 * a listener.
 */
package com.caldevia.JapanVillage.activity.newhome.classdetail;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.newhome.PersonClassDetailBean;

public interface IPersonDetailModel {
    void handleCourseDetail(String opusId, OnLoadDatasListener<PersonClassDetailBean.DataBean> onLoadDatasListener);
}

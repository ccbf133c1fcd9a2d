/*
 * View contract for the video list; its success callback takes only the data bean, with no message
 * string.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;

public interface IHomeVideoView extends IBaseMvpView {
    void getVideoListSuccess(HomeVideoListBean.DataBean dataBean);

    void getVideoListFail(String error);
}

/*
 * View contract receiving one level list result with its message, or an error string.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.LevelListBean;

public interface FtGameLevelsView extends IBaseMvpView {
    void getFtGameLevelsSuccess(LevelListBean.DataBean dataBean, String msg);
    void getFail(String error);
}

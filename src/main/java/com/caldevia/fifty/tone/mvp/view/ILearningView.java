/*
 * View contract for a Boolean add-count result with a message, or an error.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;

public interface ILearningView extends IBaseMvpView {
    void getAddCountSuccess(Boolean dataBean,String msg);

    void getAddCountFail(String error);
}

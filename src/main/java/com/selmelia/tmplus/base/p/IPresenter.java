/*
 * Presenter lifecycle contract: attachView binds a view, detachView releases it, and start begins
 * the work.
 */
package com.selmelia.tmplus.base.p;

import com.selmelia.tmplus.base.v.IBaseView;

public interface IPresenter<V extends IBaseView> {

    void start();

    void attachView(V view);

    void detachView(boolean isRetainInstance);
}

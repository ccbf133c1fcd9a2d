/*
 * Holds the view through a WeakReference, so the presenter does not keep a destroyed view alive.
 * getView returns null once the view is detached or collected, which isViewAttached lets callers
 * check first. detachView ignores its flag.
 */
package com.selmelia.tmplus.base.p;

import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.business.v.IMiddleView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IMiddleView> implements IMiddlePresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void detachView(boolean isRetainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

}

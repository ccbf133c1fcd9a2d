/*
 * Holds the view for a presenter between attachMvpView and detachMvpView; getView throws
 * IllegalStateException outside that window.
 */
package com.caldevia.fifty.tone.base;

import java.lang.ref.WeakReference;

public class BaseMvpPresenter<V extends IBaseMvpView> {

    protected V mView;
    private WeakReference<V> weakReferenceView;

    public BaseMvpPresenter() {
    }

    protected V getView() {
        if (null == mView) {
            throw new IllegalStateException("view not attached");
        }
        return mView;
    }

    /**
     * 绑定View
     * bind view
     */
    public void attachMvpView(V view) {
        // A null view is ignored and any earlier view is kept; mView also holds the view strongly
        // until detach.
        if (null != view) {
            weakReferenceView = new WeakReference<V>(view);
            mView = weakReferenceView.get();
        }
    }

    /**
     * 释放view
     * remove view
     */
    public void detachMvpView() {
        weakReferenceView.clear();
        weakReferenceView = null;
        mView = null;
    }
}

/*
 * Casts the given object to DataTwoContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataTwoContract$View$_CC {
    public static void $default$setPresenter(DataTwoContract.View view, Object presenter) {
        view.setPresenter((DataTwoContract.Presenter) presenter);
    }
}

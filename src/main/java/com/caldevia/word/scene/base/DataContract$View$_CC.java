/*
 * Casts the given object to DataContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataContract$View$_CC {
    public static void $default$setPresenter(DataContract.View view, Object presenter) {
        view.setPresenter((DataContract.Presenter) presenter);
    }
}

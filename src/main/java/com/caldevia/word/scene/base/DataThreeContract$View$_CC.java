/*
 * Casts the given object to DataThreeContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataThreeContract$View$_CC {
    public static void $default$setPresenter(DataThreeContract.View view, Object presenter) {
        view.setPresenter((DataThreeContract.Presenter) presenter);
    }
}

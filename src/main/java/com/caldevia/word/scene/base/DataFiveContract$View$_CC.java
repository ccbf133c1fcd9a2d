/*
 * Casts the given object to DataFiveContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataFiveContract$View$_CC {
    public static void $default$setPresenter(DataFiveContract.View view, Object presenter) {
        view.setPresenter((DataFiveContract.Presenter) presenter);
    }
}

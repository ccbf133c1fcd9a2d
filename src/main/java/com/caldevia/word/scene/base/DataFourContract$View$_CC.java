/*
 * Casts the given object to DataFourContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataFourContract$View$_CC {
    public static void $default$setPresenter(DataFourContract.View view, Object presenter) {
        view.setPresenter((DataFourContract.Presenter) presenter);
    }
}

/*
 * Casts the given object to DataSevenContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataSevenContract$View$_CC {
    public static void $default$setPresenter(DataSevenContract.View view, Object presenter) {
        view.setPresenter((DataSevenContract.Presenter) presenter);
    }
}

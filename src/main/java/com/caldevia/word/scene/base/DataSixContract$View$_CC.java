/*
 * Casts the given object to DataSixContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class DataSixContract$View$_CC {
    public static void $default$setPresenter(DataSixContract.View view, Object presenter) {
        view.setPresenter((DataSixContract.Presenter) presenter);
    }
}

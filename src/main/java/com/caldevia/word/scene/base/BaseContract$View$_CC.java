/*
 * Casts the given object to BaseContract.Presenter, throwing ClassCastException for any other
 * type, and passes it to the view's setPresenter.
 */
package com.caldevia.word.scene.base;

public final class BaseContract$View$_CC {
    public static void $default$setPresenter(BaseContract.View view, Object presenter) {
        view.setPresenter((BaseContract.Presenter) presenter);
    }
}

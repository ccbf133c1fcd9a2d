/*
 * Casts an untyped object to Presenter and passes it to the view's setPresenter.
 */
package com.caldevia.JapanVillage.contract;

public final class BaseContract$View$_CC {
    public static void $default$setPresenter(BaseContract.View view, Object presenter) {
        // An object that is not a Presenter throws ClassCastException here, while null passes the
        // cast.
        view.setPresenter((BaseContract.Presenter) presenter);
    }
}

package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataSevenContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataSevenContract$View$_CC {
    public static void $default$setPresenter(DataSevenContract.View view, Object presenter) {
        view.setPresenter((DataSevenContract.Presenter) presenter);
    }
}

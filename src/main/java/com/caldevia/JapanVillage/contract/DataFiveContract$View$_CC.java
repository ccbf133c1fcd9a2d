package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataFiveContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataFiveContract$View$_CC {
    public static void $default$setPresenter(DataFiveContract.View view, Object presenter) {
        view.setPresenter((DataFiveContract.Presenter) presenter);
    }
}

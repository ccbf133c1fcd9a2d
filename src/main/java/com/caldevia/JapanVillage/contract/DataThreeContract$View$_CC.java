package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataThreeContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataThreeContract$View$_CC {
    public static void $default$setPresenter(DataThreeContract.View view, Object presenter) {
        view.setPresenter((DataThreeContract.Presenter) presenter);
    }
}

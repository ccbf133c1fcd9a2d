package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataTwoContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataTwoContract$View$_CC {
    public static void $default$setPresenter(DataTwoContract.View view, Object presenter) {
        view.setPresenter((DataTwoContract.Presenter) presenter);
    }
}

package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataSixContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataSixContract$View$_CC {
    public static void $default$setPresenter(DataSixContract.View view, Object presenter) {
        view.setPresenter((DataSixContract.Presenter) presenter);
    }
}

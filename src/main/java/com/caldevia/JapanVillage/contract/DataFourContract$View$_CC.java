package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataFourContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataFourContract$View$_CC {
    public static void $default$setPresenter(DataFourContract.View view, Object presenter) {
        view.setPresenter((DataFourContract.Presenter) presenter);
    }
}

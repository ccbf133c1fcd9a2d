package com.caldevia.JapanVillage.contract;

/**
 * Casts an untyped object to DataContract.Presenter and passes it to the view's setPresenter.
 */
public final class DataContract$View$_CC {
    public static void $default$setPresenter(DataContract.View view, Object presenter) {
        view.setPresenter((DataContract.Presenter) presenter);
    }
}

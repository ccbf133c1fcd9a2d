/*
 * Pairs a view with a presenter that loads by id. The view supplies a user token and an id, shows
 * one T result, starts and stops loading, and has an error state.
 */
package com.caldevia.word.battle.base;

import com.caldevia.word.battle.presenter.BasePresenter;

public interface DataContract {

    interface View<T> extends BaseView<Presenter> {

        String loadUserToken();
        String loadId();
        void showDataInfo(T t);
        void showLoading();
        void dismissLoading();
        void errorView();

        void setPresenter(Presenter presenter);

    }

    interface Presenter extends BasePresenter {

        void loadData(String id);
    }
}

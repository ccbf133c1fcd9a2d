/*
 * Declares a view and presenter pair for a screen that reads session and user tokens, shows one
 * result of type T, and starts and stops a loading indicator.
 */
package com.caldevia.word.battle.base;

import com.caldevia.word.battle.presenter.BasePresenter;

public interface BaseContract {

    interface View<T> extends BaseView<Presenter> {

        String loadSessionToken();
        String loadUserToken();
        void showDataInfo(T t);
        void showLoading();
        void dismissLoading();

        void setPresenter(BaseContract.Presenter presenter);
    }

    interface Presenter extends BasePresenter {

        void loadData(String userToken);
    }
}

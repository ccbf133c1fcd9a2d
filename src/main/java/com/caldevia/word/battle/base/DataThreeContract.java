/*
 * Pairs a view with a presenter whose load by id feeds three separately typed results, each with
 * its own show method. The view also supplies the user token and id and starts and stops loading.
 */
package com.caldevia.word.battle.base;

import com.caldevia.word.battle.presenter.BasePresenter;

public interface DataThreeContract {

    interface View<T1,T2,T3> extends BaseView<Presenter> {

        String loadUserToken();
        String loadId();
        void showDataInfo(T1 t1);
        void showTwoDataInfo(T2 t2);
        void showThreeDataInfo(T3 t3);
        void showLoading();
        void dismissLoading();

        void setPresenter(Presenter presenter);

    }

    interface Presenter extends BasePresenter {

        void loadData(String id);
    }
}

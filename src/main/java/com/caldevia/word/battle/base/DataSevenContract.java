/*
 * Pairs a view with a presenter whose single load by id feeds seven separately typed results, T1
 * through T7, each shown by its own method. The view also supplies the user token and id and has
 * loading start and stop hooks.
 */
package com.caldevia.word.battle.base;

import com.caldevia.word.battle.presenter.BasePresenter;

public interface DataSevenContract {

    interface View<T1,T2,T3,T4,T5,T6,T7> extends BaseView<Presenter> {

        String loadUserToken();
        String loadId();
        void showDataInfo(T1 t1);
        void showTwoDataInfo(T2 t2);
        void showThreeDataInfo(T3 t3);
        void showFourDataInfo(T4 t4);
        void showFiveDataInfo(T5 t5);
        void showSixDataInfo(T6 t6);
        void showSevenDataInfo(T7 t7);
        void showLoading();
        void dismissLoading();

        void setPresenter(Presenter presenter);

    }

    interface Presenter extends BasePresenter {

        void loadData(String id);
    }
}

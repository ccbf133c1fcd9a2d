/*
 * Pairs a view with a presenter whose load by id feeds two separately typed results. The view also
 * supplies the user token and id and starts and stops loading.
 */
package com.caldevia.word.battle.base;

import com.caldevia.word.battle.presenter.BasePresenter;

public interface DataTwoContract {

    interface View<T1,T2> extends BaseView<Presenter> {

        String loadUserToken();
        String loadId();
        void showDataInfo(T1 t1);
        void showTwoDataInfo(T2 t2);
        void showLoading();
        void dismissLoading();

        void setPresenter(Presenter presenter);

    }

    interface Presenter extends BasePresenter {

        void loadData(String id);
    }
}

/*
 * Defines a view that shows six separately typed results, T1 to T6, each through its own show
 * method, plus loading toggles, an id and a user token. Like the five- and seven-result contracts,
 * it has no errorView callback. Its presenter declares only loadData(id).
 */
package com.caldevia.word.scene.base;

import com.caldevia.word.scene.presenter.BasePresenter;

public interface DataSixContract {

    interface View<T1, T2, T3, T4, T5, T6> extends BaseView<Presenter> {

        /**
         * 显示加载框，
         */
        void showLoading();

        /**
         * 关闭加载框,
         */
        void dismissLoading();

        /**
         * 显示数据
         *
         * @param t 传递需要显示的数据对象，相当于MVP之中的M
         */
        void showDataInfo(T1 t);

        void showTwoDataInfo(T2 t);

        void showThreeDataInfo(T3 t);

        void showFourDataInfo(T4 t);

        void showFiveDataInfo(T5 t);

        void showSixDataInfo(T6 t);

        String loadId();

        String loadUserToken();

        void setPresenter(Presenter presenter);
    }

    interface Presenter extends BasePresenter {

        /**
         * 加载数据
         *
         * @param id 传递的参数对象Id
         */
        void loadData(String id);
    }


}

/*
 * Pairs a view with a presenter whose only declared method loads data by a String id. The view
 * toggles a loading indicator, shows one data object of type T, and hands out user and session
 * token strings.
 */
package com.caldevia.word.scene.base;

import com.caldevia.word.scene.presenter.BasePresenter;

public interface BaseContract {

    interface View<T> extends BaseView<Presenter> {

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
        void showDataInfo(T t);

        String loadUserToken();

        String loadSessionToken();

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

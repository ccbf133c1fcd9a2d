/*
 * Pairs a view and a presenter as BaseContract does, except that the view supplies an id in place
 * of a session token and adds an errorView callback.
 */
package com.caldevia.word.scene.base;

import com.caldevia.word.scene.presenter.BasePresenter;

public interface DataContract {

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

        /**
         * Gives the id as a String, the same type that loadData accepts.
         */
        String loadId();

        String loadUserToken();

        void errorView();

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

/*
 * Pairs a presenter that loads data for an id with a view that shows a result of type T, toggles a
 * loading indicator and supplies two token strings.
 */
package com.caldevia.JapanVillage.contract;

import com.caldevia.JapanVillage.presenter.BasePresenter;

public interface BaseContract {

    interface Presenter extends BasePresenter {
        void loadData(String id);   //请求数据
    }

    interface View<T> extends BaseView<Presenter> {
        void showDataInfo(T t);    //展示内容
        void showLoading();     //展示加载进度
        void dismissLoading();

        String loadUserToken();//从View中获取数据
        String loadSessionToken();//从View中获取数据

        /**
         * Redeclares the BaseView method with its type fixed to this contract's Presenter.
         */
        void setPresenter(Presenter presenter);
    }
}

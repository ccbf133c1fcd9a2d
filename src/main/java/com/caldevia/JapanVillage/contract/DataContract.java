package com.caldevia.JapanVillage.contract;

import com.caldevia.JapanVillage.presenter.BasePresenter;

/**
 * Pairs a presenter that loads data for an id with a view that shows a result of type T. Unlike
 * BaseContract, the view supplies the id through loadId, has an errorView hook and returns only a
 * user token.
 */
public interface DataContract {

    interface Presenter extends BasePresenter {
        void loadData(String id);   //请求数据
    }

    interface View<T> extends BaseView<Presenter> {
        void showDataInfo(T t);    //展示内容
        void showLoading();     //展示加载进度
        void dismissLoading();
        String loadUserToken();//从View中获取数据
        void errorView();
        String loadId();//从View中获取数据
        void setPresenter(Presenter presenter);
    }
}

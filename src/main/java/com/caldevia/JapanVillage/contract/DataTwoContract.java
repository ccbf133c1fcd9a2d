package com.caldevia.JapanVillage.contract;

import com.caldevia.JapanVillage.presenter.BasePresenter;

/**
 * Pairs a presenter that loads data for an id with a view that takes two separately typed results
 * through showDataInfo and showTwoDataInfo. The view also toggles loading and supplies a user
 * token and the id.
 */
public interface DataTwoContract {

    interface Presenter extends BasePresenter {
        void loadData(String id);   //请求数据
    }

    interface View<T1,T2> extends BaseView<Presenter> {
        void showDataInfo(T1 t1);    //展示内容
        void showTwoDataInfo(T2 t2);    //展示内容
        void showLoading();     //展示加载进度
        void dismissLoading();
        String loadUserToken();//从View中获取数据
        String loadId();//从View中获取数据
        void setPresenter(Presenter presenter);
    }
}

package com.caldevia.JapanVillage.contract;

import com.caldevia.JapanVillage.presenter.BasePresenter;

/**
 * Pairs a presenter that loads data for an id with a view that takes four separately typed
 * results. Type parameters T1 to T4 each match one show method, from showDataInfo to
 * showFourDataInfo. The view also toggles loading and supplies a user token and the id.
 */
public interface DataFourContract {

    interface Presenter extends BasePresenter {
        void loadData(String id);   //请求数据
    }

    interface View<T1,T2,T3,T4> extends BaseView<Presenter> {
        void showDataInfo(T1 t1);    //展示内容
        void showTwoDataInfo(T2 t2);    //展示内容
        void showThreeDataInfo(T3 t3);    //展示内容
        void showFourDataInfo(T4 t4);    //展示内容
        void showLoading();     //展示加载进度
        void dismissLoading();
        String loadUserToken();//从View中获取数据
        String loadId();//从View中获取数据
        void setPresenter(Presenter presenter);
    }
}

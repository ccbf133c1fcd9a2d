/*
 * Callbacks ShopPresenter uses for its three shop requests: labels, a product list and a list of
 * exchange records, each with a success and a failure method. The load dialog methods it also
 * calls come from IBaseMvpView.
 */
package com.caldevia.fifty.tone.mvp.view;

import com.caldevia.fifty.tone.base.IBaseMvpView;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;

import java.util.List;

public interface IShopLabelView extends IBaseMvpView {

    void getShopLabelSuccess(ShopLabelBean.DataBean dataBeans, String msg);

    void getShopLabelFail(String error);

    void getShopListSuccess(ShopListBean.DataBean dataBeans, String msg);

    void getShopListFail(String error);

    void getShopExchangeSuccess(List<ExchangeInformationBean.DataBean> dataBeans, String msg);

    void getShopExchangeFail(String error);

}

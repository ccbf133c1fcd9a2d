/*
 * Bridges the shop screen and the shop model. Each public method returns at once when no view is
 * attached. Otherwise it shows the loading dialog, hands the request to IShopModel and relays the
 * answer to a matching IShopLabelView success or failure method. Every callback cancels the
 * dialog. The three requests share only the model instance and the attached view, so they may be
 * issued in any order.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.ExchangeInformationBean;
import com.caldevia.fifty.tone.model.bean.ShopLabelBean;
import com.caldevia.fifty.tone.model.bean.ShopListBean;
import com.caldevia.fifty.tone.mvp.model.IShopModel;
import com.caldevia.fifty.tone.mvp.model.impl.ShopImpl;
import com.caldevia.fifty.tone.mvp.view.IShopLabelView;

import java.util.List;

import okhttp3.RequestBody;

public class ShopPresenter extends BaseMvpPresenter<IShopLabelView> {

    /**
     * Created with the presenter and reused for all three requests.
     */
    private IShopModel iShopModel = new ShopImpl();

    //获取商品标签
    public void GetBattleProductList(RequestBody body) {
        // Without an attached view nothing happens: no dialog is shown and the model is not
        // called.
        if (mView == null) return;
        mView.getLoadDialog();
        iShopModel.handleShop(body, new OnLoadDatasListener<ShopLabelBean.DataBean>() {
            @Override
            public void onSuccess(ShopLabelBean.DataBean dataBean, String msg) {
                // The dialog is closed before the labels reach the view, and success goes through
                // getView() rather than mView.
                mView.cancelLoadDialog();
                getView().getShopLabelSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getShopLabelFail(error);
            }
        });
    }

    //获取分区商品列表
    public void GetSubareaProductList(RequestBody body) {
        if (mView == null) return;
        mView.getLoadDialog();
        iShopModel.handleShopList(body, new OnLoadDatasListener<ShopListBean.DataBean>() {
            @Override
            public void onSuccess(ShopListBean.DataBean dataBean, String msg) {
                // Here the data reaches the view first, so the view's handler runs while the
                // dialog is still showing.
                mView.getShopListSuccess(dataBean, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getShopListFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    //获取兑换记录
    public void GetAllExchangeRecords(){
        if (mView == null) return;
        mView.getLoadDialog();
        iShopModel.handleExchange(new OnLoadDatasListener<List<ExchangeInformationBean.DataBean>>() {
            @Override
            public void onSuccess(List<ExchangeInformationBean.DataBean> dataBean, String msg) {
                mView.getShopExchangeSuccess(dataBean,msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getShopExchangeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }
}

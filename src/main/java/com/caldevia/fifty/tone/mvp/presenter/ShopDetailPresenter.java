/*
 * Handles the shop product detail screen: loading a product, exchanging a virtual product,
 * fetching the default shipping address, placing a real-goods exchange order, and obtaining Alipay
 * or WeChat Pay data for a token. The first four go through a ShopDetailImpl model with an
 * OnLoadDatasListener. The two payment calls instead issue OkGo GET requests directly and parse
 * the JSON body with Gson. Each method returns early when no view is attached and opens the
 * loading dialog before its request.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AliPayBean;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;
import com.caldevia.fifty.tone.model.http.ApiService;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IShopDetailModel;
import com.caldevia.fifty.tone.mvp.model.impl.ShopDetailImpl;
import com.caldevia.fifty.tone.mvp.view.IShopDetailView;

import okhttp3.RequestBody;

public class ShopDetailPresenter extends BaseMvpPresenter<IShopDetailView> {

    private IShopDetailModel iShopModel = new ShopDetailImpl();

    /**
     * Loads one product by id; the dialog is closed before the detail bean or the error reaches
     * the view.
     */
    public void GetBattleProductInfo(String productId) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iShopModel.handleShopDetail(productId, new OnLoadDatasListener<ShopDetailBean.DataBean>() {
            @Override
            public void onSuccess(ShopDetailBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getShopDetailSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getShopDetailFail(error);
            }
        });
    }

    /**
     * Sends the caller-built exchange body; the Boolean result is passed through as the model
     * returns it.
     */
    public void ExchangeVirtualProduct(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iShopModel.handleShopVirtual(body, new OnLoadDatasListener<Boolean>() {
            @Override
            public void onSuccess(Boolean dataBean, String msg) {
                mView.cancelLoadDialog();
                getView().getShopVirtualSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.cancelLoadDialog();
                mView.getShopVirtualFail(error);
            }
        });
    }

    /**
     * Here the view receives the address bean or the error before the dialog is closed, the
     * reverse of the order in the two methods above.
     */
    public void GetDefaultAddress() {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iShopModel.handleDefaultAddress(new OnLoadDatasListener<ShopAddressBean.DataBean>() {
            @Override
            public void onSuccess(ShopAddressBean.DataBean bean, String msg) {
                mView.getDefaultAddressSuccess(bean, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getDefaultAddressFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    /**
     * Returns the created order as a ShopOrderNumberBean data bean rather than a Boolean, again
     * notifying the view before closing the dialog.
     */
    public void GetRealExchange(RequestBody body) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        iShopModel.RealExchange(body, new OnLoadDatasListener<ShopOrderNumberBean.DataBean>() {
            @Override
            public void onSuccess(ShopOrderNumberBean.DataBean dataBean, String msg) {
                mView.getRealExchangeSuccess(dataBean, msg);
                mView.cancelLoadDialog();
            }

            @Override
            public void onFailure(String error) {
                mView.getRealExchangeFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    /**
     * The token is appended directly to the ApiService.AliPay path, so a token "T" requests AliPay
     * + "T" with no separator or encoding added here.
     */
    public void getAliPay(String token) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        RetrofitFactory.getInstence().API();
        OkGo.<String>get(ApiService.AliPay + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson maps the whole response body into AliPayBean; the payment string
                        // comes from its data field and the message from msg.
                        AliPayBean bean = new Gson().fromJson(response.body(), AliPayBean.class);
                        // The dialog is closed and the view notified only when parsing produced a
                        // bean; Gson yields null for an empty body.
                        if (bean != null) {
                            String data = bean.getData();
                            String msg = bean.getMsg();
                            mView.cancelLoadDialog();
                            getView().getAliPaySuccess(data, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base StringCallback error handling runs first; the view gets no
                        // failure callback, and only the dialog is closed.
                        super.onError(response);
                        mView.cancelLoadDialog();
                    }
                });
    }


    /**
     * Follows the same flow as getAliPay but against ApiService.WxPay, and the delivered data is a
     * WxPayBean.DataBean object rather than a string.
     */
    public void getWxPay(String token) {
        if (mView == null) {
            return;
        }
        mView.getLoadDialog();
        RetrofitFactory.getInstence().API();
        OkGo.<String>get(ApiService.WxPay + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WxPayBean bean = new Gson().fromJson(response.body(), WxPayBean.class);
                        if (bean != null) {
                            WxPayBean.DataBean data = bean.getData();
                            String msg = bean.getMsg();
                            mView.cancelLoadDialog();
                            getView().getWxPaySuccess(data, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mView.cancelLoadDialog();
                    }
                });
    }

}

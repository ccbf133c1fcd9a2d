/*
 * Handles payment: it creates an order through the payment model, then fetches AliPay or WxPay
 * parameters for a token directly over HTTP with OkGo. The order call uses the usual listener
 * pattern. The two pay calls build a GET URL by appending the token, parse the string response
 * with Gson and hand the data and message to the view. Each method opens the loading dialog after
 * checking that a view is attached.
 */
package com.caldevia.fifty.tone.mvp.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.base.BaseMvpPresenter;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.AliPayBean;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;
import com.caldevia.fifty.tone.model.http.ApiService;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtPaymentOrderModel;
import com.caldevia.fifty.tone.mvp.model.impl.FtPaymentOrderImpl;
import com.caldevia.fifty.tone.mvp.view.IPaymentOrderView;

import okhttp3.RequestBody;

public class FtPaymentOrderPresenter extends BaseMvpPresenter<IPaymentOrderView> {
    private IFtPaymentOrderModel iFtPaymentOrderModel=new FtPaymentOrderImpl();

    public void getFtPaymentOrder(RequestBody requestBody){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        // Order creation reports failure through getPaymentOrderFail and closes the dialog on both
        // paths.
        iFtPaymentOrderModel.handlePaymentOrder(requestBody, new OnLoadDatasListener<CreateOrderBean.DataBean>() {
            @Override
            public void onSuccess(CreateOrderBean.DataBean dataBean, String msg) {
                mView.cancelLoadDialog();
                mView.getPaymentOrderSuccess(dataBean, msg);
            }

            @Override
            public void onFailure(String error) {
                mView.getPaymentOrderFail(error);
                mView.cancelLoadDialog();
            }
        });
    }

    public void getAliPay(String token){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        RetrofitFactory.getInstence().API();
        // The token is concatenated directly onto ApiService.AliPay; for example, a token "t1"
        // gives that URL followed by "t1", with no separator added here.
        OkGo.<String>get(ApiService.AliPay+token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A new Gson parses the whole body into AliPayBean. The data string and message
                // reach the view, and the dialog closes, only when parsing yields a non-null bean.
                AliPayBean aliPayBean=new Gson().fromJson(response.body(),AliPayBean.class);
                if (aliPayBean!=null){
                    String data = aliPayBean.getData();
                    String msg = aliPayBean.getMsg();
                    mView.cancelLoadDialog();
                    getView().getAliPaySuccess(data,msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On an HTTP error the dialog is closed, but no view callback receives the
                // failure.
                super.onError(response);
                mView.cancelLoadDialog();
            }
        });
    }

    public void getWxPay(String token){
        if (mView==null){
            return;
        }
        mView.getLoadDialog();
        RetrofitFactory.getInstence().API();
        OkGo.<String>get(ApiService.WxPay+token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Same flow as the AliPay request, except that the data is a WxPayBean.DataBean
                // object rather than a string.
                WxPayBean wxPayBean=new Gson().fromJson(response.body(),WxPayBean.class);
                if (wxPayBean!=null){
                    WxPayBean.DataBean dataBean= wxPayBean.getData();
                    String msg = wxPayBean.getMsg();
                    mView.cancelLoadDialog();
                    getView().getWxPaySuccess(dataBean,msg);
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

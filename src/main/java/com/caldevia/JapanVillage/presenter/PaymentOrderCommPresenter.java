/*
 * Backs a payment screen that needs four server results, each delivered to its own view callback:
 * order info to showDataInfo, user info to showTwoDataInfo, company bank info to showThreeDataInfo
 * and a deposit number to showFourDataInfo. Each request carries the token and id headers from the
 * view, and only the order info request sends a JSON body. The four calls are independent and
 * asynchronous, so the view may receive them in any order and must not rely on one arriving before
 * another.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.DepositNumberBean;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class PaymentOrderCommPresenter implements DataFourContract.Presenter {
    private DataFourContract.View view;
    private Context context;

    public PaymentOrderCommPresenter(DataFourContract.View mView, Context context) {
        this.view = mView;
        this.context = context;
        // Hands the view this presenter so it can call start and the extra fetch methods.
        view.setPresenter(this);
    }


    @Override
    public void start(String parameterMap) {
        loadData(parameterMap);
    }

    /**
     * Posts the caller's JSON string to the order info URL and forwards the parsed
     * PaymentOrderInfoBean; a null Response is skipped.
     */
    @Override
    public void loadData(String parameterMap) {
        (OkGo.<PaymentOrderInfoBean>post(UrlUtil.GetOrderInfo_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId())
            .upJson(parameterMap)).execute(new JsonCallback<PaymentOrderInfoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                if(null != response){
                    PaymentOrderInfoBean mPaymentOrderInfoBean = response.body();
                    view.showDataInfo(mPaymentOrderInfoBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<PaymentOrderInfoBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests the user's info with headers only and no body, and passes the StudentCenterBean to
     * showTwoDataInfo.
     */
    public void getStudentCenterInfo(){
        (OkGo.<StudentCenterBean>post(UrlUtil.GetUserInfo_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId()))
            .execute(new JsonCallback<StudentCenterBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<StudentCenterBean> response) {
                if(null != response){
                    StudentCenterBean mStudentCenterBean = response.body();
                    view. showTwoDataInfo(mStudentCenterBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<StudentCenterBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Follows the same pattern for the company bank details, delivered through showThreeDataInfo;
     * nothing reaches the view on failure.
     */
    public void getCompanyBankInfo(){
        (OkGo.<CompanyBankInfoBean>post(UrlUtil.CompanyBankInfo_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId()))
            .execute(new JsonCallback<CompanyBankInfoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CompanyBankInfoBean> response) {
                if(null != response){
                    CompanyBankInfoBean mCompanyBankInfoBean = response.body();
                    view. showThreeDataInfo(mCompanyBankInfoBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CompanyBankInfoBean> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Asks for a deposit number with headers only and forwards the DepositNumberBean to
     * showFourDataInfo. Repeated calls send repeated requests, and each answer reaches the view
     * separately.
     */
    public void GetDepositNum(){
        (OkGo.<DepositNumberBean>post(UrlUtil.GetDepositNum_URL)
            .headers("Access-Token",view.loadUserToken())
            .headers("Access-Value",view.loadId()))
            .execute(new JsonCallback<DepositNumberBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<DepositNumberBean> response) {
                if(null != response){
                    DepositNumberBean mDepositNumberBean = response.body();
                    view. showFourDataInfo(mDepositNumberBean);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<DepositNumberBean> response) {
                super.onError(response);
            }
        });
    }
}

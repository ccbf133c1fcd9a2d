/*
 * Drives the change-phone-number flow: sending a verification code, submitting the code to rebind
 * the phone, and fetching the country calling-code list. Each step is a separate POST whose JSON
 * body is built by the caller. Each result goes to its own view slot: showDataInfo,
 * showTwoDataInfo and showThreeDataInfo. The presenter keeps no flow state, so the order of
 * sending before submitting is left to the view.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.CountryCodeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.StatusView;

/**
 * 更改绑定手机
 */
public class ChangeTelPresenter implements DataThreeContract.Presenter
{
    private Context context;
    private DataThreeContract.View view;
    private StatusView statusView;

    public ChangeTelPresenter(DataThreeContract.View view, Context context)
    {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    /**
     * 向手机发送验证码
     *
     * @param params
     */
    @Override
    public void loadData(String params)
    {

        // start also lands here, so calling start(params) sends a code using those params.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.SendPhone_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean

                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();
                            // TextUtils.isEmpty treats null and "" alike, so a missing or blank
                            // reply never reaches the view.
                            if (!TextUtils.isEmpty(data))
                            {
                                view.showDataInfo(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);

                    }
                });
    }

    /**
     * 绑定手机  发送到手机的验证码比对
     *
     * @param params
     */
    public void SendProcessing(String params)
    {
        // Same request shape as loadData but against the update endpoint. The raw reply string is
        // handed over unparsed, so the view must interpret its content.
        PostRequest<String> bean = OkGo.<String>post(UrlUtil.UpdatePhone_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        bean
                .execute(new JsonCallback<String>()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        if (response != null)
                        {
                            String data = response.body();
                            // As with the code request, null or empty replies are dropped without
                            // notifying the view.
                            if (!TextUtils.isEmpty(data))
                            {
                                view.showTwoDataInfo(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        super.onError(response);

                    }
                });
    }

    /**
     * 获取全球区号 tab栏
     *
     * @param params
     */
    public void loadGlobalAreaCodeData(String params)
    {
        // Sent without the Access-Token and Access-Value headers, so this list does not depend on
        // the view's token or id.
        PostRequest<CountryCodeBean> bean = OkGo.<CountryCodeBean>post(UrlUtil.GetGlobalAreaCode_Url)
                .headers("Content-Type", "application/json")
                .upJson(params);
        bean
                .execute(new JsonCallback<CountryCodeBean>()
                {
                    @Override
                    public void onSuccess(Response<CountryCodeBean> response)
                    {
                        if (response != null)
                        {
                            CountryCodeBean data = response.body();
                            // The body goes to the view even when it is null, unlike the two
                            // string replies above, which are filtered.
                            view.showThreeDataInfo(data);
                        }
                    }

                    @Override
                    public void onError(Response<CountryCodeBean> response)
                    {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void start(String params)
    {
        loadData(params);
    }

}

/*
 * Loads three separate data sets for a book-browsing screen from the server and gives each one to
 * its own slot on the DataThreeContract view. Each method builds an OkGo request and runs it
 * asynchronously. Every request carries the view's user token and id as the Access-Token and
 * Access-Value headers. The parsed bean is delivered from the callback: loadData to showDataInfo,
 * GetUserLevelList to showTwoDataInfo and GetAppCourseTypeLis to showThreeDataInfo. The only
 * shared state is the view reference, which is read as each request is built, so the headers
 * reflect the token and id at call time.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.JiaoCaiLiuLanRightListBean;
import com.caldevia.JapanVillage.bean.KeJianCenterLevelListBean;
import com.caldevia.JapanVillage.bean.coursecenter.KejianTypeBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class BookBrowsingPresenter implements DataThreeContract.Presenter
{
    /**
     * Supplies the header values and receives every result; it is also the object this presenter
     * registers itself with.
     */
    private DataThreeContract.View view;

    public BookBrowsingPresenter(DataThreeContract.View view, Context context)
    {
        this.view = view;
        // Registers only after the field is set, so the view can call back into this presenter as
        // soon as setPresenter returns.
        view.setPresenter(this);
    }

    @Override
    public void start(String data)
    {
        // The contract's entry point, which just runs loadData with the same JSON string.
        loadData(data);
    }

    @Override
    public void loadData(String params)
    {
        // params is sent as the request body through upJson, so the caller must pass an already
        // serialized JSON string.
        PostRequest<JiaoCaiLiuLanRightListBean> stringPostRequest = OkGo.<JiaoCaiLiuLanRightListBean>post(UrlUtil.KeYueKeJian_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(params);
        stringPostRequest
                .execute(new JsonCallback<JiaoCaiLiuLanRightListBean>()
                {
                    @Override
                    public void onSuccess(final Response<JiaoCaiLiuLanRightListBean> response)
                    {

                        if (response != null)
                        {
                            final JiaoCaiLiuLanRightListBean body = response.body();
                            view.showDataInfo(body);
                            // This class calls dismissLoading but never showLoading, so any
                            // indicator hidden here was started outside this presenter.
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<JiaoCaiLiuLanRightListBean> response)
                    {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }

    public void GetUserLevelList(String params)
    {
        // Unlike loadData, no body is attached: the params argument is not used and the request
        // carries only headers.
        PostRequest<KeJianCenterLevelListBean> stringPostRequest = OkGo.<KeJianCenterLevelListBean>post(UrlUtil.GetUserLevelList_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        stringPostRequest
                .execute(new JsonCallback<KeJianCenterLevelListBean>()
                {
                    @Override
                    public void onSuccess(final Response<KeJianCenterLevelListBean> response)
                    {
                        KeJianCenterLevelListBean body = response.body();
                        if (body != null)
                        {
                            view.showTwoDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<KeJianCenterLevelListBean> response)
                    {
                        super.onError(response);
                    }
                });
    }
    public void GetAppCourseTypeLis()
    {
        // This is a GET request with no body; the result reaches the view's third slot only when
        // the parsed body is non-null.
        GetRequest<KejianTypeBean> stringPostRequest = OkGo.<KejianTypeBean>get(UrlUtil.GetAppCourseTypeList_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json");
        stringPostRequest
                .execute(new JsonCallback<KejianTypeBean>()
                {
                    @Override
                    public void onSuccess(final Response<KejianTypeBean> response)
                    {
                        KejianTypeBean body = response.body();
                        if (body != null)
                        {
                            view.showThreeDataInfo(body);
                        }
                    }
                });
    }
}

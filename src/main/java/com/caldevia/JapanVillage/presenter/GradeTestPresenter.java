/*
 * Fetches a list of test papers and resets practice questions. Both calls post a JSON body with
 * the view's token, id and a JSON content type, and both show loading first. The list bean goes to
 * showDataInfo and the reset reply, as a raw string, goes to showTwoDataInfo. Loading is dismissed
 * on error and on a successful non-null result.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.GetPaperTestListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:年级测试
 */

public class GradeTestPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;

    /**
     * Hands this presenter to the view during construction.
     */
    public GradeTestPresenter(DataTwoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // start only forwards its JSON to loadData.
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        view.showLoading();
        PostRequest<GetPaperTestListBean> params = OkGo.<GetPaperTestListBean>post(UrlUtil.GetPaperTestList_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<GetPaperTestListBean>() {
            @Override
            public void onSuccess(Response<GetPaperTestListBean> response) {
                if(response !=null){
                    GetPaperTestListBean bean = response.body();
                    // If the response or its body is null, nothing is shown and the loading
                    // indicator stays up, since dismissLoading is called only inside this branch.
                    if(bean !=null){
                        view.showDataInfo(bean);
                        view.dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Response<GetPaperTestListBean> response) {
                super.onError(response);
                // A network failure always closes the loading state.
                view.dismissLoading();
            }
        });
    }
    /**
     * Resets practice questions by posting the JSON body; the reply stays a raw string.
     */
    public void setReset(String json){
        view.showLoading();
        PostRequest<String> params = OkGo.<String>post(UrlUtil.ResetPracticeQuestion)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response !=null){
                    String stringData = response.body();
                    // Only null is filtered, so an empty string still reaches showTwoDataInfo and
                    // closes loading.
                    if(stringData !=null){
                        view.showTwoDataInfo(stringData);
                        view.dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure loading is closed and no data hook is called.
                view.dismissLoading();
            }
        });
    }

}

/*
 * Fetches question answer types, and separately a question answer id list for a JSON query, using
 * the view's token and id. The results go to showDataInfo and showTwoDataInfo respectively,
 * neither with a status check. Only the id-list request dismisses the loading indicator, on both
 * success and error, and neither method shows it.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.WrongQuestionBean;
import com.caldevia.JapanVillage.bean.WrongQuestionIdBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class WrongQuestionPresenter implements DataTwoContract.Presenter {

    private DataTwoContract.View view;

    private Context context;

    public WrongQuestionPresenter(DataTwoContract.View view, Context context){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(String args) {
        loadData(args);
    }

    @Override
    public void loadData(String args) {
        // args is not sent: the post carries only the token and id headers, and the decoded
        // WrongQuestionBean is passed on unchecked.
        OkGo.<WrongQuestionBean>post(UrlUtil.GetQuestionAnswerType_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<WrongQuestionBean>() {
                    @Override
                    public void onSuccess(Response<WrongQuestionBean> response) {
                        if (response != null){
                            WrongQuestionBean body = response.body();
                            view.showDataInfo(body);
                        }
                    }

                    @Override
                    public void onError(Response<WrongQuestionBean> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts json as the body. dismissLoading runs on success only when a response object exists,
     * and runs after the base error handling on failure.
     */
    public void GetQuestionAnsIdList(String json) {
        OkGo.<WrongQuestionIdBean>post(UrlUtil.GetQuestionAnsIdList_Url)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(json)
                .execute(new JsonCallback<WrongQuestionIdBean>() {
                    @Override
                    public void onSuccess(Response<WrongQuestionIdBean> response) {
                        if (response!=null){
                            WrongQuestionIdBean body = response.body();
                            view.showTwoDataInfo(body);
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<WrongQuestionIdBean> response) {
                        super.onError(response);
                        view.dismissLoading();
                    }
                });
    }
}

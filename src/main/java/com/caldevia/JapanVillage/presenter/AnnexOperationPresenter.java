/*
 * Handles attachment requests for a DataFourContract view, each sending the view's token and id as
 * Access-Token and Access-Value headers. loadData posts JSON to GetAttachTask and passes the
 * parsed AnnexOperationBean to showDataInfo only when its status is 1. postImg uploads a file,
 * postAnnex submits JSON and deleteAnnex sends JSON to DeleteAttach; each hands the raw string
 * body to showTwoDataInfo, showThreeDataInfo or showFourDataInfo in turn. The requests are
 * independent and asynchronous, so their results may arrive in any order.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.AnnexOperationBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.io.File;

/***
 * 附件相关
 */
public class AnnexOperationPresenter implements DataFourContract.Presenter {

    private DataFourContract.View view;
    private Context context;

    /**
     * Registers itself on the view, so the view holds this presenter and can call its methods.
     */
    public AnnexOperationPresenter(DataFourContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String params) {
        loadData(params);
    }

    @Override
    public void loadData(String params) {
        PostRequest<AnnexOperationBean> stringPostRequest = OkGo.<AnnexOperationBean>post(UrlUtil.GetAttachTask)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(params);
        stringPostRequest.execute(new JsonCallback<AnnexOperationBean>() {
            @Override
            public void onSuccess(Response<AnnexOperationBean> response) {
                AnnexOperationBean annexOperationBean = response.body();
                // Any status other than 1 is dropped without telling the view.
                if (annexOperationBean.getStatus() == 1){
                    view.showDataInfo(annexOperationBean);
                }
            }

            @Override
            public void onError(Response<AnnexOperationBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Passing a File through params makes OkGo send the request as a multipart form, with the file
     * under the imageUrl field.
     */
    public void postImg(File file){
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.UploadAttach)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("imageUrl", file);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // An empty or null body is ignored; otherwise the text is passed on unparsed, so
                // the view must parse it itself.
                if (TextUtils.isEmpty(result)){
                    return;
                }
                view.showTwoDataInfo(result);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Uses the same pattern as postImg but sends the params string as a JSON body.
     */
    public void postAnnex(String params){
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.SubmitAttach)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                view.showThreeDataInfo(result);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same as postAnnex, but the result goes to showFourDataInfo.
     */
    public void deleteAnnex(String params){
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.DeleteAttach)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .upJson(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                view.showFourDataInfo(result);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


}

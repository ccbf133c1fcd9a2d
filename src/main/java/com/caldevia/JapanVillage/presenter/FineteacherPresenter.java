/*
 * Drives a teacher screen through a DataThreeContract view with three independent requests: a JSON
 * POST for the teacher list, a GET for tag labels, and a JSON POST that changes a collect status.
 * Every request reads the view's token and id when it is built and sends them as the Access-Token
 * and Access-Value headers. Each result reaches the view on its own hook: the list on
 * showDataInfo, the labels on showTwoDataInfo and the raw collect reply on showThreeDataInfo.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.FineTeacherBean;
import com.caldevia.JapanVillage.bean.TeacherSearchBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:首页
 */

public class FineteacherPresenter implements DataThreeContract.Presenter {
    private DataThreeContract.View view;
    private Context context;

    /**
     * Registers itself with the view during construction, so the view already holds this presenter
     * when the constructor returns.
     */
    public FineteacherPresenter(DataThreeContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        // start does nothing beyond loadData, passing the same JSON body through unchanged.
        loadData(json);
    }

    @Override
    public void loadData(String json) {
        // This method never calls showLoading, yet both callbacks call dismissLoading, so any
        // loading indicator shown by the caller is closed either way.
        PostRequest<FineTeacherBean> params = OkGo.<FineTeacherBean>post(UrlUtil.ExcellentTeacherList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<FineTeacherBean>() {
            @Override
            public void onSuccess(Response<FineTeacherBean> response) {
                // The body goes to the view without a null or status check.
                FineTeacherBean bean = response.body();
                view.showDataInfo(bean);
                view.dismissLoading();
            }

            @Override
            public void onError(Response<FineTeacherBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }
    /*
     * 获取优秀教师标签
     * */
    public void getLabel(){
        // The label fetch shows loading itself and closes it on both success and error.
        view.showLoading();
        GetRequest<TeacherSearchBean> params = OkGo.<TeacherSearchBean>get(UrlUtil.TagList)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId());
        params.execute(new JsonCallback<TeacherSearchBean>() {
            @Override
            public void onSuccess(Response<TeacherSearchBean> response) {
                TeacherSearchBean bean = response.body();
                // Only status 1 passes the labels to showTwoDataInfo; any other status just ends
                // the loading state with nothing shown.
                if(bean.getStatus() == 1){
                    view.showTwoDataInfo(bean);
                }
                view.dismissLoading();
            }

            @Override
            public void onError(Response<TeacherSearchBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    /*
    * 设置优秀教师是否收藏收藏
    * */
    public void setCollectStatusChange(String text){
        // StringCallback keeps the reply as raw text, and this request neither shows nor dismisses
        // a loading indicator.
        PostRequest<String> params = OkGo.<String>post(UrlUtil.CollectStatusChange)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(text);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String stringData = response.body();
                // A null or empty reply produces no view call.
                if(!TextUtils.isEmpty(stringData)){
                    view.showThreeDataInfo(stringData);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the view gets no call beyond what super.onError does.
                super.onError(response);
            }
        });
    }
}

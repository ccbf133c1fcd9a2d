/*
 * Serves two kinds of course list, chosen by TypeId at construction: "1" sends start to the
 * grammar course list, and any other value sends it to the online list. The presenter also fetches
 * a class timetable and posts start and end-of-class events for each kind. Every request sends the
 * view's token, id and a JSON content type. Results spread over four view hooks: grammar courses
 * go to showDataInfo, the timetable to showTwoDataInfo, class events to showThreeDataInfo and the
 * online list to showFourDataInfo. The list loads and the timetable never call showLoading; only
 * the two class-event posts show it themselves.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ClassTimetableBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.GrammarAndForeignBean;
import com.caldevia.JapanVillage.bean.OnlineListBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * Describe:语法课和生活日语
 */

public class GrammarAndForeignPresenter implements DataFourContract.Presenter {
    private Context context;
    /**
     * TypeId must not be null when start runs, because start calls equals on it.
     */
    private String TypeId;
    private DataFourContract.View view;

    /**
     * Unlike the other presenters, this constructor takes the context first; it registers with the
     * view before storing TypeId.
     */
    public GrammarAndForeignPresenter(Context context, DataFourContract.View view,  String TypeId) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        this.TypeId = TypeId;
    }

    @Override
    public void start(String json) {
        // For example, TypeId "1" runs loadData, while "2" runs GetOnlineList with the same JSON.
        if(TypeId.equals("1")){
            loadData(json);
        }else{
            GetOnlineList(json);
        }
    }

    @Override
    public void loadData(String json) {
        // Posts the JSON to the grammar course list endpoint without showing loading first.
        PostRequest<GrammarAndForeignBean> params = OkGo.<GrammarAndForeignBean>post(UrlUtil.GetGrammarCouseList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<GrammarAndForeignBean>() {
            @Override
            public void onSuccess(Response<GrammarAndForeignBean> response) {
                if(response !=null){
                    GrammarAndForeignBean bean = response.body();
                    if(bean !=null){
                        // Loading is dismissed for every status, but only status 1 passes the bean
                        // to showDataInfo; a null body skips both calls.
                        if(bean.getStatus() ==1){
                            view.dismissLoading();
                            view.showDataInfo(bean);
                        }else{
                            view.dismissLoading();
                        }

                    }
                }

            }

            @Override
            public void onError(Response<GrammarAndForeignBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    /*
    * 生活日语列表
    * */
    private void GetOnlineList(String json){
        // Private, so this list is reached only through start when TypeId is not "1".
        PostRequest<OnlineListBean> params = OkGo.<OnlineListBean>post(UrlUtil.GetOnlineList_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<OnlineListBean>() {
            @Override
            public void onSuccess(Response<OnlineListBean> response) {
                if(response != null){
                    OnlineListBean bean = response.body();
                    // The online list bean goes to showFourDataInfo without a null or status
                    // check.
                    view.showFourDataInfo(bean);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(Response<OnlineListBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });
    }
    /*
        * 日语电子课表接口
        * */
    public void getClassTimetable(String json){
        // The timetable request never touches loading, and only a non-null bean with status 1
        // reaches showTwoDataInfo.
        PostRequest<ClassTimetableBean> params =OkGo.<ClassTimetableBean>post(UrlUtil.getClassTimetable_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(json);
        params.execute(new JsonCallback<ClassTimetableBean>() {
            @Override
            public void onSuccess(Response<ClassTimetableBean> response) {
                if(response !=null){
                    ClassTimetableBean bean = response.body();
                    if(bean !=null && bean.getStatus()==1){
                        view.showTwoDataInfo(bean);
                    }
                }
            }

            @Override
            public void onError(Response<ClassTimetableBean> response) {
                // A failed timetable fetch produces no view call.
                super.onError(response);

            }
        });
    }
    /*
    * 语法课录播课开始上课和上课结束
    * */
    public void getGrammarCoursePost(String text){
        // Shows loading and posts the grammar class event; the reply is parsed into a DataBean.
        view.showLoading();
        PostRequest<DataBean> params = OkGo.<DataBean>post(UrlUtil.GrammarCoursePost_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(text);
        params.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if(response !=null){
                    // Loading is closed before the bean goes to showThreeDataInfo, and a null
                    // response skips both calls.
                    view.dismissLoading();
                    DataBean bean = response.body();
                    view.showThreeDataInfo(bean);
                }
            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
                // On failure loading is closed and showThreeDataInfo is not called.
                view.dismissLoading();
            }
        });
    }
    /*
    *生活日语 开始上课和上课结束
    * */
    public void getOnlinePoste(String text){
        // Posts an online class event to its own endpoint; the reply reaches the same
        // showThreeDataInfo hook as grammar events.
        view.showLoading();
        PostRequest<DataBean> params = OkGo.<DataBean>post(UrlUtil.GetOnlinePost_URL)
                .headers("Access-Token",view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .headers("Content-Type","application/json")
                .upJson(text);
        params.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if(response !=null){
                    DataBean bean = response.body();
                    view.showThreeDataInfo(bean);
                    // Here dismissLoading runs after showThreeDataInfo, the reverse of the grammar
                    // event order.
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
                // On failure loading is closed and no data hook runs.
                view.dismissLoading();
            }
        });
    }
}

/*
 * Loads two grammar-class lists that share the MyClassListBean type, each with the token and id
 * headers. loadData posts the caller's string to the GetRecommendGrammarClassList endpoint and
 * reports through showDataInfo. GetMyGrammarClassList posts with no body to the
 * GetMyGrammarClassList endpoint and reports through showTwoDataInfo. Neither method drives a
 * loading indicator, and errors reach the view through neither.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.bean.MyClassListBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class MyClassPresenter implements DataTwoContract.Presenter {
    private  DataTwoContract.View view;
    private Context context;
    public MyClassPresenter(DataTwoContract.View view,Context context){
        this.view = view;
        this.context = context;
        // The presenter is registered with the view after its fields are assigned.
        view.setPresenter(this);
    }

    @Override
    public void start(String refreshType) {  loadData(refreshType); }

    @Override
    public void loadData(String refreshType) {
        // The refreshType string is posted unchanged as the JSON body.
        OkGo.<MyClassListBean>post(UrlUtil.GetRecommendGrammarClassList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .upJson(refreshType)
                .execute(new JsonCallback<MyClassListBean>() {
                    @Override
                    public void onSuccess(Response<MyClassListBean> response) {
                        // The guard covers only the Response object, so a null body still reaches
                        // showDataInfo.
                        if(response != null){
                            MyClassListBean getAnnouncementListBean = response.body();
                            view.showDataInfo(getAnnouncementListBean);
                        }
                    }

                    @Override
                    public void onError(Response<MyClassListBean> response) {
                        super.onError(response);
                    }
                });

    }

    public void GetMyGrammarClassList(){
        // No JSON body is sent, so the list depends only on the auth headers.
        OkGo.<MyClassListBean>post(UrlUtil.GetMyGrammarClassList)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value",view.loadId())
                .execute(new JsonCallback<MyClassListBean>() {
                    @Override
                    public void onSuccess(Response<MyClassListBean> response) {
                        if(response != null){
                            MyClassListBean getAnnouncementListBean = response.body();
                            // The list goes to a different callback than loadData's, so the view
                            // can tell the two lists apart even though they share a type.
                            view.showTwoDataInfo(getAnnouncementListBean);
                        }
                    }

                    @Override
                    public void onError(Response<MyClassListBean> response) {
                        // Failure runs only the default handler.
                        super.onError(response);
                    }
                });

    }
}

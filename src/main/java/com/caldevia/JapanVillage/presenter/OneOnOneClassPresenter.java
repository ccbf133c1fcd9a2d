/*
 * Backs the teacher screen. loadData fetches a teacher list with a GET, and getKeChengYuYue posts
 * a booking. The type fixed at construction picks which list endpoint loadData uses. Both requests
 * show the view's loading indicator first and hide it from their success and error callbacks.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.ChineseTeachingListBean;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.contract.DataTwoContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

public class OneOnOneClassPresenter implements DataTwoContract.Presenter {
    private DataTwoContract.View view;
    private Context context;
    private int type;
    /**
     * type has no setter, so the endpoint choice stays fixed for the life of the presenter. Only
     * the value 1 is tested.
     */
    public OneOnOneClassPresenter(DataTwoContract.View view, Context context,int type) {
        this.view = view;
        this.context = context;
        this.type=type;
        view.setPresenter(this);
    }
//老师介绍 外教TeacherID 中教ZTeacherID
    @Override
    public void loadData(String info) {
        String ZTeacherID = UrlUtil.ChineseTeachingList;
        String TeacherID = UrlUtil.ForeignTeachingList;
        String url=null;
        // For example, type 1 loads UrlUtil.ForeignTeachingList, while 0, 2 or any other value
        // falls through to ChineseTeachingList. Both replies parse into ChineseTeachingListBean.
        if (type==1){

            url= TeacherID;
        }else {
            url=ZTeacherID;
        }
        view.showLoading();
        // Unlike the other calls, this one is a GET: info travels as the id query parameter rather
        // than as a JSON body, which is why no Content-Type header is set.
        GetRequest<ChineseTeachingListBean> request = OkGo.<ChineseTeachingListBean>get(url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .params("id",info);

        request.execute(new JsonCallback<ChineseTeachingListBean>() {
            @Override
            public void onSuccess(Response<ChineseTeachingListBean> response) {
                ChineseTeachingListBean body = response.body();
                view.showDataInfo(body);
                view.dismissLoading();

            }

            @Override
            public void onError(Response<ChineseTeachingListBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }

    @Override
    public void start(String datainfo) {
        loadData(datainfo);
    }


    public void getKeChengYuYue(String data){
        view.showLoading();
        // Posts the booking JSON to the foreign teaching booking endpoint. The resulting DataBean
        // goes to showTwoDataInfo, which keeps it apart from the teacher list delivered on
        // showDataInfo.
        PostRequest<DataBean> request = OkGo.<DataBean>post(UrlUtil.GetForeignTeachingPost_URL)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(data);
        request.execute(new JsonCallback<DataBean>() {
            @Override
            public void onSuccess(Response<DataBean> response) {
                if (response!=null){
                    DataBean body = response.body();
                    view.showTwoDataInfo(body);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(Response<DataBean> response) {
                super.onError(response);
                view.dismissLoading();
            }
        });

    }
}

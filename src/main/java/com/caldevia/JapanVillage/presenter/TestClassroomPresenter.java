/*
 * Posts caller-built JSON to the test room list endpoint and hands the parsed GetTestRoomListBean
 * to the DataContract view. This presenter dismisses the loading indicator but never shows it, so
 * any showLoading call belongs to its caller. Loading is closed after the data is shown, or on a
 * failed request.
 */
package com.caldevia.JapanVillage.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.bean.GetTestRoomListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

/**
 * @desc 测试教室主接口的主逻辑实现
 */
public class TestClassroomPresenter implements DataContract.Presenter {

    private DataContract.View view;
    private Context context;

    public TestClassroomPresenter(DataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start(String json) {
        loadData(json);
    }

    @Override
    public void loadData(String json) { // 测试教室列表数据
        // The json argument becomes the body unchanged, sent with the token and id headers read
        // from the view.
        PostRequest request = OkGo.<GetTestRoomListBean>post(UrlUtil.GetTestRoomList_Url)
                .headers("Access-Token", view.loadUserToken())
                .headers("Access-Value", view.loadId())
                .headers("Content-Type", "application/json")
                .upJson(json);
        request.execute(new JsonCallback<GetTestRoomListBean>() {
            @Override
            public void onSuccess(Response<GetTestRoomListBean> response) {
                if (response != null) {
                    GetTestRoomListBean bean = response.body();
                    // dismissLoading sits inside this check, so a null response or null body
                    // leaves loading in whatever state the caller set.
                    if (bean != null) {
                        view.showDataInfo(bean);
                        // Called after showDataInfo, so the list is handed over before loading
                        // closes.
                        view.dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Response<GetTestRoomListBean> response) {
                super.onError(response);
                // On failure loading is closed, but no view method reports the error.
                view.dismissLoading();
            }
        });

    }
}

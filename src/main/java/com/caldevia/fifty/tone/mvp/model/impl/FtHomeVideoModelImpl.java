/*
 * Model that fetches the home video list. The caller's request body goes to getVideoList, and the
 * listener receives either the video data with its message or the failure text.
 */
package com.caldevia.fifty.tone.mvp.model.impl;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.mvp.model.IFtHomeVideoModel;

import okhttp3.RequestBody;

public class FtHomeVideoModelImpl implements IFtHomeVideoModel {

    @Override
    public void getHomeVideoList(RequestBody body, OnLoadDatasListener<HomeVideoListBean.DataBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getVideoList(body,new BaseObserver<HomeVideoListBean.DataBean>(){

            // Despite the plural parameter name, this is a single HomeVideoListBean.DataBean,
            // passed through unchanged.
            @Override
            protected void onSuccees(HomeVideoListBean.DataBean dataBeans, String okMsg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans,okMsg);
            }

            @Override
            protected void onFailure(String errorMsg) throws Exception {
                onLoadDatasListener.onFailure(errorMsg);
            }
        });
    }
}

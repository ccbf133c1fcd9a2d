/*
 * Declares one asynchronous call. It takes a caller-built OkHttp RequestBody and passes the
 * HomeVideoListBean.DataBean result to the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;

import okhttp3.RequestBody;

public interface IFtHomeVideoModel {

    /**
     * 一对一视频
     * @param requestBody
     * @param listener
     */
    void getHomeVideoList(RequestBody requestBody,OnLoadDatasListener<HomeVideoListBean.DataBean> listener);
}

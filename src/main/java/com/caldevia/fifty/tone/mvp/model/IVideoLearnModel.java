/*
 * Declares one asynchronous call that takes a caller-built OkHttp RequestBody and reports only a
 * Boolean through the listener.
 */
package com.caldevia.fifty.tone.mvp.model;

import com.caldevia.fifty.tone.base.OnLoadDatasListener;

import okhttp3.RequestBody;

public interface IVideoLearnModel {

    /**
     * 视频点击播放一次
     * @param requestBody
     * @param listener
     */
    void addPlayCount(RequestBody requestBody,OnLoadDatasListener<Boolean> listener);
}

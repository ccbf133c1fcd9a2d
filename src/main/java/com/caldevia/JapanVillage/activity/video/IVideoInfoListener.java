/*
 * Callback for fetching a video's details: base info or M3U8 info on success, a failure for each,
 * and the main URL.
 */
package com.caldevia.JapanVillage.activity.video;

/**
 * Describe:条目信息获取回调
 */
public interface IVideoInfoListener {
    //基础视频信息返回
    void onBaseVideoInfoSuccess(VideoTaskItem videoTaskItem);

    void onBaseVideoInfoFailed(Throwable e);

    //m3u8信息返回
    void onLiveM3U8Callback(VideoTaskItem videoTaskItem);

    void onM3U8InfoFailed(Throwable e);

    //主链接
    void onFinalUrl(String url);

}

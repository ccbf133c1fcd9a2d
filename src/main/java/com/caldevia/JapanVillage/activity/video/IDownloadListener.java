/*
 * Listener for video download state changes: one method per state, from default, prepare and
 * pending through start, progress, speed and pause to error or success, each given the item.
 */
package com.caldevia.JapanVillage.activity.video;

/**
 * Describe:扩展下载回调
 */
public interface IDownloadListener {
    void onDownloadDefault(VideoTaskItem item);//默认

    void onDownloadPrepare(VideoTaskItem item);//准备下载

    void onDownloadPending(VideoTaskItem item);//排队等待

    void onDownloadError(VideoTaskItem item);//下载错误

    void onDownloadPause(VideoTaskItem item);//下载暂停

    void onDownloadProgress(VideoTaskItem item);//下载进度

    void onDownloadStart(VideoTaskItem item);//开始下载

    void onDownloadSpeed(VideoTaskItem item);//下载速度

    void onDownloadSuccess(VideoTaskItem item);//下载成功
}

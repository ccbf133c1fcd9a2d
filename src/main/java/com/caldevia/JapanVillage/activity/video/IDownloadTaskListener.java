/*
 * Raw download task events: start by URL, progress with sizes and speed, an M3U8 form counting ts
 * segments, then finish, pause or failure.
 */
package com.caldevia.JapanVillage.activity.video;

/**
 * Describe: 下载data回调
 */
public interface IDownloadTaskListener {
    void onTaskStart(String url);

    void onTaskProgress(float progress, long totalSize, long itemFileSize, float speedKB);

    void onTaskProgressForM3U8(float progress, long totalSize, int currentTs, int totalTs, float speedKB);

    void onTaskFinished(long totalSize);

    void onTaskPaused();

    void onTaskFailed(Throwable e);

}

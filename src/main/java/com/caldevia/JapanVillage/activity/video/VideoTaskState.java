/*
 * Integer codes for the states a video download task can be in: waiting, initial, preparing, just
 * started, downloading, ready, success, error, paused or out of space. They are plain ints, not an
 * enum.
 */
package com.caldevia.JapanVillage.activity.video;

public class VideoTaskState {
    public static final int PENDING = -1;   // 等待中
    public static final int DEFAULT = 0;    // 初始状态
    public static final int PREPARE = 1;    // 准备中
    public static final int START = 2;      // 刚开始下载的状态
    public static final int DOWNLOADING = 3;// 下载中的状态
    public static final int PROXYREADY = 4; // 准备就绪
    public static final int SUCCESS = 50;   // 下载成功
    public static final int ERROR = 6;      // 下载错误
    public static final int PAUSE = 7; //暂停
    public static final int ENOSPC = 8;     // 没有空间
}

package com.caldevia.JapanVillage.activity.video;

import java.text.DecimalFormat;

/**
 * 一个视频下载任务：地址、封面、标题、时间、老师头像和昵称，以及下载状态和进度
 */
public class VideoTaskItem implements Cloneable {

    private String mUrl;            //下载地址
    private String mCoverUrl;       //封面
    private String mTitle;          //标题
    private String mCreatTime;      //上课时间
    private String mHeadIcon;       //老师头像
    private String mNickName;       //老师昵称
    private String mFilePath;       //本地文件
    private int mTaskState = VideoTaskState.DEFAULT;
    private float mPercent;
    private float mSpeed;           //字节/秒
    private long mDownloadSize;
    private long mTotalSize;
    private int mCurTs;
    private int mTotalTs;
    private long mStaOfNow;         //加入下载的时间
    private boolean mManage;        //管理模式下是否选中

    public VideoTaskItem(String url) {
        this.mUrl = url;
    }

    public VideoTaskItem(String url, String coverUrl, String title, String creatTime, String headIcon, String nickName) {
        this.mUrl = url;
        this.mCoverUrl = coverUrl;
        this.mTitle = title;
        this.mCreatTime = creatTime;
        this.mHeadIcon = headIcon;
        this.mNickName = nickName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCreatTime() {
        return mCreatTime;
    }

    public String getHeadIcon() {
        return mHeadIcon;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public int getTaskState() {
        return mTaskState;
    }

    public void setTaskState(int taskState) {
        this.mTaskState = taskState;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        this.mPercent = percent;
    }

    public String getPercentString() {
        return new DecimalFormat("0.00").format(mPercent) + "%";
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public String getSpeedString() {
        return VideoStorageUtils.getSizeStr((long) mSpeed) + "/s";
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.mDownloadSize = downloadSize;
    }

    public String getDownloadSizeString() {
        return VideoStorageUtils.getSizeStr(mDownloadSize);
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        this.mTotalSize = totalSize;
    }

    public int getCurTs() {
        return mCurTs;
    }

    public int getTotalTs() {
        return mTotalTs;
    }

    public long getStaOfNow() {
        return mStaOfNow;
    }

    public void setStaOfNow(long staOfNow) {
        this.mStaOfNow = staOfNow;
    }

    public boolean isManage() {
        return mManage;
    }

    public void setManage(boolean manage) {
        this.mManage = manage;
    }

    /** 还没开始下载（或下载出错后可重新开始） */
    public boolean isInitialTask() {
        return mTaskState == VideoTaskState.DEFAULT || mTaskState == VideoTaskState.ERROR;
    }

    /** 正在下载或等待下载 */
    public boolean isRunningTask() {
        return mTaskState == VideoTaskState.PENDING || mTaskState == VideoTaskState.PREPARE
                || mTaskState == VideoTaskState.START || mTaskState == VideoTaskState.DOWNLOADING;
    }

    /** 已暂停 */
    public boolean isInterruptTask() {
        return mTaskState == VideoTaskState.PAUSE || mTaskState == VideoTaskState.ENOSPC;
    }

    public boolean isCompleted() {
        return mTaskState == VideoTaskState.SUCCESS;
    }

    /** 同一个下载地址即同一个任务 */
    public boolean equals(VideoTaskItem item) {
        return item != null && mUrl != null && mUrl.equals(item.getUrl());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VideoTaskItem && equals((VideoTaskItem) obj);
    }

    @Override
    public int hashCode() {
        return mUrl == null ? 0 : mUrl.hashCode();
    }

    @Override
    public VideoTaskItem clone() {
        try {
            return (VideoTaskItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "VideoTaskItem[Url=" + mUrl + ",Title=" + mTitle + ",TaskState=" + mTaskState
                + ",Percent=" + mPercent + ",DownloadSize=" + mDownloadSize + ",TotalSize=" + mTotalSize
                + ",FilePath=" + mFilePath + "]";
    }
}

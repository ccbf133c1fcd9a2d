/*
 * Holds one download task. The display fields are fixed in the constructor, while state, progress,
 * speed, sizes and file path are updated by callers through setters as the download runs. The
 * state checks sort VideoTaskState codes into not started, running, interrupted and completed. The
 * string getters turn the raw numbers into text through VideoStorageUtils. Identity rests on the
 * URL alone, so a task found in a list or set stays the same task whatever its progress.
 */
package com.caldevia.JapanVillage.activity.video;

import java.util.Locale;

/**
 * One video download task: what to fetch, what the list shows, and how far it has got.
 * Also posted on EventBus by ReviewFragment to ask DownLoadFragment to start it.
 */
public class VideoTaskItem {

    private String mUrl;
    private String mCoverUrl;
    private String mTitle;
    private String mCreatTime;
    private String mHeadIcon;
    private String mNickName;
    /**
     * Starts at DEFAULT, so a new task reports isInitialTask until a setter moves it on.
     */
    private int mTaskState = VideoTaskState.DEFAULT;
    /**
     * Held in percent units: getPercentString prints 42.5 as "42.50%", with the device locale's
     * decimal separator.
     */
    private float mPercent;
    private float mSpeed;
    private long mDownloadSize;
    private long mTotalSize;
    private String mFilePath;
    private int mCurTs;
    private int mTotalTs;
    private int mStaOfNow;
    /**
     * Transient, so Java or Gson serialization leaves it out and a rebuilt copy starts with false.
     */
    private transient boolean mManage;

    public VideoTaskItem(String url, String coverUrl, String title, String creatTime, String headIcon, String nickName) {
        mUrl = url;
        mCoverUrl = coverUrl;
        mTitle = title;
        mCreatTime = creatTime;
        mHeadIcon = headIcon;
        mNickName = nickName;
        // Creation time in whole seconds: 1700000000123 ms becomes 1700000000.
        mStaOfNow = (int) (System.currentTimeMillis() / 1000);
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

    public int getTaskState() {
        return mTaskState;
    }

    public void setTaskState(int taskState) {
        mTaskState = taskState;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    public String getPercentString() {
        return String.format(Locale.getDefault(), "%.2f%%", mPercent);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public String getSpeedString() {
        // Speed counts bytes per second and is truncated first: 1536.9 becomes 1536, shown as
        // "1.50KB/s".
        return VideoStorageUtils.getSizeStr((long) mSpeed) + "/s";
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        mDownloadSize = downloadSize;
    }

    public String getDownloadSizeString() {
        return VideoStorageUtils.getSizeStr(mDownloadSize);
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public int getCurTs() {
        return mCurTs;
    }

    public int getTotalTs() {
        return mTotalTs;
    }

    public int getStaOfNow() {
        return mStaOfNow;
    }

    public boolean isManage() {
        return mManage;
    }

    public void setManage(boolean manage) {
        mManage = manage;
    }

    //未开始的任务
    public boolean isInitialTask() {
        return mTaskState == VideoTaskState.DEFAULT;
    }

    //正在进行的任务
    public boolean isRunningTask() {
        return mTaskState == VideoTaskState.PENDING || mTaskState == VideoTaskState.PREPARE
                || mTaskState == VideoTaskState.START || mTaskState == VideoTaskState.DOWNLOADING;
    }

    //被中断的任务（暂停、出错、空间不足）
    public boolean isInterruptTask() {
        return mTaskState == VideoTaskState.PAUSE || mTaskState == VideoTaskState.ERROR
                || mTaskState == VideoTaskState.ENOSPC;
    }

    public boolean isCompleted() {
        return mTaskState == VideoTaskState.SUCCESS;
    }

    //同一个下载地址就是同一个任务
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoTaskItem)) {
            return false;
        }
        String url = ((VideoTaskItem) obj).mUrl;
        // Null-safe: two tasks whose URLs are both null are equal, which matches hashCode
        // returning 0 for null.
        return mUrl == null ? url == null : mUrl.equals(url);
    }

    @Override
    public int hashCode() {
        // Uses only mUrl, like equals. mUrl has no setter, so the hash stays fixed while state and
        // progress change.
        return mUrl == null ? 0 : mUrl.hashCode();
    }

    @Override
    public String toString() {
        return "VideoTaskItem[url=" + mUrl + ", state=" + mTaskState + ", percent=" + getPercentString() + "]";
    }
}

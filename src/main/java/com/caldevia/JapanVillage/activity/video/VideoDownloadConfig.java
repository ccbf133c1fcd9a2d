package com.caldevia.JapanVillage.activity.video;

/**
 * 下载设置：缓存目录、超时、同时下载数等，由 VideoDownloadManager.Build 生成
 */
public class VideoDownloadConfig {

    private final String mCacheRoot;
    private final int mReadTimeOut;
    private final int mConnTimeOut;
    private final boolean mIgnoreCertErrors;
    private final int mConcurrentCount;
    private final boolean mShouldM3U8Merged;

    public VideoDownloadConfig(String cacheRoot, int readTimeOut, int connTimeOut, boolean ignoreCertErrors,
                               int concurrentCount, boolean shouldM3U8Merged) {
        this.mCacheRoot = cacheRoot;
        this.mReadTimeOut = readTimeOut;
        this.mConnTimeOut = connTimeOut;
        this.mIgnoreCertErrors = ignoreCertErrors;
        this.mConcurrentCount = concurrentCount;
        this.mShouldM3U8Merged = shouldM3U8Merged;
    }

    public String getCacheRoot() {
        return mCacheRoot;
    }

    public int getReadTimeOut() {
        return mReadTimeOut;
    }

    public int getConnTimeOut() {
        return mConnTimeOut;
    }

    public boolean ignoreCertErrors() {
        return mIgnoreCertErrors;
    }

    public int getConcurrentCount() {
        return mConcurrentCount;
    }

    public boolean shouldM3U8Merged() {
        return mShouldM3U8Merged;
    }
}

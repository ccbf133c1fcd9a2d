/*
 * An immutable holder of the downloader's settings. VideoDownloadManager.Build fills the six
 * values, and VideoDownloadManager.initConfig reads the cache root, both timeouts and the
 * concurrency count from it.
 */
package com.caldevia.JapanVillage.activity.video;

/**
 * Settings of the video downloader, made by VideoDownloadManager.Build.
 */
public class VideoDownloadConfig {

    private final String mCacheRoot;
    /**
     * Both timeouts are in milliseconds; initConfig passes them to OkHttp with
     * TimeUnit.MILLISECONDS.
     */
    private final int mReadTimeOut;
    private final int mConnTimeOut;
    /**
     * initConfig sizes the thread pool as max(1, this value), so zero or a negative count still
     * yields one worker.
     */
    private final int mConcurrentCount;
    private final boolean mIgnoreCertErrors;
    private final boolean mShouldM3U8Merged;

    public VideoDownloadConfig(String cacheRoot, int readTimeOut, int connTimeOut, int concurrentCount,
                               boolean ignoreCertErrors, boolean shouldM3U8Merged) {
        mCacheRoot = cacheRoot;
        mReadTimeOut = readTimeOut;
        mConnTimeOut = connTimeOut;
        mConcurrentCount = concurrentCount;
        mIgnoreCertErrors = ignoreCertErrors;
        mShouldM3U8Merged = shouldM3U8Merged;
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

    public int getConcurrentCount() {
        return mConcurrentCount;
    }

    public boolean ignoreCertErrors() {
        return mIgnoreCertErrors;
    }

    public boolean shouldM3U8Merged() {
        return mShouldM3U8Merged;
    }
}

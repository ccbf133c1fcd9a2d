/*
 * Runs downloads as tasks keyed by URL, each on a fixed thread pool sized from the config. It
 * rewrites the task list to tasks.json under the cache root when a task is started, paused,
 * deleted or finished. initConfig must run first to build the HTTP client and executor and reload
 * saved tasks; before that, startDownload marks items ERROR. download() resumes from the existing
 * file length with a Range header, and a pause cancels its Future by interrupting the worker.
 * State changes reach the single global DownloadListener on the main thread; mTasks and mRunning
 * are guarded by this object's lock.
 */
package com.caldevia.JapanVillage.activity.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads review videos into the cache folder, one file per URL, with pause/resume (HTTP Range),
 * and keeps the task list in the folder so the list survives a restart. Callbacks run on the main
 * thread.
 */
public class VideoDownloadManager {

    /**
     * Stored in the cache root, next to the downloaded files.
     */
    private static final String TASKS_FILE = "tasks.json";
    private static VideoDownloadManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds every known task by URL in insertion order, which fetchDownloadItems and tasks.json
     * both follow; putting a new item under an existing URL keeps that URL's original position.
     */
    private final Map<String, VideoTaskItem> mTasks = new LinkedHashMap<>();
    /**
     * Holds the URLs whose worker has been submitted and not yet finished, paused or deleted;
     * startDownload checks it so one URL never gets a second worker.
     */
    private final Map<String, Future<?>> mRunning = new LinkedHashMap<>();
    private final List<IDownloadInfosCallback> mInfosCallbacks = new ArrayList<>();
    private VideoDownloadConfig mConfig;
    private OkHttpClient mClient;
    private ExecutorService mExecutor;
    /**
     * A single listener slot, read on the main thread inside notifyState; while it is null, state
     * changes are dropped.
     */
    private DownloadListener mGlobalListener;

    public static synchronized VideoDownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoDownloadManager();
        }
        return sInstance;
    }

    /**
     * Timeouts are taken as milliseconds, and a concurrency of zero or less still yields one
     * thread. Saved tasks are read last because loadTasks gets the cache root from mConfig.
     */
    public synchronized void initConfig(VideoDownloadConfig config) {
        mConfig = config;
        mClient = new OkHttpClient.Builder()
                .readTimeout(config.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .connectTimeout(config.getConnTimeOut(), TimeUnit.MILLISECONDS)
                .build();
        mExecutor = Executors.newFixedThreadPool(Math.max(1, config.getConcurrentCount()));
        loadTasks();
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        mGlobalListener = listener;
    }

    //取出已知的下载任务
    public void fetchDownloadItems(final IDownloadInfosCallback callback) {
        // Registration and the snapshot use separate locked blocks. The copied list does not
        // change with later map changes, but its items are the same objects the workers keep
        // updating.
        synchronized (this) {
            if (!mInfosCallbacks.contains(callback)) {
                mInfosCallbacks.add(callback);
            }
        }
        final List<VideoTaskItem> list;
        synchronized (this) {
            list = new ArrayList<>(mTasks.values());
        }
        // Delivery is posted, so the callback runs on the main thread after this method returns,
        // even when the caller is already on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownloadInfos(list);
            }
        });
    }

    public synchronized void removeDownloadInfosCallback(IDownloadInfosCallback callback) {
        mInfosCallbacks.remove(callback);
    }

    public void startDownload(VideoTaskItem item) {
        // A null item or URL is ignored, and no callback is sent.
        if (item == null || item.getUrl() == null) {
            return;
        }
        synchronized (this) {
            // Without initConfig there is no client or executor, so the item is marked ERROR and
            // the listener is told.
            if (mConfig == null) {
                item.setTaskState(VideoTaskState.ERROR);
                notifyState(item);
                return;
            }
            // The passed item becomes the stored one for its URL, whether it is new or replaces a
            // different object; if it is the same object, the map is left alone.
            VideoTaskItem known = mTasks.get(item.getUrl());
            if (known != null && known != item) {
                mTasks.put(item.getUrl(), item);
            } else if (known == null) {
                mTasks.put(item.getUrl(), item);
            }
            // If a worker already runs for this URL, the call returns with no state change or
            // callback, though the item may just have been put into mTasks.
            if (mRunning.containsKey(item.getUrl())) {
                return;
            }
            // The path is set only once per item, from fileName() under the cache root, so later
            // resumes append to the same file.
            if (item.getFilePath() == null) {
                item.setFilePath(new File(mConfig.getCacheRoot(), fileName(item.getUrl())).getAbsolutePath());
            }
            // The state and path are saved before the worker is submitted.
            item.setTaskState(VideoTaskState.PENDING);
            saveTasks();
            final VideoTaskItem task = item;
            // The check above and this put happen under one lock, so two concurrent starts for the
            // same URL cannot both submit a worker.
            mRunning.put(item.getUrl(), mExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            }));
        }
        // Notification happens outside the lock and only posts to the main thread.
        notifyState(item);
    }

    public void pauseDownloadTask(String url) {
        VideoTaskItem item;
        synchronized (this) {
            item = mTasks.get(url);
            // The Future is removed and cancelled with interruption; download() checks the
            // interrupt flag and returns without writing a final state, leaving this PAUSE in
            // place.
            Future<?> f = mRunning.remove(url);
            if (f != null) {
                f.cancel(true);
            }
            // An unknown URL still has any Future cancelled, but no state is saved or reported.
            if (item == null) {
                return;
            }
            // PAUSE is set under the same lock that download() takes before it sets DOWNLOADING,
            // and download() rechecks the interrupt inside that lock, so its progress step cannot
            // flip a paused task back to DOWNLOADING.
            item.setTaskState(VideoTaskState.PAUSE);
            saveTasks();
        }
        notifyState(item);
    }

    public void resumeDownload(String url) {
        VideoTaskItem item;
        synchronized (this) {
            // Looks up the stored item and restarts it; an unknown URL yields null, which
            // startDownload ignores. The resume offset comes from the file on disk, not from the
            // saved sizes.
            item = mTasks.get(url);
        }
        startDownload(item);
    }

    public void deleteVideoTask(VideoTaskItem item, boolean deleteFile) {
        if (item == null) {
            return;
        }
        synchronized (this) {
            // Cancels any worker, forgets the task and, when asked, deletes the file, preferring
            // the stored item's path to the passed item's. No listener callback is sent for a
            // delete.
            Future<?> f = mRunning.remove(item.getUrl());
            if (f != null) {
                f.cancel(true);
            }
            VideoTaskItem known = mTasks.remove(item.getUrl());
            String path = known != null ? known.getFilePath() : item.getFilePath();
            if (deleteFile && path != null) {
                // File.delete() returns false instead of throwing, and that result is not checked.
                new File(path).delete();
            }
            saveTasks();
        }
    }

    private void download(VideoTaskItem item) {
        // Runs on a pool thread, and the file's current length is the resume offset: for example,
        // 3,000,000 bytes on disk sends Range: bytes=3000000-.
        File file = new File(item.getFilePath());
        long have = file.exists() ? file.length() : 0;
        item.setTaskState(VideoTaskState.START);
        notifyState(item);
        Request.Builder rb = new Request.Builder().url(item.getUrl());
        if (have > 0) {
            rb.header("Range", "bytes=" + have + "-");
        }
        try (Response response = mClient.newCall(rb.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Only a 206 reply continues the file. Any other success code means the server sent
            // the whole body, so the offset resets to 0 and the file is overwritten from the
            // start.
            boolean append = response.code() == 206;
            if (!append) {
                have = 0;
            }
            // The total is the offset plus the remaining length: 3,000,000 on disk and a 206 body
            // of 2,000,000 give 5,000,000. An unknown length keeps the total at -1, and then no
            // percent is computed.
            long total = body.contentLength() < 0 ? -1 : have + body.contentLength();
            item.setTotalSize(total);
            byte[] buf = new byte[8192];
            long lastTime = System.currentTimeMillis();
            long lastSize = have;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Checked before each write, so a cancel stops the copy at the next read. The
                    // return skips the final state, the mRunning cleanup and the save, which pause
                    // or delete already did.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buf, 0, n);
                    have += n;
                    long now = System.currentTimeMillis();
                    // Progress is reported about twice a second at most. Speed is the bytes since
                    // the last report scaled to one second: 400,000 bytes in 500 ms gives 800,000
                    // bytes/s. Percent is, for example, 3,500,000 of 5,000,000 = 70.
                    if (now - lastTime >= 500) {
                        item.setSpeed((have - lastSize) * 1000f / (now - lastTime));
                        lastTime = now;
                        lastSize = have;
                        item.setDownloadSize(have);
                        if (total > 0) {
                            item.setPercent(have * 100f / total);
                        }
                        synchronized (this) {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            item.setTaskState(VideoTaskState.DOWNLOADING);
                        }
                        notifyState(item);
                    }
                }
            }
            // At the end of the stream, the total is set to the bytes actually held, which also
            // fills it in when the length was unknown.
            item.setDownloadSize(have);
            item.setTotalSize(have);
            item.setPercent(100f);
            item.setTaskState(VideoTaskState.SUCCESS);
        } catch (IOException e) {
            // When the interrupt flag is still set, the failure comes from a pause or delete,
            // which already handled the task, so no ERROR is recorded.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            LogUtils.w("VideoDownloadManager", "download failed: " + e);
            item.setTaskState(VideoTaskState.ERROR);
        }
        // Reached after success or error: the worker's entry is dropped and the final state is
        // saved.
        synchronized (this) {
            mRunning.remove(item.getUrl());
            saveTasks();
        }
        notifyState(item);
    }

    /**
     * The state and the listener are both read when the posted runnable runs, not when it is
     * posted. A fast-changing item may therefore report a later state, and a listener cleared in
     * between gets nothing.
     */
    private void notifyState(final VideoTaskItem item) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = mGlobalListener;
                if (l == null) {
                    return;
                }
                switch (item.getTaskState()) {
                    case VideoTaskState.PENDING:
                        l.onDownloadPending(item);
                        break;
                    case VideoTaskState.PREPARE:
                        l.onDownloadPrepare(item);
                        break;
                    case VideoTaskState.START:
                        l.onDownloadStart(item);
                        break;
                    case VideoTaskState.DOWNLOADING:
                        l.onDownloadProgress(item);
                        // DOWNLOADING raises two callbacks, progress and then speed, with the same
                        // item.
                        l.onDownloadSpeed(item);
                        break;
                    case VideoTaskState.SUCCESS:
                        l.onDownloadSuccess(item);
                        break;
                    case VideoTaskState.ERROR:
                    // ENOSPC goes through the same error callback as ERROR.
                    case VideoTaskState.ENOSPC:
                        l.onDownloadError(item);
                        break;
                    case VideoTaskState.PAUSE:
                        l.onDownloadPause(item);
                        break;
                    default:
                        l.onDownloadDefault(item);
                        break;
                }
            }
        });
    }

    /**
     * For a URL ending in /v/a.webm?t=1, the query is cut off; the last dot comes after the last
     * slash, so the extension is .webm. For a URL ending in /v/clip, no dot follows the slash, so
     * .mp4 is used. The base name is the hex of the full URL's hashCode, query included.
     */
    private static String fileName(String url) {
        String name = url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        String ext = name.lastIndexOf('.') > name.lastIndexOf('/') ? name.substring(name.lastIndexOf('.')) : ".mp4";
        return Integer.toHexString(url.hashCode()) + ext;
    }

    /**
     * A missing file means there are no saved tasks, and any read or parse failure is logged and
     * skipped. Entries are added without clearing mTasks, so a reload replaces same-URL entries
     * and keeps the others.
     */
    private void loadTasks() {
        File f = new File(mConfig.getCacheRoot(), TASKS_FILE);
        if (!f.exists()) {
            return;
        }
        try (Reader r = new FileReader(f)) {
            List<VideoTaskItem> list = new Gson().fromJson(r, new TypeToken<List<VideoTaskItem>>() {
            }.getType());
            if (list != null) {
                for (VideoTaskItem item : list) {
                    //进程结束时还没下完的任务算暂停
                    if (item.isRunningTask()) {
                        item.setTaskState(VideoTaskState.PAUSE);
                    }
                    // Saved order is restored, because the list was written in map order.
                    mTasks.put(item.getUrl(), item);
                }
            }
        } catch (Exception e) {
            LogUtils.w("VideoDownloadManager", "task list unreadable: " + e);
        }
    }

    private void saveTasks() {
        // Skipped before initConfig because the cache root is unknown. Each caller holds this
        // object's lock, which guards the copy of mTasks below.
        if (mConfig == null) {
            return;
        }
        File dir = new File(mConfig.getCacheRoot());
        if (!dir.exists()) {
            // The folder is created on the first save; if mkdirs fails, the FileWriter below
            // throws and the failure is logged.
            dir.mkdirs();
        }
        try (Writer w = new FileWriter(new File(dir, TASKS_FILE))) {
            // The whole list is rewritten on each save rather than appended to.
            new Gson().toJson(new ArrayList<>(mTasks.values()), w);
        } catch (IOException e) {
            LogUtils.w("VideoDownloadManager", "task list not saved: " + e);
        }
    }

    /**
     * Builds the downloader's settings.
     */
    public static class Build {

        private String mCacheRoot;
        /**
         * The defaults are 60-second read and connect timeouts, given in milliseconds, and three
         * concurrent downloads.
         */
        private int mReadTimeOut = 60 * 1000;
        private int mConnTimeOut = 60 * 1000;
        private int mConcurrentCount = 3;
        private boolean mIgnoreCertErrors;
        private boolean mShouldM3U8Merged;

        public Build(Context context) {
            // The cache root defaults to the folder from VideoStorageUtils.getVideoCacheDir, which
            // setCacheRoot can override.
            mCacheRoot = VideoStorageUtils.getVideoCacheDir(context).getAbsolutePath();
        }

        public Build setCacheRoot(String cacheRoot) {
            mCacheRoot = cacheRoot;
            return this;
        }

        public Build setTimeOut(int readTimeOut, int connTimeOut) {
            mReadTimeOut = readTimeOut;
            mConnTimeOut = connTimeOut;
            return this;
        }

        public Build setConcurrentCount(int count) {
            mConcurrentCount = count;
            return this;
        }

        public Build setIgnoreCertErrors(boolean ignoreCertErrors) {
            mIgnoreCertErrors = ignoreCertErrors;
            return this;
        }

        public Build setShouldM3U8Merged(boolean shouldM3U8Merged) {
            mShouldM3U8Merged = shouldM3U8Merged;
            return this;
        }

        /**
         * Copies the current values, so later setter calls do not change a config that is already
         * built.
         */
        public VideoDownloadConfig buildConfig() {
            return new VideoDownloadConfig(mCacheRoot, mReadTimeOut, mConnTimeOut, mConcurrentCount,
                    mIgnoreCertErrors, mShouldM3U8Merged);
        }
    }
}

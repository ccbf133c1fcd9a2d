package com.caldevia.JapanVillage.activity.video;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 视频下载管理：下载任务的开始、暂停、继续、删除和列表；任务列表保存在缓存目录下，应用重启后仍在。
 * 文件用 OkHttp 分段续传（Range）下载到缓存目录。
 */
public class VideoDownloadManager {

    private static final String TASKS_FILE = "video_tasks.json";
    private static volatile VideoDownloadManager sInstance;

    private VideoDownloadConfig mConfig;
    private OkHttpClient mClient;
    private ExecutorService mExecutor;
    private IDownloadListener mGlobalDownloadListener = new DownloadListener();
    private final List<IDownloadInfosCallback> mDownloadInfosCallbacks = new ArrayList<>();
    private final Map<String, VideoTaskItem> mTasks = new LinkedHashMap<>();
    private final Map<String, Boolean> mPaused = new LinkedHashMap<>();

    public static VideoDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoDownloadManager();
                }
            }
        }
        return sInstance;
    }

    private VideoDownloadManager() {
    }

    public void initConfig(VideoDownloadConfig config) {
        mConfig = config;
        mClient = new OkHttpClient.Builder()
                .connectTimeout(config.getConnTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .build();
        mExecutor = Executors.newFixedThreadPool(Math.max(1, config.getConcurrentCount()));
        loadTasks();
    }

    public VideoDownloadConfig getDownloadConfig() {
        return mConfig;
    }

    public void setGlobalDownloadListener(IDownloadListener downloadListener) {
        mGlobalDownloadListener = downloadListener == null ? new DownloadListener() : downloadListener;
    }

    /**
     * 取当前所有下载任务（回调在主线程）
     */
    public void fetchDownloadItems(final IDownloadInfosCallback callback) {
        if (callback != null && !mDownloadInfosCallbacks.contains(callback)) {
            mDownloadInfosCallbacks.add(callback);
        }
        final List<VideoTaskItem> items;
        synchronized (mTasks) {
            items = new ArrayList<>();
            for (VideoTaskItem item : mTasks.values()) {
                items.add(item.clone());
            }
        }
        WorkerThreadHandler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDownloadInfos(items);
                }
            }
        });
    }

    public void removeDownloadInfosCallback(IDownloadInfosCallback callback) {
        mDownloadInfosCallbacks.remove(callback);
    }

    public void startDownload(VideoTaskItem taskItem) {
        if (taskItem == null || taskItem.getUrl() == null || mConfig == null) {
            return;
        }
        VideoTaskItem task;
        synchronized (mTasks) {
            task = mTasks.get(taskItem.getUrl());
            if (task == null) {
                task = taskItem;
                task.setStaOfNow(System.currentTimeMillis());
                task.setFilePath(new File(mConfig.getCacheRoot(), fileName(task.getUrl())).getAbsolutePath());
                mTasks.put(task.getUrl(), task);
            }
            if (task.isRunningTask() || task.isCompleted()) {
                return;
            }
            mPaused.put(task.getUrl(), false);
            task.setTaskState(VideoTaskState.PENDING);
        }
        saveTasks();
        notifyState(task);
        final VideoTaskItem runTask = task;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(runTask);
            }
        });
    }

    public void pauseDownloadTask(String url) {
        synchronized (mTasks) {
            VideoTaskItem task = mTasks.get(url);
            if (task == null || !task.isRunningTask()) {
                return;
            }
            mPaused.put(url, true);
            task.setTaskState(VideoTaskState.PAUSE);
            notifyState(task);
        }
        saveTasks();
    }

    public void resumeDownload(String url) {
        VideoTaskItem task;
        synchronized (mTasks) {
            task = mTasks.get(url);
        }
        if (task != null) {
            startDownload(task);
        }
    }

    /**
     * 删除任务，shouldDeleteSourceFile 为 true 时同时删除已下载的文件
     */
    public void deleteVideoTask(VideoTaskItem taskItem, boolean shouldDeleteSourceFile) {
        if (taskItem == null) {
            return;
        }
        VideoTaskItem task;
        synchronized (mTasks) {
            mPaused.put(taskItem.getUrl(), true);
            task = mTasks.remove(taskItem.getUrl());
        }
        if (shouldDeleteSourceFile && task != null && task.getFilePath() != null) {
            VideoStorageUtils.delete(new File(task.getFilePath()));
        }
        saveTasks();
    }

    private void download(VideoTaskItem task) {
        String url = task.getUrl();
        if (isPaused(url)) {
            return;
        }
        task.setTaskState(VideoTaskState.PREPARE);
        notifyState(task);
        File file = new File(task.getFilePath());
        long downloaded = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(url);
        if (downloaded > 0) {
            builder.header("Range", "bytes=" + downloaded + "-");
        }
        try (Response response = mClient.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            if (response.code() != 206) {
                downloaded = 0;
            }
            long contentLength = body.contentLength();
            long total = contentLength < 0 ? -1 : downloaded + contentLength;
            task.setTotalSize(total);
            task.setTaskState(VideoTaskState.START);
            notifyState(task);
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(downloaded);
                out.setLength(downloaded);
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastSize = downloaded;
                int read;
                task.setTaskState(VideoTaskState.DOWNLOADING);
                while ((read = in.read(buffer)) != -1) {
                    if (isPaused(url)) {
                        task.setDownloadSize(downloaded);
                        saveTasks();
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    task.setDownloadSize(downloaded);
                    if (total > 0) {
                        task.setPercent(downloaded * 100f / total);
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= 1000) {
                        task.setSpeed((downloaded - lastSize) * 1000f / (now - lastTime));
                        lastTime = now;
                        lastSize = downloaded;
                        mGlobalDownloadListener.onDownloadSpeed(task.clone());
                    }
                    mGlobalDownloadListener.onDownloadProgress(task.clone());
                }
            }
            task.setTotalSize(downloaded);
            task.setPercent(100f);
            task.setTaskState(VideoTaskState.SUCCESS);
            saveTasks();
            notifyState(task);
        } catch (IOException e) {
            LogUtils.w("VideoDownloadManager", "download failed: " + url + " " + e);
            if (!isPaused(url)) {
                task.setTaskState(VideoTaskState.ERROR);
                saveTasks();
                notifyState(task);
            }
        }
    }

    private boolean isPaused(String url) {
        synchronized (mTasks) {
            return Boolean.TRUE.equals(mPaused.get(url)) || !mTasks.containsKey(url);
        }
    }

    private void notifyState(VideoTaskItem task) {
        VideoTaskItem item = task.clone();
        switch (item.getTaskState()) {
            case VideoTaskState.PENDING:
                mGlobalDownloadListener.onDownloadPending(item);
                break;
            case VideoTaskState.PREPARE:
                mGlobalDownloadListener.onDownloadPrepare(item);
                break;
            case VideoTaskState.START:
                mGlobalDownloadListener.onDownloadStart(item);
                break;
            case VideoTaskState.DOWNLOADING:
                mGlobalDownloadListener.onDownloadProgress(item);
                break;
            case VideoTaskState.PAUSE:
                mGlobalDownloadListener.onDownloadPause(item);
                break;
            case VideoTaskState.ERROR:
                mGlobalDownloadListener.onDownloadError(item);
                break;
            case VideoTaskState.SUCCESS:
                mGlobalDownloadListener.onDownloadSuccess(item);
                break;
            default:
                mGlobalDownloadListener.onDownloadDefault(item);
                break;
        }
    }

    /** 文件名取地址的最后一段，前面加上地址的哈希，避免重名 */
    private static String fileName(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "video.mp4";
        }
        return Integer.toHexString(url.hashCode()) + "_" + name;
    }

    private File tasksFile() {
        return new File(mConfig.getCacheRoot(), TASKS_FILE);
    }

    private void loadTasks() {
        File file = tasksFile();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<VideoTaskItem> items = new Gson().fromJson(reader, new TypeToken<List<VideoTaskItem>>() {
            }.getType());
            if (items == null) {
                return;
            }
            synchronized (mTasks) {
                mTasks.clear();
                for (VideoTaskItem item : items) {
                    // 上次没下完的任务重启后为暂停状态
                    if (item.isRunningTask()) {
                        item.setTaskState(VideoTaskState.PAUSE);
                    }
                    mTasks.put(item.getUrl(), item);
                }
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.w("VideoDownloadManager", "load tasks failed: " + e);
        }
    }

    private void saveTasks() {
        if (mConfig == null) {
            return;
        }
        List<VideoTaskItem> items;
        synchronized (mTasks) {
            items = new ArrayList<>(mTasks.values());
        }
        File file = tasksFile();
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(items, writer);
        } catch (IOException e) {
            LogUtils.w("VideoDownloadManager", "save tasks failed: " + e);
        }
    }

    /**
     * 生成下载设置
     */
    public static class Build {
        private final Context mContext;
        private String mCacheRoot;
        private int mReadTimeOut = 60 * 1000;
        private int mConnTimeOut = 60 * 1000;
        private boolean mIgnoreCertErrors;
        private int mConcurrentCount = 3;
        private boolean mShouldM3U8Merged;

        public Build(Context context) {
            mContext = context;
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

        public VideoDownloadConfig buildConfig() {
            if (mCacheRoot == null) {
                mCacheRoot = VideoStorageUtils.getVideoCacheDir(mContext).getAbsolutePath();
            }
            return new VideoDownloadConfig(mCacheRoot, mReadTimeOut, mConnTimeOut, mIgnoreCertErrors,
                    mConcurrentCount, mShouldM3U8Merged);
        }
    }
}

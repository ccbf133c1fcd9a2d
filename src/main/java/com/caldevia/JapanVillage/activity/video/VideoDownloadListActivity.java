/*
 * Shows the downloader's tasks in a RecyclerView and turns taps into manager calls. setData
 * registers a global listener and asks VideoDownloadManager for its current tasks; the callback
 * fills the adapter. After that, each state change arrives through the listener, which replaces
 * the matching row. A tap starts an initial task, pauses a running one or resumes an interrupted
 * one. onDestroy unregisters both the list callback and the global listener.
 */
package com.caldevia.JapanVillage.activity.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BasicActivity;
import com.caldevia.JapanVillage.adapter.newhome.VideoDownListAdapter;
import com.caldevia.JapanVillage.utils.FitStateUI;

import java.util.List;

/**
 * 下载列表：所有视频下载任务及其状态；点一条开始、暂停或继续下载，下载完成后用条目上的播放按钮播放
 */
public class VideoDownloadListActivity extends BasicActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private VideoDownListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_download_list;
    }

    @Override
    protected void getView() {
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new VideoDownListAdapter();
        recyclerView.setAdapter(mAdapter);
        tv_title.setText("下载列表");
    }

    @Override
    protected void setListener() {
        rl_back.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branches are checked in order and only one runs; a task that matches none of
                // the three checks is left as it is.
                VideoTaskItem item = mAdapter.getData().get(position);
                if (item.isInitialTask()) {
                    VideoDownloadManager.getInstance().startDownload(item);
                } else if (item.isRunningTask()) {
                    // Pause and resume go by URL, the key the manager stores tasks under, while
                    // startDownload takes the item itself.
                    VideoDownloadManager.getInstance().pauseDownloadTask(item.getUrl());
                } else if (item.isInterruptTask()) {
                    VideoDownloadManager.getInstance().resumeDownload(item.getUrl());
                }
            }
        });
    }

    @Override
    protected void setData(boolean isNetWork) {
        // The manager keeps a single listener slot, so setting it here replaces any listener set
        // before.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener);
        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
    }

    private final IDownloadInfosCallback mInfosCallback = new IDownloadInfosCallback() {
        @Override
        public void onDownloadInfos(List<VideoTaskItem> items) {
            // The manager posts this call through a main-thread Handler, so setNewData runs on the
            // UI thread with a snapshot list whose items are the manager's own objects.
            mAdapter.setNewData(items);
        }
    };

    /**
     * 任务状态变化时刷新对应的条目
     */
    private final DownloadListener mListener = new DownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadPending(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadStart(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadProgress(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadSpeed(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadPause(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadError(VideoTaskItem item) {
            notifyChanged(item);
        }

        @Override
        public void onDownloadSuccess(VideoTaskItem item) {
            notifyChanged(item);
        }
    };

    /**
     * Finds rows by equals() against the changed item and replaces each match with setData, which
     * refreshes that row; if no row matches, the adapter is left unchanged.
     */
    private void notifyChanged(final VideoTaskItem item) {
        WorkerThreadHandler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loop does not stop at the first match, so every row that compares equal is
                // replaced by this item.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).equals(item)) {
                        mAdapter.setData(i, item);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations are removed because the manager is a process-wide singleton; without
        // this, notifyState would keep calling the listener that belongs to this destroyed screen.
        VideoDownloadManager.getInstance().removeDownloadInfosCallback(mInfosCallback);
        VideoDownloadManager.getInstance().setGlobalDownloadListener(null);
    }
}

/*
 * Shows the video download tasks held by VideoDownloadManager in a list, where the user can start,
 * pause, resume, play, select and delete them. getView registers with EventBus, binds the views,
 * installs mListener as the manager's global download listener and requests the task list;
 * mInfosCallback sorts that list and hands it to the adapter. Every listener callback goes through
 * notifyChanged, which swaps the matching row on the UI thread. checkCount tracks how many items
 * have their manage flag set, and isManage controls whether the bottom check bar is shown.
 * onDestroyView undoes each registration made in getView, so the two must be changed together.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.video.DownloadListener;
import com.caldevia.JapanVillage.activity.video.IDownloadInfosCallback;
import com.caldevia.JapanVillage.activity.video.LogUtils;
import com.caldevia.JapanVillage.activity.video.VideoDownloadManager;
import com.caldevia.JapanVillage.activity.video.VideoTaskItem;
import com.caldevia.JapanVillage.activity.video.WorkerThreadHandler;
import com.caldevia.JapanVillage.adapter.newhome.VideoDownAdapter;
import com.caldevia.JapanVillage.bean.VideoLabelBean;
import com.caldevia.JapanVillage.bean.VideoReviewListBean;
import com.caldevia.JapanVillage.contract.DataThreeContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.VideoReviewListPresenter;
import com.caldevia.JapanVillage.talkyun.ToastUtils;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.popup.VideoDeletePopup;
import com.caldevia.fifty.tone.events.FtDownEvent;
import com.caldevia.fifty.tone.events.FtSwitchEvent;
import com.caldevia.word.battle.utils.ProgressDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadFragment extends BasicFragment implements DataThreeContract.View<VideoReviewListBean, VideoLabelBean, String>, ItemClickInterfaces {

    private static final String TAG = "DownLoadFragment";
    private DataThreeContract.Presenter presenter;
    private VideoReviewListPresenter reviewPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.check_ll)
    LinearLayout checkLl;

    private VideoDownAdapter reviewAdapter;
    private int total;
    private boolean isMore;
    private Dialog progressDialog;
    private View footerView;

    private String token;
    private String userId;

    private List<VideoLabelBean.DataBean> labelListData;
    private int labelId = -1;

    //是否全选
    private boolean isSelectAll;
    //选择数量
    private int checkCount = 0;
    private boolean isManage;
    List<Integer> paramMap = new ArrayList<>();

    Unbinder unbinder;


    /**
     * Passes the bundle through unchanged as the fragment's arguments.
     */
    public static DownLoadFragment newInstance(Bundle bundle) {
        DownLoadFragment downLoadFragment = new DownLoadFragment();
        downLoadFragment.setArguments(bundle);
        return downLoadFragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_down;
    }

    @Override
    protected void getView(View view) {
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        FitStateUI.setWindowStatusBarColor(getActivity(), R.color.white);

        progressDialog = ProgressDialogUtil.createGray(getActivity(), "正在加载中...");
        // Read once here and later returned by loadUserToken and loadId; when nothing is stored,
        // each one is the empty string.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        userId = SharedPreferencesUtil.getString(getActivity(), "id", "");
        footerView = View.inflate(getActivity(), R.layout.footer_video_review, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        reviewAdapter = new VideoDownAdapter(getActivity(), this);
        recyclerView.setAdapter(reviewAdapter);
        // Load-more is off because the whole list arrives in a single fetchDownloadItems result.
        reviewAdapter.setEnableLoadMore(false);

        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);

        // The manager holds one global listener, so this call replaces whatever was set before;
        // onDestroyView sets it back to null.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener);

        reviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chooses an action from the task state: an initial task starts, a running task
                // pauses by URL, an interrupted task resumes by URL, and a completed task opens
                // the player. A task in any other state ignores the tap.
                VideoTaskItem data = (VideoTaskItem) reviewAdapter.getData().get(position);
                if (data.isInitialTask()) {
                    VideoDownloadManager.getInstance().startDownload(data);
                } else if (data.isRunningTask()) {
                    VideoDownloadManager.getInstance().pauseDownloadTask(data.getUrl());
                } else if (data.isInterruptTask()) {
                    VideoDownloadManager.getInstance().resumeDownload(data.getUrl());
                } else if (data.isCompleted()) {
                    Intent playIntent = new Intent(getActivity(), VideoDownPlayActivity.class);
                    String filePath = data.getFilePath();
                    File file = new File(filePath);
                    // A completed task can still point to a file that no longer exists; in that
                    // case the user sees a toast and the player is not opened.
                    if (file.exists()) {
                        playIntent.putExtra("mp4", data.getFilePath());
                        startActivity(playIntent);
                    } else {
                        ToastUtils.showToast(getActivity(), "文件已损坏，请删除重新下载");
                        LogUtils.w(TAG, "File = " + filePath + " is gone");
                    }
                }
            }
        });

        View emptyView = getLayoutInflater().inflate(R.layout.empty_list, null);
        reviewAdapter.setEmptyView(emptyView);

        // Pull-to-refresh is disabled, so the list reloads only through fetchDownloadItems, here
        // and after a delete.
        swipeRefresh.setEnabled(false);

        // The result is delivered to mInfosCallback, which replaces the adapter's data.
        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
    }

    /**
     * Handles a new download request posted on the bus. A URL that is already in the list is
     * rejected before anything is added: with rows A and B, an event for B shows a toast and
     * returns, while an event for C is inserted and started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtDownEvent(VideoTaskItem event) {
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        for (int i = 0; i < reviewAdapter.getData().size(); i++) {
            if (reviewAdapter.getData().get(i).getUrl().equals(event.getUrl())) {
                ToastUtils.showToast(getActivity(),"该视频已下载，请在列表查看");
                return;
            }
        }

        // The Wi-Fi check only shows a warning; the download starts either way.
        if (!JZUtils.isWifiConnected(getContext())) {
            ToastUtils.showToast(getActivity(),"正在使用移动数据下载，请注意流量消耗");
        }
        // The row goes in at index 0 and is added before startDownload, so it already exists when
        // the listener's first callbacks look it up by equals.
        reviewAdapter.addData(0, event);
        VideoDownloadManager.getInstance().startDownload(event);
    }

    /**
     * 全局监听回调
     */
    private DownloadListener mListener = new DownloadListener() {
        @Override
        public void onDownloadDefault(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadDefault: " + taskItem);
            notifyChanged(taskItem);
        }

        @Override
        public void onDownloadPending(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadPending: " + taskItem);
            notifyChanged(taskItem);
        }

        @Override
        public void onDownloadPrepare(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadPrepare: " + taskItem);
            notifyChanged(taskItem);
        }

        @Override
        public void onDownloadStart(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadStart: " + taskItem);
            notifyChanged(taskItem);
        }

        // Starts at 0, so the first progress callback always gets through.
        private long mLastProgressTimeStamp;

        @Override
        public void onDownloadProgress(VideoTaskItem taskItem) {
            long currentTimeMillis = System.currentTimeMillis();
            // Allows at most one update per second. With a last stamp of 5000 ms, a callback at
            // 5600 is skipped (600 ≤ 1000) and one at 6001 is applied (1001 > 1000).
            if (currentTimeMillis - mLastProgressTimeStamp > 1000) {
                LogUtils.w(TAG, "onDownloadProgress: " + taskItem.getPercentString() + ", curTs=" + taskItem.getCurTs()
                        + ", totalTs=" + taskItem.getTotalTs());
                notifyChanged(taskItem);
                mLastProgressTimeStamp = currentTimeMillis;
            }
        }

        // Kept separate from the progress stamp, so a speed update is not held back by a recent
        // progress update.
        private long mLastSpeedTimeStamp;

        @Override
        public void onDownloadSpeed(VideoTaskItem taskItem) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - mLastSpeedTimeStamp > 1000) {
                notifyChanged(taskItem);
                mLastSpeedTimeStamp = currentTimeMillis;
            }
        }

        @Override
        public void onDownloadPause(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadPause: " + taskItem.getUrl());
            notifyChanged(taskItem);
        }

        @Override
        public void onDownloadError(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadError: " + taskItem.getUrl());
            notifyChanged(taskItem);
        }

        @Override
        public void onDownloadSuccess(VideoTaskItem taskItem) {
            LogUtils.w(TAG, "onDownloadSuccess: " + taskItem);
            notifyChanged(taskItem);
        }
    };

    @Override
    protected void setListener() {

    }

    /**
     * 通知更新界面了
     */
    private void notifyChanged(final VideoTaskItem taskItem) {
        WorkerThreadHandler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < reviewAdapter.getData().size(); i++) {
                    VideoTaskItem videoTaskItem = reviewAdapter.getItem(i);
                    if (videoTaskItem.equals(taskItem)) {
                        reviewAdapter.setData(i, taskItem);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the listener, callback and EventBus registrations made in getView, so no events reach a
        // destroyed view.
        VideoDownloadManager.getInstance().removeDownloadInfosCallback(mInfosCallback);
        VideoDownloadManager.getInstance().setGlobalDownloadListener(null);
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void setData(boolean is) {
        // Creates the review presenter with this fragment as its view; the presenter field is
        // filled separately through setPresenter.
        reviewPresenter = new VideoReviewListPresenter(this, getActivity());
    }

    /**
     * Sorts the tasks in ascending order of getStaOfNow: values 3, 1, 2 come out as 1, 2, 3.
     * Comparing with < and == avoids overflow from subtraction. A null or empty list clears the
     * adapter, which then shows the empty view set in getView.
     */
    private IDownloadInfosCallback mInfosCallback = new IDownloadInfosCallback() {
        @Override
        public void onDownloadInfos(final List<VideoTaskItem> list) {
            if (list != null && list.size() > 0) {
                Collections.sort(list, new Comparator<VideoTaskItem>() {
                    @Override
                    public int compare(VideoTaskItem cp1, VideoTaskItem cp2) {
                        return cp1.getStaOfNow() < cp2.getStaOfNow() ? -1 : (cp1.getStaOfNow() == cp2.getStaOfNow() ? 0 : 1);
                    }
                });
                reviewAdapter.setNewData(list);
            } else {
                reviewAdapter.setNewData(null);
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * These contract display callbacks are left empty; the list on this screen comes from
     * VideoDownloadManager.
     */
    @Override
    public void showDataInfo(VideoReviewListBean videoReviewListBean) {
    }

    @Override
    public void showTwoDataInfo(VideoLabelBean videoLabelBean) {
    }

    @Override
    public void showThreeDataInfo(String result) {

    }

    @Override
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void itemClickInterfaces(int postion, int tag, BaseViewHolder holder) {
        if (tag == 1) {
            VideoTaskItem videoTaskItem = reviewAdapter.getData().get(postion);
            if (videoTaskItem.isManage()) {
                checkCount--;
                videoTaskItem.setManage(false);
            } else {
                checkCount++;
                videoTaskItem.setManage(true);
            }
            reviewAdapter.notifyDataSetChanged();

            // Shows the count in the delete label and its active color while anything is selected,
            // and plain text in the inactive color at zero.
            if (checkCount > 0) {
                deleteTv.setText("删除  (" + checkCount + ")");
                deleteTv.setTextColor(Color.parseColor("#FD5656"));
            } else {
                deleteTv.setText("删除");
                deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
            }
        }
    }

    @OnClick({R.id.select_all_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_tv:
                if (isSelectAll) {
                    isSelectAll = false;
                    checkCount = 0;
                    selectAllTv.setText("全选");
                    List<VideoTaskItem> list = reviewAdapter.getData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setManage(false);
                        }
                        reviewAdapter.notifyDataSetChanged();
                    }
                    deleteTv.setText("删除");
                    deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                } else {
                    // The count is reset before the row count is added, so a partial selection is
                    // overwritten: 2 of 5 rows selected becomes 5 after select-all.
                    checkCount = 0;
                    isSelectAll = true;
                    selectAllTv.setText("取消全选");
                    List<VideoTaskItem> list = reviewAdapter.getData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setManage(true);
                        }
                        reviewAdapter.notifyDataSetChanged();
                    }

                    if (list != null && list.size() > 0) {
                        checkCount += list.size();
                    }
                    deleteTv.setText("删除  (" + checkCount + ")");
                    deleteTv.setTextColor(Color.parseColor("#FD5656"));
                }
                break;
            case R.id.delete_tv:
                // With nothing selected, the delete button does nothing and no popup appears.
                if (checkCount <= 0) {
                    return;
                }
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new VideoDeletePopup(getActivity(), -1, tag -> {
                            for (int i = 0; i < reviewAdapter.getData().size(); i++) {
                                VideoTaskItem videoTaskItem = reviewAdapter.getData().get(i);
                                if (videoTaskItem.isManage()) {
                                    VideoDownloadManager.getInstance().deleteVideoTask(reviewAdapter.getData().get(i), true);
                                }
                            }

                            checkCount = 0;
                            deleteTv.setText("删除");
                            deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
                            // Requests the list again so the adapter drops the deleted tasks;
                            // mInfosCallback replaces the data.
                            VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback);
                        }))
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtDownEvent(FtDownEvent event) {
        if (reviewAdapter.getData() == null || reviewAdapter.getData().size() <= 0) {
            return;
        }
        if (!event.isBack) return;
        if (isManage) {
            isManage = false;
            ((VideoListActivity) getActivity()).tv_manage.setText("管理");
            checkLl.setVisibility(View.GONE);
            reviewAdapter.isManager(false);
            reviewAdapter.notifyDataSetChanged();
        } else {
            isManage = true;
            checkLl.setVisibility(View.VISIBLE);
            reviewAdapter.isManager(true);
            ((VideoListActivity) getActivity()).tv_manage.setText("取消");
            reviewAdapter.notifyDataSetChanged();
        }

        if (checkCount > 0) {
            deleteTv.setText("删除  (" + checkCount + ")");
            deleteTv.setTextColor(Color.parseColor("#FD5656"));
        } else {
            deleteTv.setText("删除");
            deleteTv.setTextColor(Color.parseColor("#E4E7ED"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtFtSwitchEvent(FtSwitchEvent event) {
        isManage = false;
        ((VideoListActivity) getActivity()).tv_manage.setText("管理");
        checkLl.setVisibility(View.GONE);
        reviewAdapter.isManager(false);
        reviewAdapter.notifyDataSetChanged();
    }
}

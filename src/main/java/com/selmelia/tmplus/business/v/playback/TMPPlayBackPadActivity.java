/*
 * Shared pad playback screen, which subclasses complete through findView. initView finds the video
 * overlay and the title bar of type T and routes the bar's clicks here. It then calls findView, so
 * subclasses can already use the bar, and fills the tab view: only chat for three class types,
 * otherwise chat plus an online-student tab whose label shows the count. Presenter callbacks keep
 * the like count in the title bar, the user's own video and camera state in the online view, and
 * the overlay up to date. Joins, leaves, drag release and refresh all recompute the online count.
 */
package com.selmelia.tmplus.business.v.playback;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.p.playback.IPlayBackPresenter;
import com.selmelia.tmplus.widget.titlebar.LiveClassPadTitleBar;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.lang.ref.WeakReference;

/**
 * 平板回放Activity的公共部分
 */
public abstract class TMPPlayBackPadActivity<T extends LiveClassPadTitleBar> extends BasePlayBackActivity{
    protected FrameLayout playingVideoViewFl;
    protected RelativeLayout playingVideoView;
    private WeakReference<View> playingVideo;
    protected AppCompatImageView playingvideoBtn;

    /**
     * Found by ID in initView; each subclass picks its concrete type.
     */
    protected T lcptbTitleBar;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_live_class);
    }

    @Override
    protected void initView() {
        super.initView();

        playingVideoView = findViewById(R.id.activity_live_class_playingvideo_view);
        playingVideoViewFl = findViewById(R.id.activity_live_class_playingvideo_view_fl);
        playingvideoBtn = findViewById(R.id.activity_live_class_playingvideo_btn);
        playingvideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeVideoPlay();
            }
        });

        lcptbTitleBar = findViewById(R.id.lctb_title_bar);
        lcptbTitleBar.setLiveClassTitleBarClick(this);

        // findView runs after the title bar is assigned, so subclass code can use lcptbTitleBar.
        findView();

        initTabView();

        lctvTeacherView.isPlayBack();
    }

    private void initTabView() {
        lctvTabView.addOneView(lccvChatView);
        // For these class types only the chat view is added and the tab strip is hidden; the other
        // types get an online tab whose label starts at a count of 0.
        if(Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()){
            //一对一课程隐藏tab页，只显示聊天对话内容
            lctvTabView.hideTab();
        }else{
            lctvTabView.addTwoView(lcosvOnlineView);
            lctvTabView.setOneText(getString(R.string.live_class_chat));
            lctvTabView.setTwoText(String.format(getString(R.string.live_class_online_student), 0));
            lctvTabView.setTwoViewBackgroundColor(R.color.transparent);
        }
    }

    protected abstract void findView();


    /**
     * Only positive counts reach the title bar; isBuy is not used here.
     */
    @Override
    public void setMyGiftCount(final boolean isBuy, final int giftCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(giftCount > 0){
                    lcptbTitleBar.setLikeCount(giftCount);
                }
            }
        });
    }
    @Override
    public void onPlayEnd(long endTime) {
        super.onPlayEnd(endTime);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The like count is reset to 0 once playback ends.
                lcptbTitleBar.setLikeCount(0);
            }
        });
    }

    @Override
    public void otherPeopleJoinClass(UserInfo user) {
        super.otherPeopleJoinClass(user);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count label is refreshed after the base class has handled the join.
                updateOnlineStudentCount();
            }
        });
    }

    @Override
    public void otherPeopleLeaveClass(UserInfo user) {
        super.otherPeopleLeaveClass(user);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateOnlineStudentCount();
            }
        });
    }

    public void updateOnlineStudentCount() {
        // Reads the count from the online view and formats it into the tab label; a count of 3
        // fills the string's placeholder with 3.
        int count = lcosvOnlineView.getOnlineCount();
        lctvTabView.setTwoText(String.format(getString(R.string.live_class_online_student), count));
    }

    @Override
    public void onStopTrackingTouch(long progressTime) {
        // The like count is set to 0 first; then the base class clears the online list and chat,
        // seeks and plays.
        lcptbTitleBar.setLikeCount(0);
        super.onStopTrackingTouch(progressTime);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runnable is queued or run after the base class's one, so the count is read
                // only after the online list has been cleared.
                updateOnlineStudentCount();
            }
        });
    }

    @Override
    public void onRefreshClick() {
        // The base refresh clears the online list, so the label is recounted afterwards.
        super.onRefreshClick();
        updateOnlineStudentCount();
    }

    @Override
    public void setMyVideo(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing changes if the view is null or the online view is missing.
                if (lcosvOnlineView != null && view != null) {
                    lcosvOnlineView.addMyVideo(view);
                }
            }
        });
    }

    @Override
    public void setMyCameraState(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lcosvOnlineView.setMyCameraState(state);
            }
        });
    }

    @Override
    public void onAddVideoPlayView(final View view) {
        Log.d(Constants.tag, "add videoplay " + view.hashCode());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frame is shown and the container emptied before adding, so only one overlay
                // video is displayed.
                if (playingVideoView != null) {
                    playingVideo = new WeakReference<View>(view);
                    playingVideoViewFl.setVisibility(View.VISIBLE);
                    playingVideoView.removeAllViews();
                    playingVideoView.addView(playingVideo.get());
                }
            }
        });
    }

    @Override
    public void onRemoveVideoPlayView() {
        Log.d(Constants.tag, "remove videoplay");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empties the container and hides its frame; does nothing if the container was not
                // found.
                if (playingVideoView != null) {
                    playingVideoView.removeAllViews();
                    playingVideoViewFl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onVideoPlayDuration(int second) {
        Log.d(Constants.tag, "videoplay duration " + second);
    }

    @Override
    public void onVideoPlayPosition(int second) {

    }

    @Override
    public void teacherLeaveClass(UserInfo user) {
        super.teacherLeaveClass(user);
        Log.d(Constants.tag, "teacherLeaveClass");
        // When the teacher leaves, the overlay is removed after the base class has handled the
        // event.
        onRemoveVideoPlayView();
    }

    /**
     * Called by the overlay's close button: the presenter is told first, then the view is removed.
     */
    private void closeVideoPlay() {
        ((IPlayBackPresenter) presenter).closeVideoPlay();
        onRemoveVideoPlayView();
    }
}

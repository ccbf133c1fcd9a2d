/*
 * Phone playback screen that apps subclass; it adds the phone layout and widgets to the shared
 * phone setup. initView finds the video overlay, sizes the teacher frame from the screen width,
 * sets a tap area that toggles the title bar and playback bar, and hides the flower count for
 * three class types. Presenter callbacks then fill the own-video group, its camera cover, the
 * flower count and the overlay on the UI thread. The count goes back to 0 when a drag starts or
 * playback ends, and the overlay is removed by its close button or when the teacher leaves.
 */
package com.selmelia.tmplus.business.v.playback;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.widget.titlebar.LiveClassVPhoneTitleBar;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.lang.ref.WeakReference;

/**
 * 手机直接继承这个Activity即可
 */
public abstract class PlayBackPhoneActivity extends TMPPlayBackPhoneActivity<LiveClassVPhoneTitleBar> implements View.OnClickListener{

    private ImageView myVideoCover;
    protected FrameLayout playingVideoViewFl;
    protected RelativeLayout playingVideoView;
    private FrameLayout flTeacherView;
    protected AppCompatImageView playingvideoBtn;
    private RelativeLayout mStudentViewGroup;
    private RelativeLayout myVideo;
    /**
     * Set each time an overlay view is added and read at once to attach it.
     */
    private WeakReference<View> playingVideo;
    private TextView tvTeacherFlowerCount;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_play_back);
    }

    @Override
    protected void initView() {
        super.initView();
        playingVideoView = findViewById(R.id.activity_live_class_playingvideo_view);
        playingVideoViewFl = findViewById(R.id.activity_live_class_playingvideo_view_fl);
        playingvideoBtn = findViewById(R.id.activity_live_class_playingvideo_btn);
        // The overlay's close button goes through closeVideoPlay, which tells the presenter before
        // removing the view.
        playingvideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeVideoPlay();
            }
        });

        lcptbTitleBar.isPlayBack();
        tvTeacherFlowerCount = findViewById(R.id.tv_teacher_flower_count);
        mStudentViewGroup = findViewById(R.id.myLayout);
        flTeacherView = findViewById(R.id.fl_teacher_view);
        // The teacher frame takes a third of the screen width at a 4:3 ratio, using integer
        // division: a width of 1080 gives 360 by 270.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        width /= 3;
        int height = 3 * width / 4;
        flTeacherView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        findViewById(R.id.v_click).setOnClickListener(this);
        lctvTeacherView.isPlayBack();
        if (Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            //一对一课程隐藏献花数
            tvTeacherFlowerCount.setVisibility(View.GONE);
        }
        // The own-video group stays hidden until setMyVideo receives a non-null view.
        mStudentViewGroup.setVisibility(View.GONE);
        myVideo = findViewById(R.id.myVideo);
        myVideoCover = findViewById(R.id.myVideoCover);

        int resourceId = getLogoResourceId();
        if(resourceId > 0){
            lcptbTitleBar.changeLogo(resourceId);
        }
    }
    @Override
    public void setMyGiftCount(boolean isBuy, final int giftCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts of 0 or less leave the label unchanged, so only a drag start or the end
                // of playback resets it.
                if (giftCount > 0) {
                    tvTeacherFlowerCount.setText(giftCount + "");
                }
            }
        });
    }


    @Override
    public void onStartTrackingTouch() {
        // The base class clears the end flag, pauses and shows the play icon; after that the
        // flower count is set to 0.
        super.onStartTrackingTouch();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTeacherFlowerCount.setText(0 + "");
            }
        });
    }

    @Override
    public void onPlayEnd(long endTime) {
        super.onPlayEnd(endTime);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTeacherFlowerCount.setText(0 + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // In initView only the v_click area is registered with this listener.
        if (v.getId() == R.id.v_click) {
            lcptbTitleBar.showOrHideTitle();
            pbbTime.showOrHide();
        }
    }

    @Override
    public void setMyVideo(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null view hides the group; a non-null view replaces any earlier one.
                if (view != null) {
                    mStudentViewGroup.setVisibility(View.VISIBLE);
                    myVideo.removeAllViews();
                    myVideo.addView(view);
                } else {
                    mStudentViewGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setMyCameraState(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cover is hidden only when the state equals Constants.OPEN; any other state
                // covers the video.
                myVideoCover.setVisibility(state == Constants.OPEN ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onAddVideoPlayView(final View view) {
        Log.d(Constants.tag, "add videoplay " + view.hashCode());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frame is shown and the container emptied before the new view is added, so
                // only one overlay video is displayed.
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

    /**
     * When the teacher leaves, the overlay is removed after the base class has handled the event.
     */
    @Override
    public void teacherLeaveClass(UserInfo user) {
        super.teacherLeaveClass(user);
        Log.d(Constants.tag, "teacherLeaveClass");
        onRemoveVideoPlayView();
    }

    /**
     * Called by the overlay's close button: the presenter is told first, then the view is removed.
     */
    private void closeVideoPlay() {
        presenter.closeVideoPlay();
        onRemoveVideoPlayView();
    }

    @Override
    public void track(String eventId, String key, String value) {
        //空实现
    }

    /**
     * 获取logo资源ID，小于等于0时不替换logo
     */
    protected abstract int getLogoResourceId();
}

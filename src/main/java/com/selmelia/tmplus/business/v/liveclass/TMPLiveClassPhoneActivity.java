/*
 * Runs the phone screen of a live class as an abstract activity that subclasses finish by binding
 * widgets and placing the teacher video through four hooks. Presenter callbacks such as
 * setTeacherVideo, setTextBookView, setMyVideo and the hand-up results post their UI work with
 * runOnUiThread. The latest textbook, teacher, own-video and playing-video views are kept in
 * fields. On every rotation onConfigurationChanged swaps the cached root, detaches those shared
 * views and re-adds them to the containers of the new orientation. The hand-up button either asks
 * the presenter directly or confirms first, and isMyAction tells the later result callback which
 * toast to show.
 */
package com.selmelia.tmplus.business.v.liveclass;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.ILiveClassTeacherLandClick;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tmplus.widget.LiveClassTeacherView;
import com.selmelia.tmplus.widget.MicphoneBigView;
import com.selmelia.tmplus.widget.MicphoneView;
import com.selmelia.tmplus.widget.PraiseLayout;
import com.selmelia.tmplus.widget.titlebar.LiveClassPhoneTitleBar;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * T is the concrete title bar type, so a subclass gets its own bar type in lcptbTitleBar without
 * casting.
 */
public abstract class TMPLiveClassPhoneActivity<T extends LiveClassPhoneTitleBar> extends BaseLiveClassActivity implements ILiveClassTeacherLandClick {
    /**
     * Landscape home of the textbook view; in portrait the same view goes into the first tab page
     * of lctvTabView instead.
     */
    protected FrameLayout flTextBook;
    /**
     * Each root is inflated at most once and reused on every later switch back to that
     * orientation.
     */
    protected ViewGroup vPortMain, vLandMain;      //竖屏横屏主控布局
    protected boolean isFirst = true;               //是否第一次加载

    /**
     * Looked up in initView only while null, so the first bar found is kept across later initView
     * calls.
     */
    protected T lcptbTitleBar;

    protected RelativeLayout playingVideoView;// 用来播放视频
    protected FrameLayout playingVideoViewFl;// 用来播放视频
    protected AppCompatImageView playingvideoBtn;// 播放视频关闭按钮
    /**
     * Weak reference to the video currently shown in playingVideoView, read on rotation to re-add
     * it; it does not keep the view alive, so get() may return null.
     */
    private WeakReference<View> playingVideo;


    /**
     * Landscape teacher panel; every use null-checks it, and rotation copies wifi, status and
     * student count between it and lctvTeacherView.
     */
    protected LiveClassTeacherView liveClassTeacherLandView;
    protected FrameLayout expandLayout;
    protected PraiseLayout tvTeacherFlowerCount;
    protected ImageView btnHandup;
    protected TextView tvCount;
    protected ImageView myCameraLand;
    protected RelativeLayout myLayout;
    protected MicphoneBigView myMic;
    protected ImageView myCamera;
    protected ImageView myVideoCover;
    protected RelativeLayout myVideo;
    protected MicphoneView myMicLand;
    protected ImageView myVideoLandCover;
    protected RelativeLayout myVideoLand;
    protected RelativeLayout myLayoutLand;
    protected RelativeLayout mySetLayout;
    protected ImageView expandButton;

    /**
     * 教室文件Layout
     */
    protected View vTextBook;
    /**
     * 我的视频layout
     */
    protected View vMyVideo;
    /**
     * 老師端Layout
     */
    protected View vTeacherVideo;

    /**
     * Written by onHandUpEnable on the calling thread and read in onConfigurationChanged to decide
     * whether the re-added hand-up button is shown.
     */
    protected boolean roomHandupEnable = false;
    /**
     * Set true only after the user confirms withdrawing in the dialog; onAddHandupRes or
     * onAddMicListRes reads it once and resets it, to tell a self-cancel from a teacher action.
     */
    private boolean isMyAction = false;

    /**
     * Both branches inflate the same layout id, which Android resolves against the current
     * configuration, so any orientation-specific layout variant applies to the root being created.
     */
    @Override
    protected void setContentView() {
        // Runs on every call, including the one made from onConfigurationChanged, so the
        // whiteboard theme is re-applied after each rotation.
        TMPlusConfig.Companion.setWhiteboardTheme(true, false, "selmeLia", true, false);
        if (isPortrait()) {
            if (null == vPortMain) {
                // Inflated with no parent and attachToRoot false; setContentView then attaches the
                // root to the window.
                vPortMain = (ViewGroup) LayoutInflater.from(TMPLiveClassPhoneActivity.this).inflate(R.layout.activity_live_class, null, false);
            }
            setContentView(vPortMain);
        } else {
            if (null == vLandMain) {
                vLandMain = (ViewGroup) LayoutInflater.from(TMPLiveClassPhoneActivity.this).inflate(R.layout.activity_live_class, null, false);
            }
            setContentView(vLandMain);
        }

    }

    /**
     * Order matters: super first, then findView so subclass fields are bound before listeners are
     * set, then the video player, title bar, tabs and root. It is called again on rotation, so
     * every listener below is set again on the newly bound views.
     */
    @Override
    protected void initView() {
        super.initView();
        findView();
        playingVideoView = findViewById(R.id.activity_live_class_playingvideo_view);
        playingVideoViewFl = findViewById(R.id.activity_live_class_playingvideo_view_fl);
        playingvideoBtn = findViewById(R.id.activity_live_class_playingvideo_btn);
        // The close button ends playback through the presenter and then removes the player view
        // locally.
        playingvideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideoPlay();
            }
        });

        if (null == lcptbTitleBar) {
            lcptbTitleBar = findViewById(R.id.lctb_title_bar);
        }
        // The activity itself handles title bar clicks through ILiveClassTeacherLandClick.
        if (null != lcptbTitleBar) {
            lcptbTitleBar.setLiveClassTitleBarClick(this);
        }
        initTabView();
        if (isPortrait()) {
            initRootView(vPortMain);
            //初始化视频窗口
            //竖屏时视频窗口宽度铺满屏幕，高度按4:3计算
            int width = TMPLiveClassPhoneActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * 3 / 4);
            lctvTeacherView.setLayoutParams(params);
        } else {
            initRootView(vLandMain);
        }
        //课堂类型不是5时显示引导框
        if (Constants.CLOUD_GUEST_CLASS != Constants.getClassType()) {
            firstInShowGuideDialog();
        }
        //如果布局不为空，给布局添加事件
        if (null != myLayout) {
            // Tapping the own-video area toggles the expand panel and the settings layout
            // together.
            myLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandLayout != null) {
                        // Opens the panel when it is hidden or the expand button is showing;
                        // otherwise hides the panel and removes the settings layout with GONE.
                        if (expandLayout.getVisibility() == View.INVISIBLE || expandButton.getVisibility() == View.VISIBLE) {
                            expandLayout.setVisibility(View.VISIBLE);
                            expandButton.setVisibility(View.INVISIBLE);
                            if (mySetLayout != null) {
                                mySetLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            expandLayout.setVisibility(View.INVISIBLE);
                            if (mySetLayout != null) {
                                mySetLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
        if (null != myCamera) {
            // Camera and mic clicks only send the request to the presenter; icons change later
            // when setMyCameraState or setMyMicState is called back.
            myCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeMyCameraState();
                }
            });
        }
        if (null != myMic) {
            myMic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeMyMicStatus();
                }
            });
        }
        if (null != myCameraLand) {
            myCameraLand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeMyCameraState();
                }
            });
        }
        if (null != myMicLand) {
            myMicLand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.changeMyMicStatus();
                }
            });
        }
        if (null != btnHandup) {
            btnHandup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no raised hand and not on mic the request goes out at once; otherwise
                    // the user must confirm before the state is changed back.
                    if (!presenter.getMyUserInfo().onHandUp && !presenter.getMyUserInfo().onMic) {
                        presenter.changeHandupState();
                    } else {

                        String dialogText;
                        // onMic is tested first, so when both flags are set the on-mic wording is
                        // shown.
                        if (presenter.getMyUserInfo().onMic) {
                            dialogText = getString(R.string.mic_mode_down_mic_request);
                        } else {
                            dialogText = getString(R.string.mic_mode_down_handup);
                        }
                        liveClassCommonDialog.show(dialogText, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                            @Override
                            public void onCommonDialogClick(DialogInterface dialog, int which) {
                                if (which == LiveClassCommonDialog.BTN_OK) {
                                    // The flag is set before the request so the result callback
                                    // knows this change came from the user.
                                    isMyAction = true;
                                    presenter.changeHandupState();
                                }
                                // The dialog is dismissed for any button, and only BTN_OK sends
                                // the request.
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * 找到界面元素显示控件
     */
    protected abstract void findView();

    /**
     * 初始化跟布局
     *
     * @param viewGroup 传入的主布局类型
     */
    public abstract void initRootView(ViewGroup viewGroup);

    /**
     * guest mode
     */
    @Override
    public void onGuestMode() {
        // Posted to the UI thread; the chat view is switched to guest mode and banned from
        // sending, and the title bar is told to use guest mode if it exists.
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.isGuest();
                lccvChatView.setBanned(true);
                if (null != lcptbTitleBar) {
                    lcptbTitleBar.isGuest();
                }

            }
        });
    }

    /**
     * 是否竖屏
     */
    private boolean isPortrait() {
        // Any orientation other than portrait, including undefined, is treated as landscape by
        // every caller.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }


    /**
     * 初始化tab
     */
    private void initTabView() {
        // The chat view fills the second tab at once; the first tab is filled later by
        // setTextBookView or on rotation.
        if (null != lctvTabView) {
            lctvTabView.addTwoView(lccvChatView);
            lctvTabView.setOneText(getString(R.string.live_class_text_book));
            lctvTabView.setTwoText(getString(R.string.live_class_chat));
        }
    }

    /**
     * Rebuilds the screen for the new orientation: swap root, rebind widgets through initView,
     * detach the shared views from their old parents, re-add them to the new containers and copy
     * state from the other orientation's teacher view. Detaching must come before re-adding
     * because a view with a parent makes addView throw IllegalStateException.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.setContentView();

        this.initView();

        //清除存在的布局布局
        clearViewParent(vTextBook);
        // The flower count and hand-up button are detached too because they are added straight to
        // the root below, so they float over the active layout.
        clearViewParent(tvTeacherFlowerCount);
        clearViewParent(vTeacherVideo);
        clearViewParent(vMyVideo);
        clearViewParent(btnHandup);
        // Both infos may be null; each use below checks first, and the teacher status calls fall
        // back to -1.
        UserInfo userInfo = presenter.getTeacherInfo();
        UserInfo myInfo = presenter.getMyUserInfo();

        if (isPortrait()) { //竖屏设置
            //鲜花，在课堂类型1、4、5下做隐藏
            if (Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
                tvTeacherFlowerCount.setVisibility(View.GONE);
            } else {
                // For the other class types the flower count is shown only while the first
                // (textbook) tab is selected.
                tvTeacherFlowerCount.setVisibility(lctvTabView.getSelectedTab() == LiveClassTabView.SELECTED_ONE_TAB ? View.VISIBLE : View.GONE);
            }
            if (vTextBook != null) {
                lctvTabView.addOneView(vTextBook);
            }
            // Added to the root after the textbook so it is drawn above it.
            vPortMain.addView(tvTeacherFlowerCount);
            //老师窗口
            if (vTeacherVideo != null) {
                // The teacher name is set only when both the teacher video and teacher info exist.
                lctvTeacherView.setTeacherView(vTeacherVideo);
                if (userInfo != null) {
                    lctvTeacherView.setTeacherName(userInfo.name);
                }
            }
            // With no own video the own-video area is made INVISIBLE, so it keeps its space in the
            // layout.
            if (vMyVideo != null) {
                if (myLayout != null) {
                    myLayout.setVisibility(View.VISIBLE);
                }
                if (myVideo != null && vMyVideo != null) {
                    myVideo.addView(vMyVideo);
                }
                if (myInfo != null) {
                    // Any camera value other than Constants.OPEN shows the cover and the
                    // closed-camera icon.
                    if (myInfo.camera == Constants.OPEN) {
                        if (myVideoCover != null) {
                            myVideoCover.setVisibility(View.INVISIBLE);
                        }
                        if (myCamera != null) {
                            myCamera.setBackgroundResource(R.drawable.icon_live_class_camera_open);
                        }

                    } else {
                        if (myVideoCover != null) {
                            myVideoCover.setVisibility(View.VISIBLE);
                        }
                        if (myCamera != null) {
                            myCamera.setBackgroundResource(R.drawable.icon_live_class_camera_close);
                        }

                    }
                    // Likewise any mic value other than Constants.OPEN mutes the mic widget.
                    if (myInfo.mic == Constants.OPEN) {
                        if (myMic != null) {
                            myMic.setMicphoneMute(false);
                        }
                    } else {
                        if (myMic != null) {
                            myMic.setMicphoneMute(true);
                        }
                    }
                }
            } else {
                if (myLayout != null) {
                    myLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Hides the landscape bad-wifi notice, then copies its wifi level, header status and
            // student count into the portrait teacher view.
            if (liveClassTeacherLandView != null) {
                liveClassTeacherLandView.dismissWifiBad();
                int status = liveClassTeacherLandView.getWifiStatus();
                lctvTeacherView.changeWifiStatus(status);
                lctvTeacherView.setTeacherStatus(liveClassTeacherLandView.getNowHeaderType());
                lctvTeacherView.setOnlineStudentCount(liveClassTeacherLandView.getOnlineStudentCount());
            }
            if (userInfo != null) {
                lctvTeacherView.loadIcon(userInfo.headUrl);
            }
            // The subclass hook runs after the teacher view and its state are set.
            setPortTeacherVideo();
            vPortMain.addView(btnHandup);
            // In portrait the button shows only when hand-up is enabled and the first tab is
            // selected; in landscape the tab is ignored.
            if (lctvTabView.getSelectedTab() == LiveClassTabView.SELECTED_ONE_TAB) {
                if (roomHandupEnable) {
                    btnHandup.setVisibility(View.VISIBLE);
                } else {
                    btnHandup.setVisibility(View.GONE);
                }
            } else {
                btnHandup.setVisibility(View.GONE);
            }
        } else { //横屏添加
            // Landscape always hides the flower count, whatever the class type.
            tvTeacherFlowerCount.setVisibility(View.GONE);
            if (vTextBook != null) {
                flTextBook.addView(vTextBook);
            }
            vLandMain.addView(tvTeacherFlowerCount);
            if (vTeacherVideo != null) {
                liveClassTeacherLandView.setTeacherView(vTeacherVideo);
                if (userInfo != null) {
                    liveClassTeacherLandView.setTeacherName(userInfo.name);
                }
            }
            if (lctvTeacherView != null) {
                lctvTeacherView.dismissWifiBad();
                // For those three class types landscape hides its wifi indicator, but the level
                // below is still copied.
                if (Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
                    liveClassTeacherLandView.hideWifiStatus();
                }
                // Mirror of the portrait copy: state moves from lctvTeacherView into the landscape
                // panel.
                liveClassTeacherLandView.changeWifiStatus(lctvTeacherView.getWifiStatus());
                liveClassTeacherLandView.setTeacherStatus(lctvTeacherView.getNowHeaderType());
                liveClassTeacherLandView.setLandOnlineStudentCount(lctvTeacherView.getOnlineStudentCount());

            }
            if (vMyVideo != null) {
                if (myLayoutLand != null) {
                    myLayoutLand.setVisibility(View.VISIBLE);
                }
                if (myVideoLand != null && vMyVideo != null) {
                    myVideoLand.addView(vMyVideo);
                }
                // Same open/closed rule as portrait: anything but Constants.OPEN counts as closed
                // for both cover and icon.
                if (myInfo != null) {
                    if (myVideoLandCover != null) {
                        if (myInfo.camera == Constants.OPEN) {
                            myVideoLandCover.setVisibility(View.INVISIBLE);
                        } else {
                            myVideoLandCover.setVisibility(View.VISIBLE);
                        }
                    }
                    if (myMicLand != null) {
                        if (myInfo.mic == Constants.OPEN) {
                            myMicLand.setMicphoneMute(false);
                        } else {
                            myMicLand.setMicphoneMute(true);
                        }
                    }
                    if (myCameraLand != null) {
                        if (myInfo.camera == Constants.OPEN) {
                            myCameraLand.setBackgroundResource(R.drawable.icon_live_class_camera_open);
                        } else {
                            myCameraLand.setBackgroundResource(R.drawable.icon_live_class_camera_close);
                        }
                    }
                }
            } else {
                if (myLayoutLand != null) {
                    myLayoutLand.setVisibility(View.INVISIBLE);
                }
            }

            if (userInfo != null) {
                liveClassTeacherLandView.loadIcon(userInfo.headUrl);
            }
            // Landscape counterpart of setPortTeacherVideo, also run after state is copied.
            setLandTeacherVideo();
            vLandMain.addView(btnHandup);
            if (roomHandupEnable) {
                btnHandup.setVisibility(View.VISIBLE);
            } else {
                btnHandup.setVisibility(View.GONE);
            }
        }

        //弹出dialog处理
        if (dialogLiveClassFirstIn.isShowing()) {
            //针对横屏状态
            dialogLiveClassFirstIn.setWidth();
        }

        // Re-applies the teacher camera and mic state to the rebuilt views; -1 is passed when
        // there is no teacher info.
        setTeacherCameraStatus(userInfo != null ? userInfo.camera : -1, presenter.isTeacherCloseCamera());
        setTeacherMicStatus(userInfo != null ? userInfo.mic : -1);

        // The first-in dialog is dismissed after every rotation, after its width was adjusted
        // above.
        if (null != dialogLiveClassFirstIn) {
            dialogLiveClassFirstIn.dismiss();
        }
        //重新布局vote固定高度
        if (null != liveClassVotePop) {
            // The vote popup is told the new orientation so it can change its layout manager.
            liveClassVotePop.changeLayoutManager(isPortrait());
        }

        if (null != liveClassVoteResultPop) {
            liveClassVoteResultPop.changeView();
        }
        // 正在播放的视频界面重新被添加到布局以适应当前屏幕
        setPlayingVideoViewWhileConfigChanged();
    }

    /**
     * onConfigurationChanged时，重新显示Video
     */
    private void setPlayingVideoViewWhileConfigChanged() {
        Log.d(Constants.tag, "set playing video on configuration changed.");
        // Nothing happens when no video was ever shown or the weak reference is already cleared.
        View video = null != playingVideo ? playingVideo.get() : null;
        if (null != video) {
            ViewGroup parentVideoView = (ViewGroup) video.getParent();
            if (null != parentVideoView && parentVideoView.getChildCount() > 0) {
                parentVideoView.removeAllViews();
            }
            playingVideoView.addView(video);
        }
    }


    /**
     * Base class handles its own views; this override also updates the landscape panel on the UI
     * thread, which is why the parameters are final.
     */
    @Override
    public void setTeacherCameraStatus(final int camera, final boolean isTeacherClose) {
        super.setTeacherCameraStatus(camera, isTeacherClose);
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.changeCamera(camera, isTeacherClose);
                }
            }
        });
    }

    @Override
    public void setTeacherMicStatus(final int mic) {
        // Mirrors setTeacherCameraStatus: base first, then the landscape panel on the UI thread.
        super.setTeacherMicStatus(mic);
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.changeMic(mic);
                }
            }
        });
    }

    /**
     * Portrait lets the base class handle the level; landscape only updates the landscape panel,
     * and in that case the base is not called.
     */
    @Override
    public void onNetworkCheck(final int level) {
        if (isPortrait()) {
            super.onNetworkCheck(level);
        } else {
            TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveClassTeacherLandView != null) {
                        liveClassTeacherLandView.changeWifiStatus(level);
                    }

                }
            });
        }
    }

    /**
     * 用于清理已经添加进去的视图
     */
    public void clearViewParent(View view) {
        // Null-safe; callers use it before adding a view to a new parent. The cast assumes every
        // parent is a ViewGroup.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
    }

    @Override
    public void onHelperClick(View view) {
        Toast.makeText(TMPLiveClassPhoneActivity.this, "代码写这里", Toast.LENGTH_SHORT).show();
    }

    /**
     * After the base handling, the landscape panel shows the leave state and the player view is
     * removed.
     */
    @Override
    public void teacherLeaveClass(UserInfo userInfo) {
        Log.d(Constants.tag, "teacherLeaveClass");
        super.teacherLeaveClass(userInfo);
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.teacherLeaveClass();
                    // Cleared only inside the null check, so a later rotation will not re-attach
                    // the old teacher video when the landscape panel exists.
                    vTeacherVideo = null;
                }
                onRemoveVideoPlayView();
            }
        });
    }

    @Override
    public void onGuideClick() {

    }

    @Override
    public void onHelpMsgClick() {

    }

    @Override
    public void onUpOrDownClick(View view) {

    }

    /**
     * Empties both possible textbook containers, since only one holds it depending on orientation.
     */
    @Override
    public void clearTextBookView() {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flTextBook != null) {
                    flTextBook.removeAllViews();
                }
                if (lctvTabView != null) {
                    lctvTabView.getOneView().removeAllViews();
                }
            }
        });
        // Runs on the calling thread, so vTextBook may be null before the posted removal has run.
        vTextBook = null;
    }

    @Override
    public void setMyGiftCount(final boolean isAnim, final int count) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != tvTeacherFlowerCount && count > 0) {
                    tvCount.setText(count + "");
                    if (isAnim) {
                        tvTeacherFlowerCount.addHeart(4);
                    }
                }
            }
        });
    }


    /**
     * The view is stored before posting so a rotation can always re-place it. Portrait runs the
     * base handler and then setPortTeacherVideo; landscape skips the base and fills the landscape
     * panel instead.
     */
    @Override
    public void setTeacherVideo(final View teacherView) {
        vTeacherVideo = teacherView;
        if (isPortrait()) {
            super.setTeacherVideo(teacherView);
            TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setPortTeacherVideo();
                }
            });

        } else {
            TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (liveClassTeacherLandView != null) {
                        liveClassTeacherLandView.setTeacherView(teacherView);
                    }
                    setLandTeacherVideo();
                }
            });
        }


    }

    /**
     * Stored for rotation, then added to the first tab page in portrait or to flTextBook in
     * landscape; the view must not already have a parent or addView throws.
     */
    @Override
    public void setTextBookView(final View view) {
        vTextBook = view;
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPortrait()) {
                    lctvTabView.addOneView(view);
                } else {
                    flTextBook.addView(view);
                }
            }
        });
    }

    /**
     * New messages go to the chat view; the chat tab gets its red dot only when it is not the
     * selected tab.
     */
    @Override
    public void onNewChatMessage(final List<ChatMessage> chatMessageList) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.addData(chatMessageList);
                if (lctvTabView != null && lctvTabView.getSelectedTab() != LiveClassTabView.SELECTED_TWO_TAB) {
                    lctvTabView.showTwoRed();
                }
            }
        });
    }

    @Override
    public void onCameraClick() {
        presenter.changeTeacherCamera();
    }


    protected abstract void setPortTeacherVideo();

    protected abstract void setLandTeacherVideo();

    /**
     * Base handles its views first; the landscape panel then gets the same progress value.
     */
    @Override
    public void changeTeacherVolumeProgress(final int progress) {
        super.changeTeacherVolumeProgress(progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClassTeacherLandView == null) {
                    return;
                }
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.updateVolume(progress);
                }
            }
        });
    }

    @Override
    public void onConsultantHeaderType(final Enums.ConsultantHeaderType enumConsultantHeaderType) {
        // Base first, then the same header type goes to the landscape panel when present.
        super.onConsultantHeaderType(enumConsultantHeaderType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.setTeacherStatus(enumConsultantHeaderType);
                }

            }
        });
    }

    /**
     * Both teacher views are updated whatever the orientation, so the hidden one is already
     * current after a rotation.
     */
    @Override
    public void onUserCount(final int userCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lctvTeacherView != null) {
                    lctvTeacherView.setOnlineStudentCount(userCount);
                }
                if (liveClassTeacherLandView != null) {
                    liveClassTeacherLandView.setLandOnlineStudentCount(userCount);
                }
            }
        });
    }

    /**
     * Stored for rotation; the target container is cleared first so it never holds more than this
     * one view.
     */
    @Override
    public void setMyVideo(final View view) {
        vMyVideo = view;
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPortrait()) {
                    if (myLayout != null) {
                        myLayout.setVisibility(View.VISIBLE);
                    }
                    if (myVideo != null) {
                        myVideo.removeAllViews();
                        myVideo.addView(view);
                    }
                } else {
                    if (myLayoutLand != null) {
                        myLayoutLand.setVisibility(View.VISIBLE);
                    }
                    if (myVideoLand != null) {
                        myVideoLand.removeAllViews();
                        myVideoLand.addView(view);
                    }
                }
            }
        });
    }

    /**
     * Only the current orientation's widget is updated; the other catches up on rotation from
     * presenter.getMyUserInfo().mic.
     */
    @Override
    public void setMyMicState(final int micState) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPortrait()) {
                    if (micState == Constants.OPEN) {
                        if (myMic != null) {
                            myMic.setMicphoneMute(false);
                        }
                    } else {
                        if (myMic != null) {
                            myMic.setMicphoneMute(true);
                        }
                    }
                } else {
                    if (micState == Constants.OPEN) {
                        if (myMicLand != null) {
                            myMicLand.setMicphoneMute(false);
                        }
                    } else {
                        if (myMicLand != null) {
                            myMicLand.setMicphoneMute(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * OPEN and CLOSE update the icon and cover of the current orientation. The two request values
     * ask the user first and on BTN_OK call presenter.setMyCameraStatue with true to open or false
     * to close. Any other value changes nothing.
     */
    @Override
    public void setMyCameraState(final int cameraState) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cameraState == Constants.OPEN) {
                    if (isPortrait()) {
                        if (myCamera != null) {
                            myCamera.setBackgroundResource(R.drawable.icon_live_class_camera_open);

                        }
                        if (myVideoCover != null) {
                            myVideoCover.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (myCameraLand != null) {
                            myCameraLand.setBackgroundResource(R.drawable.icon_live_class_camera_open);
                        }
                        if (myVideoLandCover != null) {
                            myVideoLandCover.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (cameraState == Constants.CLOSE) {
                    if (isPortrait()) {
                        if (myCamera != null) {
                            myCamera.setBackgroundResource(R.drawable.icon_live_class_camera_close);

                        }
                        if (myVideoCover != null) {
                            myVideoCover.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (myCameraLand != null) {
                            myCameraLand.setBackgroundResource(R.drawable.icon_live_class_camera_close);

                        }
                        if (myVideoLandCover != null) {
                            myVideoLandCover.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (cameraState == Constants.CAMERA_REQUEST_OPEN) {
                    liveClassCommonDialog.show(getString(R.string.request_camera_open), new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                        @Override
                        public void onCommonDialogClick(DialogInterface dialog, int which) {
                            if (which == LiveClassCommonDialog.BTN_OK) {
                                presenter.setMyCameraStatue(true);
                            }
                            dialog.dismiss();
                        }
                    });
                } else if (cameraState == Constants.CAMERA_REQUEST_CLOSE) {
                    liveClassCommonDialog.show(getString(R.string.request_camera_close), true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                        @Override
                        public void onCommonDialogClick(DialogInterface dialog, int which) {
                            if (which == LiveClassCommonDialog.BTN_OK) {
                                presenter.setMyCameraStatue(false);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Volume is sent only to the mic widget of the current orientation.
     */
    @Override
    public void setMyVolume(final int volume) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPortrait()) {
                    if (myMic != null) {
                        myMic.setMicphoneVolume(volume);
                    }
                } else {
                    if (myMicLand != null)
                        myMicLand.setMicphoneVolume(volume);
                }
            }
        });
    }

    /**
     * The flag is stored before posting so a rotation sees it at once. Enabling shows the button,
     * resets it to the raise-hand icon and shows a long toast; disabling only hides it.
     */
    @Override
    public void onHandUpEnable(final boolean handup) {
        roomHandupEnable = handup;
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handup) {
                    btnHandup.setVisibility(View.VISIBLE);
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_open_handup), Toast.LENGTH_LONG).show();
                } else {
                    btnHandup.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each listed error maps to its own string; an unlisted value leaves the text empty, and the
     * one-button dialog only closes.
     */
    @Override
    public void onMicListError(final Enums.EnumMicListError micListError) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String dialogText = "";
                //1，没权限 2，麦序列表已满 3，举手列表已满 4， 重复添加 5， 房间不存在 6，参数错误
                if (micListError == Enums.EnumMicListError.NOPERMISSION) {
                    dialogText = getString(R.string.mic_mode_no_permession);
                } else if (micListError == Enums.EnumMicListError.MICLISTFULL) {
                    dialogText = getString(R.string.mic_mode_miclistfull);
                } else if (micListError == Enums.EnumMicListError.HANDUPLISTFULL) {
                    dialogText = getString(R.string.mic_mode_handuplistfull);
                } else if (micListError == Enums.EnumMicListError.REPEATADD) {
                    dialogText = getString(R.string.mic_mode_repeatadd);
                } else if (micListError == Enums.EnumMicListError.ROOMNOTEXIST) {
                    dialogText = getString(R.string.mic_mode_roomnotexist);
                } else if (micListError == Enums.EnumMicListError.PARAMERROR) {
                    dialogText = getString(R.string.mic_mode_paramerror);
                }

                // Button text passed to the dialog, which is closed on any click.
                String buttonText = getString(R.string.live_class_iknow);

                liveClassCommonDialog.show(dialogText, buttonText, true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                    @Override
                    public void onCommonDialogClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * With mic mode on only the own-video area is shown; with it off the own video is detached and
     * forgotten, so a later rotation does not re-add it.
     */
    @Override
    public void onMicMode(final boolean micMode) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //如果举手模式开启  直播间打开此模式
                if (micMode) {
                    if (isPortrait()) {
                        if (myLayout != null) {
                            myLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (myLayoutLand != null) {
                            myLayoutLand.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    clearViewParent(vMyVideo);
                    vMyVideo = null;

                    if (isPortrait()) {
                        if (myLayout != null) {
                            myLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (myLayoutLand != null) {
                            myLayoutLand.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Results for other users are ignored. The icon follows the priority onMic, then onHandUp,
     * then idle. A raised hand always shows the queued toast; otherwise the cancel toast shows
     * only for a user-confirmed change, and the flag is then reset.
     */
    @Override
    public void onAddHandupRes(final UserInfo userInfo) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!userInfo.isMe) {
                    return;
                }

                if (userInfo.onMic) {
                    //显示抓麦
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_quit);
                } else if (userInfo.onHandUp) {
                    //举手
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up_wait);
                } else {
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);
                }
                //Toast显示消息
                if (userInfo.onHandUp) {
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_on_handuplist), Toast.LENGTH_LONG).show();
                } else if (isMyAction) {
                    isMyAction = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_cancel_handup), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Same icon rule as onAddHandupRes. Toasts: onMic true gives the on-mic message; otherwise
     * isMyAction chooses the self-down message and clears the flag, and without it the
     * teacher-removed message is shown. Example: after the user confirms leaving, a result with
     * onMic false and isMyAction true shows the self-down toast, and the next such result shows
     * the teacher one.
     */
    @Override
    public void onAddMicListRes(final UserInfo userInfo) {
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!userInfo.isMe) {
                    return;
                }
                if (userInfo.onMic) {
                    //显示抓麦
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_quit);
                } else if (userInfo.onHandUp) {
                    //举手
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up_wait);
                } else {
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);
                }
                //Toast显示消息
                if (userInfo.onMic) {
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_on_miclist), Toast.LENGTH_LONG).show();
                } else if (isMyAction) {
                    isMyAction = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_down_miclist), Toast.LENGTH_LONG).show();
                } else {
                    //下麦
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_teacher_down_miclist), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Logs the view's hash on the calling thread; on the UI thread it keeps a weak reference,
     * shows the frame and replaces any previous player view.
     */
    @Override
    public void onAddVideoPlayView(final View view) {
        Log.d(Constants.tag, "add videoplay " + view.hashCode());
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != playingVideoView) {
                    playingVideo = new WeakReference<View>(view);
                    playingVideoViewFl.setVisibility(View.VISIBLE);
                    playingVideoView.removeAllViews();
                    playingVideoView.addView(playingVideo.get());
                }
            }
        });
    }

    /**
     * Clears the player and hides the frame, but playingVideo is kept, so rotation still tries to
     * re-add the view while it is reachable.
     */
    @Override
    public void onRemoveVideoPlayView() {
        Log.d(Constants.tag, "remove videoplay");
        TMPLiveClassPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != playingVideoView) {
                    playingVideoView.removeAllViews();
                    playingVideoViewFl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onVideoPlayDuration(int duration) {
        Log.d(Constants.tag, "videoplay duration " + duration);
    }

    @Override
    public void onVideoPlayPosition(int position) {
    }

    /**
     * The presenter stops playback first, then the local player view is removed.
     */
    private void closeVideoPlay() {
        presenter.closeVideoPlay();
        onRemoveVideoPlayView();
    }

}

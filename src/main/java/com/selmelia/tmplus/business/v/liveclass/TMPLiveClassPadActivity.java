/*
 * Abstract tablet-layout live-class screen built on the shared live-class activity. It inflates
 * the class layout, wires up the title bar, help popups, volume popup, tab view and hand-up
 * button, then turns presenter callbacks into view updates. Most callbacks post their work with
 * runOnUiThread before touching views. The class type from Constants decides whether the tabs
 * start as a single online-student tab or as chat plus online tabs, and onMicMode can rebuild them
 * later. Hand-up and mic state go out through the presenter and come back in onAddHandupRes and
 * onAddMicListRes, which repaint the button and pick a toast from the isMyAction flag.
 */
package com.selmelia.tmplus.business.v.liveclass;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.widget.DialogPadLiveClassFirstIn;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tmplus.widget.LiveClassHelpMessageView;
import com.selmelia.tmplus.widget.LiveClassOnlineStatusView;
import com.selmelia.tmplus.widget.LiveClassPadVolumePop;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tmplus.widget.littlehelper.widget.ItHelperChatPop;
import com.selmelia.tmplus.widget.littlehelper.widget.ItHelperPop;
import com.selmelia.tmplus.widget.titlebar.LiveClassPadTitleBar;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The type parameter lets each subclass fix the concrete title bar class, so lcptbTitleBar is
 * typed as that subclass without casts at the use sites; subclasses must also supply
 * getLogoResourceId.
 */
public abstract class TMPLiveClassPadActivity<T extends LiveClassPadTitleBar> extends BaseLiveClassActivity implements LiveClassOnlineStatusView.OnlineStatusCallback, OnUpdateVolumeListener {


    /**
     * Bound from R.id.lctb_title_bar in initView, so the layout must hold a view of type T there
     * or the first use fails with a ClassCastException.
     */
    protected T lcptbTitleBar;

    protected FrameLayout flTextBook;
    protected LiveClassHelpMessageView lchmvMsgView;
    protected ItHelperPop itHelperPop;
    protected ItHelperChatPop itHelperChatPop;
    protected LiveClassPadVolumePop liveClassPadVolumePop;
    protected RelativeLayout playingVideoView;
    protected FrameLayout playingVideoViewFl;
    protected AppCompatImageView playingvideoBtn;
    protected ImageView btnHandup;
    /**
     * Last known count of online students, written by updateOnlineStudentCount and onUserCount and
     * read back by initMicMode when it rebuilds the tab labels, so a mode switch keeps the current
     * count instead of showing 0.
     */
    private int onLineStudentCount;
    /**
     * Holds the view currently shown in the video-playback area without keeping it strongly
     * reachable from this activity.
     */
    private WeakReference<View> playingVideo;
    /**
     * Set to true only when the user confirms stepping down in the hand-up dialog, then read and
     * reset by the next own-state result so the toast can tell a self-cancel from a teacher
     * action.
     */
    private boolean isMyAction = false;

    @Override
    protected void setContentView() {
        // The layout must be set before initView, because initView looks up every view by id in
        // it.
        setContentView(R.layout.activity_live_class);
        TMPlusConfig.Companion.setWhiteboardTheme(true, true, "selmeLia", false, false);
    }

    @Override
    protected void initView() {
        // The base initView runs first, because the tab, chat and online views used below
        // (lctvTabView, lccvChatView, lcosvOnlineView) are read here as inherited fields.
        super.initView();

        playingVideoView = findViewById(R.id.activity_live_class_playingvideo_view);
        playingVideoViewFl = findViewById(R.id.activity_live_class_playingvideo_view_fl);
        playingvideoBtn = findViewById(R.id.activity_live_class_playingvideo_btn);
        // The button on the playback area both tells the presenter to stop and hides the area
        // locally, via closeVideoPlay.
        playingvideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideoPlay();
            }
        });

        flTextBook = findViewById(R.id.fl_text_book);
        lchmvMsgView = findViewById(R.id.lchmv_msg_view);

        // Created only once, so calling initView again does not replace a guide dialog that
        // already exists.
        if (dialogLiveClassFirstIn == null) {
            dialogLiveClassFirstIn = new DialogPadLiveClassFirstIn(this);
        }

        lcptbTitleBar = findViewById(R.id.lctb_title_bar);
        lcptbTitleBar.setLiveClassTitleBarClick(this);

        // The help popup gets the presenter and help item list at construction; the chat popup, by
        // contrast, is built lazily on first need.
        itHelperPop = new ItHelperPop(this, presenter, getHelpItemInfoList());
        lchmvMsgView.setLiveClassHelpMsgClick(this);

        liveClassPadVolumePop = new LiveClassPadVolumePop(this);
        liveClassPadVolumePop.setOnUpdateVolumeListener(this);

        // Must run after the tab view exists and before any onUserCount or onMicMode callback
        // relabels the tabs.
        initTabView();

        // class type 5 skips the first-in guide
        if (Constants.CLOUD_GUEST_CLASS != Constants.getClassType()) {
            firstInShowGuideDialog();
        }

        btnHandup = findViewById(R.id.btnHandup);
        // When the user is already queued (onHandUp) or speaking (onMic), a confirm dialog guards
        // the step-down and marks isMyAction; otherwise the tap raises the hand at once and leaves
        // isMyAction false. The dialog text follows onMic first, so a user who is both queued and
        // on mic sees the leave-mic wording.
        btnHandup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getMyUserInfo().onHandUp || presenter.getMyUserInfo().onMic) {
                    String text = presenter.getMyUserInfo().onMic ? getString(R.string.mic_mode_down_mic_request) : getString(R.string.mic_mode_down_handup);
                    liveClassCommonDialog.show(text, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                        @Override
                        public void onCommonDialogClick(DialogInterface dialog, int which) {
                            // 1 = confirm button
                            if (which == LiveClassCommonDialog.BTN_OK) {
                                isMyAction = true;
                                presenter.changeHandupState();
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    presenter.changeHandupState();
                }
            }
        });

        // Only a positive resource id replaces the logo; zero or a negative value keeps whatever
        // the layout already shows.
        int logoId = getLogoResourceId();
        if (logoId > 0) {
            lcptbTitleBar.changeLogo(logoId);
        }
    }

    /**
     * Chat is always attached as tab one. In the single-tab class types its label is reused to
     * show the online count, starting at 0; otherwise tab two holds the online list with a count
     * of 0 until updateOnlineStudentCount runs.
     */
    private void initTabView() {
        lctvTabView.addOneView(lccvChatView);
        // class types 1, 4 and 5 show only the online-student tab
        if (Constants.CITY_HALL_CLASS == Constants.getClassType()
                || Constants.CLOUD_CLASS == Constants.getClassType()
                || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            lctvTabView.onlyOneTab();
            lctvTabView.setOneText(String.format(getString(R.string.live_class_online_student_tab), 0));
            lctvTabView.setOneTextColor(R.color.text_color);
            lctvTabView.setOneTextLeftDrawable(R.drawable.icon_live_class_online_student);
        } else {
            lctvTabView.addTwoView(lcosvOnlineView);
            lctvTabView.setOneText(getString(R.string.live_class_chat));
            lctvTabView.setTwoText(String.format(getString(R.string.live_class_online_student), 0));
            lctvTabView.setTwoViewBackgroundColor(R.color.transparent);
        }
    }

    /**
     * Rebuilds the tabs when the mic mode changes. true gives chat plus online tabs, clears tab
     * one's icon and labels tab two with onLineStudentCount. false collapses to one tab labeled
     * with that count. For example, with 7 cached students, turning mic mode off shows the
     * single-tab format string filled with 7.
     */
    private void initMicMode(boolean isMicMode) {
        if (isMicMode) {
            lctvTabView.addOneView(lccvChatView);
            lctvTabView.setOneTextLeftDrawable(0);
            lctvTabView.addTwoView(lcosvOnlineView);
            lctvTabView.setOneText(getString(R.string.live_class_chat));
            lctvTabView.setTwoText(String.format(getString(R.string.live_class_online_student), onLineStudentCount));
            lctvTabView.setTwoViewBackgroundColor(R.color.transparent);
            lctvTabView.setSelectedTab(false);
        } else {
            lctvTabView.addOneView(lccvChatView);
            lctvTabView.onlyOneTab();
            lctvTabView.setOneText(String.format(getString(R.string.live_class_online_student_tab), onLineStudentCount));
            lctvTabView.setOneTextColor(R.color.text_color);
            lctvTabView.setOneTextLeftDrawable(R.drawable.icon_live_class_online_student);
        }
    }

    /**
     * Drawable id for the title bar logo, or any value of 0 or less to keep the default.
     */
    protected abstract int getLogoResourceId();

    @Override
    public void onGuestMode() {
        // Guests get a banned chat view, and the title bar is switched to guest mode only when it
        // has been bound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.isGuest();
                lccvChatView.setBanned(true);
                if (lcptbTitleBar != null)
                    lcptbTitleBar.isGuest();
            }
        });
    }

    @Override
    public void setTextBookView(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps at most the one textbook view passed in inside the
                // container.
                flTextBook.removeAllViews();
                flTextBook.addView(view);
            }
        });
    }

    @Override
    public void clearTextBookView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flTextBook.removeAllViews();
            }
        });
    }

    @Override
    public void onNewChatMessage(final List<ChatMessage> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.addData(data);

                // The red dot on tab one flags unread chat only when another tab is on screen; new
                // messages on the selected chat tab show no dot.
                if (lctvTabView.getSelectedTab() != LiveClassTabView.SELECTED_ONE_TAB) {
                    lctvTabView.showOneRed();
                }
            }
        });
    }

    @Override
    public void onHelperClick(View view) {
        itHelperPop.showAsDropDown(view);
    }

    @Override
    public void onLeave() {
        // Marks the user offline before the dialog appears; the dialog's button clears isLeave and
        // tells the title bar to switch back to the in-class state.
        presenter.setUserOnlineStatus(false);

        String content = getString(R.string.live_class_temporarily_leave);
        String confirmText = getString(R.string.live_class_i_back);
        isLeave = true;
        liveClassCommonDialog.show(content, confirmText, true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
            @Override
            public void onCommonDialogClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isLeave = false;
                lcptbTitleBar.onInClass();
            }
        });
    }

    @Override
    public void onInClass() {
        presenter.setUserOnlineStatus(true);
    }

    @Override
    public void onGuideClick() {
        dialogLiveClassFirstIn.show();
    }

    @Override
    public void onVolumeClick(View view) {
        // The same title bar button toggles the popup, anchored below the clicked view when
        // opening.
        if (liveClassPadVolumePop.isShow()) {
            liveClassPadVolumePop.dismiss();
        } else {
            liveClassPadVolumePop.showAsDropDown(view);
        }
    }

    @Override
    public void onUpdateVolume(UserInfo info) {
        // Refreshes the popup list first, then sends the changed user's volume to the presenter.
        liveClassPadVolumePop.notifyDataSetChanged();
        presenter.updateVolume(info);
    }

    @Override
    public void setMyGiftCount(boolean isLike, final int likeCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLike is ignored; only a positive count is written, so zero or a negative count
                // leaves the shown number unchanged.
                if (likeCount > 0) {
                    lcptbTitleBar.setLikeCount(likeCount);
                }
            }
        });
    }

    @Override
    public void teacherJoinClass(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adds the teacher to the volume list and loads the avatar only when the inherited
                // teacher view exists.
                liveClassPadVolumePop.addData(info);
                if (lctvTeacherView != null) {
                    lctvTeacherView.loadIcon(info.headUrl);
                }
            }
        });
    }

    @Override
    public void otherPeopleJoinClass(final UserInfo info) {
        // The base class handles the join first; the count is then read back from the online view,
        // which is presumably updated by that base call.
        super.otherPeopleJoinClass(info);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateOnlineStudentCount();
                liveClassPadVolumePop.addData(info);
            }
        });
    }

    @Override
    public void otherPeopleLeaveClass(final UserInfo info) {
        super.otherPeopleLeaveClass(info);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The user is removed from the volume list before the count is re-read, so both
                // reflect the departure.
                liveClassPadVolumePop.removeData(info);
                updateOnlineStudentCount();
            }
        });
    }

    @Override
    public void teacherLeaveClass(final UserInfo info) {
        Log.d(Constants.tag, "teacherLeaveClass");
        super.teacherLeaveClass(info);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassPadVolumePop.removeData(info);
                // A teacher leaving also closes any playback area still showing.
                onRemoveVideoPlayView();
            }
        });
    }

    @Override
    public void onChatToIT(final List<ChatMessage> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The chat popup is created on first use here or in showHelpChatPop, so both paths
                // share one instance.
                if (itHelperChatPop == null) {
                    itHelperChatPop = initItHelperChatPop();
                }

                // The unread badge is shown only while the popup is hidden, and is set to the size
                // of this batch rather than a running total; the messages are passed to the popup
                // either way.
                if (!itHelperChatPop.isShowing()) {
                    lchmvMsgView.setVisibility(View.VISIBLE);
                    lchmvMsgView.setMsgCount(data.size());
                }

                itHelperChatPop.onChatToIT(data);
            }
        });
    }

    private ItHelperChatPop initItHelperChatPop() {
        return new ItHelperChatPop(this, presenter, getHelpItemInfoList());
    }

    @Override
    public void onHelpStatus(final HelpItemStatus helpItemStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lchmvMsgView.setVisibility(View.VISIBLE);
                // Passing false updates the popup's help status without opening it.
                showHelpChatPop(false);

                // Only the "case done" status sets the badge to 1; other statuses just make the
                // message view visible.
                if (helpItemStatus.getStatus() == TMPlusConfig.Companion.getHelpCaseDone()) {
                    lchmvMsgView.setMsgCount(1);
                }
            }
        });
    }

    /**
     * Does nothing beyond creating the popup when the presenter has no current help status. With a
     * status, it always forwards it to the popup, but opens the popup below the title bar's help
     * view only when the user clicked and it is not already showing.
     */
    public void showHelpChatPop(boolean isUserClick) {
        HelpItemStatus nowHelpItemStatus = presenter.getNowHelpStatus();
        if (itHelperChatPop == null) {
            itHelperChatPop = initItHelperChatPop();
        }

        if (nowHelpItemStatus != null) {

            itHelperChatPop.onHelpStatus(nowHelpItemStatus);

            if (!itHelperChatPop.isShowing()) {
                if (isUserClick) {
                    itHelperChatPop.showAsDropDown(lcptbTitleBar.getHelpView());
                    itHelperChatPop.show();
                }
            }
        }
    }

    /**
     * The count comes from the online view, is cached for initMicMode and is written to tab two's
     * label.
     */
    public void updateOnlineStudentCount() {
        int count = lcosvOnlineView.getOnlineCount();
        onLineStudentCount = count;
        lctvTabView.setTwoText(String.format(getString(R.string.live_class_online_student), count));
    }

    @Override
    public void onHelpMsgClick() {
        showHelpChatPop(true);
    }

    @Override
    public void liveClassRefresh() {
        super.liveClassRefresh();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the help message view and volume list, then hides the message view only
                // when the chat popup exists and reports its help message as finished.
                lchmvMsgView.clear();
                liveClassPadVolumePop.clear();

                if (itHelperChatPop != null) {
                    if (itHelperChatPop.isHelpMsgByDealWithFinish()) {
                        lchmvMsgView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Left empty: dictionary clicks have no effect on this screen.
     */
    @Override
    public void onDictClick(String message) {

    }

    @Override
    public void onRefreshClick() {
        // Same clearing as liveClassRefresh, but done directly on the calling thread rather than
        // posted.
        super.onRefreshClick();

        lchmvMsgView.clear();
        liveClassPadVolumePop.clear();
        if (itHelperChatPop != null) {
            if (itHelperChatPop.isHelpMsgByDealWithFinish()) {
                lchmvMsgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty here; camera and mic changes of other users have no effect on this layout.
     */
    @Override
    public void changeCameraStatus(UserInfo info) {

    }

    @Override
    public void changeMicStatus(UserInfo info) {

    }

    @Override
    public void onUserCount(final int count) {
        // Handled only for the single-tab class types. The count is cached in every case but
        // written to tab one's label only while the view still has one tab, so after
        // onMicMode(true) the label keeps its chat text.
        if (Constants.CITY_HALL_CLASS == Constants.getClassType()
                || Constants.CLOUD_CLASS == Constants.getClassType()
                || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onLineStudentCount = count;
                    if (lctvTabView.isOnlyOneTab()) {
                        lctvTabView.setOneText(String.format(getString(R.string.live_class_online_student_tab), count));
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because the popup is created in initView.
        if (liveClassPadVolumePop != null) {
            liveClassPadVolumePop.clear();
        }
    }

    @Override
    public void setMyVideo(final View rootView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lcosvOnlineView != null) {
                    lcosvOnlineView.addMyVideo(rootView);
                }
            }
        });
    }

    @Override
    public void setMyMicState(final int voice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lcosvOnlineView != null) {
                    lcosvOnlineView.setMyMicState(voice);
                }
            }
        });
    }

    @Override
    public void setMyCameraState(final int camera) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2 = request to open the camera, -2 = request to close it
                if (camera == Constants.CAMERA_REQUEST_OPEN) {
                    liveClassCommonDialog.show(getString(R.string.request_camera_open), new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                        @Override
                        public void onCommonDialogClick(DialogInterface dialog, int which) {
                            if (which == LiveClassCommonDialog.BTN_OK) {
                                presenter.setMyCameraStatue(true);
                            }
                            dialog.dismiss();
                        }
                    });
                } else if (camera == Constants.CAMERA_REQUEST_CLOSE) {
                    liveClassCommonDialog.show(getString(R.string.request_camera_close), true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                        @Override
                        public void onCommonDialogClick(DialogInterface dialog, int which) {
                            if (which == LiveClassCommonDialog.BTN_OK) {
                                presenter.setMyCameraStatue(false);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    if (lcosvOnlineView != null) {
                        lcosvOnlineView.setMyCameraState(camera);
                    }
                }
            }
        });
    }

    @Override
    public void setMyVolume(final int volume) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lcosvOnlineView != null) {
                    lcosvOnlineView.setMyVolume(volume);
                }
            }
        });
    }


    /**
     * Left empty: playback position updates are not shown on this screen.
     */
    @Override
    public void onVideoPlayPosition(int currentPosition) {

    }

    @Override
    public void onHandUpEnable(final boolean isHandUp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button is made visible first, then the flag decides: true shows it with the
                // raise-hand icon and a long toast, false hides it.
                btnHandup.setVisibility(View.VISIBLE);

                if (isHandUp) {
                    btnHandup.setVisibility(View.VISIBLE);
                    btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);

                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_open_handup), Toast.LENGTH_LONG).show();

                } else {
                    btnHandup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onMicListError(final Enums.EnumMicListError error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error outside the listed cases leaves msg as an empty string, and the dialog
                // is still shown with only the acknowledge button text.
                String msg = "";
                if (error == Enums.EnumMicListError.NOPERMISSION) {
                    msg = getString(R.string.mic_mode_no_permession);
                } else if (error == Enums.EnumMicListError.MICLISTFULL) {
                    msg = getString(R.string.mic_mode_miclistfull);
                } else if (error == Enums.EnumMicListError.HANDUPLISTFULL) {
                    msg = getString(R.string.mic_mode_handuplistfull);
                } else if (error == Enums.EnumMicListError.REPEATADD) {
                    msg = getString(R.string.mic_mode_repeatadd);
                } else if (error == Enums.EnumMicListError.ROOMNOTEXIST) {
                    msg = getString(R.string.mic_mode_roomnotexist);
                } else if (error == Enums.EnumMicListError.PARAMERROR) {
                    msg = getString(R.string.mic_mode_paramerror);
                }

                String confirmText = getString(R.string.live_class_iknow);
                liveClassCommonDialog.show(msg, confirmText, true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                    @Override
                    public void onCommonDialogClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onMicMode(final boolean isMicMode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initMicMode(isMicMode);
            }
        });
    }

    @Override
    public void onAddHandupRes(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only results about the local user change anything. The icon follows onMic first,
                // then onHandUp, else the plain raise-hand icon. A queued hand always toasts; a
                // lowered hand toasts only if the user confirmed it, and consuming isMyAction here
                // stops a later result from reusing it.
                if (info.isMe) {
                    if (info.onMic) {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_quit);
                    } else if (info.onHandUp) {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up_wait);
                    } else {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);
                    }

                    if (info.onHandUp) {
                        Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_on_handuplist), Toast.LENGTH_LONG).show();
                    } else {
                        if (isMyAction) {
                            isMyAction = false;
                            Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_cancel_handup), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAddMicListRes(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info.isMe) {
                    if (info.onMic) {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_quit);
                    } else if (info.onHandUp) {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up_wait);
                    } else {
                        btnHandup.setBackgroundResource(R.drawable.icon_live_class_hand_up);
                    }
                }

                // For the local user, being on mic toasts success. Otherwise isMyAction picks the
                // message: true after a confirmed step-down (then reset), false when the removal
                // came from elsewhere and the teacher wording is used. For example, confirming the
                // dialog while on mic sets isMyAction, and the next result with onMic false shows
                // the step-down toast.
                if (info.isMe && info.onMic) {
                    Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_on_miclist), Toast.LENGTH_LONG).show();
                } else if (info.isMe) {
                    if (isMyAction) {
                        isMyAction = false;
                        Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_down_miclist), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.mic_mode_teacher_down_miclist), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public void onAddVideoPlayView(final View view) {
        Log.d(Constants.tag, "add videoplay " + view.hashCode());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the playback container is missing. Any previous child is removed
                // before adding so only one video shows, and the outer frame is made visible for
                // it.
                if (playingVideoView != null) {
                    playingVideo = new WeakReference<>(view);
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
                // Removes the video view and hides the outer frame, leaving playingVideo pointing
                // at the old view.
                if (playingVideoView != null) {
                    playingVideoView.removeAllViews();
                    playingVideoViewFl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onVideoPlayDuration(int duration) {
        // The duration is only logged.
        Log.d(Constants.tag, "videoplay duration " + duration);
    }

    /**
     * Tells the presenter to stop playback first, then hides the area without waiting for a
     * callback.
     */
    private void closeVideoPlay() {
        presenter.closeVideoPlay();
        onRemoveVideoPlayView();
    }
}

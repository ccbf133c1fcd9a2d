/*
 * Abstract phone live-class screen that routes room events (joins, leaves, volume, mic and gift
 * updates) into one shared volume popup. It also runs the IT helper chat panel and dialog, and
 * switches views by tab and by orientation. Callbacks that touch views post their work through
 * runOnUiThread, and most then call the base class first. initView must run before any callback
 * that uses liveClassVolumePop, because several of them use it without a null check. findView only
 * looks up views that are still null, so it can be called again safely. Two pieces of state are
 * shared across callbacks: the unread IT message counter and the teacher-leave flag.
 */
package com.selmelia.tmplus.business.v.liveclass;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.OnUpdateVolumeListener;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.widget.DialogPhoneLiveClassFirstIn;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tmplus.widget.LiveClassTeacherView;
import com.selmelia.tmplus.widget.LiveClassVolumePop;
import com.selmelia.tmplus.widget.MicphoneBigView;
import com.selmelia.tmplus.widget.MicphoneView;
import com.selmelia.tmplus.widget.PraiseLayout;
import com.selmelia.tmplus.widget.littlehelper.widget.ItHelperChatManager;
import com.selmelia.tmplus.widget.littlehelper.widget.ItHelperDialog;
import com.selmelia.tmplus.widget.titlebar.LiveClassVPhoneTitleBar;
import com.selmelia.tutormeetcloud.play.HelperChatPhoneView;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

/**
 * 手机外教直播抽象类
 */

public abstract class TMPClassPhoneActivity extends TMPLiveClassPhoneActivity<LiveClassVPhoneTitleBar> implements LiveClassTabView.ITabClick, OnUpdateVolumeListener {

    /**
     * Member list popup, created once in initView and registered with this activity as its
     * listener, so a change made in the popup returns through onUpdateVolume to the presenter. It
     * is cleared on refresh, on liveClassRefresh and on onPause.
     */
    private LiveClassVolumePop liveClassVolumePop;
    /**
     * Assigned only in onHelperClick, so it is null until the helper button is first pressed; that
     * is why every dismiss call is guarded.
     */
    private ItHelperDialog itHelperDialog;
    /**
     * Built on the first initRootView call and reattached to the new root on later calls.
     */
    private HelperChatPhoneView helperChatPhoneView;
    /**
     * Unread count shown on the title bar badge. It grows by the batch size while the chat panel
     * is hidden and is reset to zero when the chat is opened from the title bar. For example,
     * batches of 3 and then 2 messages while hidden give a count of 5.
     */
    private int itMsgCount;//IT助手消息数量

    /**
     * Starts true. setTeacherVideo clears it at once on the calling thread, and teacherLeaveClass
     * sets it again inside its UI-thread runnable.
     */
    private boolean isTeacherLeave = true;//老师是否离开教室

    /**
     * Portrait switch: shows the title and closes the tool popup, the volume popup and any helper
     * dialog. The title bar is used here without a null check, unlike the landscape case.
     */
    @Override
    protected void setPortTeacherVideo() {
        lcptbTitleBar.titleShow();
        lcptbTitleBar.dismissToolPop();
        liveClassVolumePop.dismiss();
        if (null != itHelperDialog)
            itHelperDialog.dismiss();
    }

    /**
     * Landscape switch closes the same popups but leaves the title visibility unchanged.
     */
    @Override
    protected void setLandTeacherVideo() {
        liveClassVolumePop.dismiss();
        if (null != lcptbTitleBar)
            lcptbTitleBar.dismissToolPop();
        if (null != itHelperDialog)
            itHelperDialog.dismiss();

    }
    /**
     * Called back by the volume popup when a member's volume is changed there, and passed straight
     * to the presenter.
     */
    @Override
    public void onUpdateVolume(final UserInfo student) {
        presenter.updateVolume(student);
    }

    /**
     * 改变自己的麦克风状态
     */
    @Override
    public void changeMicStatus(final UserInfo myinfo) {
        presenter.changeMicStatus(myinfo);
    }

    /**
     * 改变老师摄像头状态
     */
    @Override
    public void changeCameraStatus(final UserInfo info) {
        presenter.changeTeacherCamera();
    }

    /**
     * 老师加入教室
     */
    @Override
    public void teacherJoinClass(final UserInfo userInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup gets userInfo before the null check. Only the icon loads are guarded,
                // and each teacher view is updated only if it has been found.
                liveClassVolumePop.addData(userInfo);
                if (null != userInfo) {
                    if (null != lctvTeacherView)
                        lctvTeacherView.loadIcon(userInfo.headUrl);
                    if (null != liveClassTeacherLandView)
                        liveClassTeacherLandView.loadIcon(userInfo.headUrl);
                }
            }
        });
    }

    /**
     * 其他人更新了鲜花数
     */
    @Override
    public void setOtherGiftCount(final UserInfo userInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same addData path as joins, tagged STATE_GIFT for this update.
                liveClassVolumePop.addData(userInfo, UserInfo.UserInfoState.STATE_GIFT);
            }
        });
    }

    /**
     * 有人加入教室
     */
    @Override
    public void otherPeopleJoinClass(final UserInfo userInfo) {
        // Base handling runs first on the calling thread, then the popup is updated on the UI
        // thread. Leave, volume and mic changes follow the same pattern.
        super.otherPeopleJoinClass(userInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassVolumePop.addData(userInfo);
            }
        });
    }

    /**
     * 有人离开教室
     */
    @Override
    public void otherPeopleLeaveClass(final UserInfo userInfo) {
        super.otherPeopleLeaveClass(userInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassVolumePop.removeData(userInfo);
            }
        });

    }

    /**
     * 改变音量
     */
    @Override
    public void changeOtherPeopleVolumeProgress(final UserInfo userInfo) {
        super.changeOtherPeopleVolumeProgress(userInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Volume and mic changes reuse addData, the call used for joins, rather than a
                // separate update call.
                liveClassVolumePop.addData(userInfo);
            }
        });
    }

    /**
     * 改变其他人的麦克风状态
     */
    @Override
    public void setOtherPeopleMicStatus(final UserInfo userInfo) {
        super.setOtherPeopleMicStatus(userInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassVolumePop.addData(userInfo);
            }
        });
    }

    @Override
    public void setTeacherVideo(View view) {
        super.setTeacherVideo(view);
        isTeacherLeave = false;
    }

    @Override
    public void teacherLeaveClass(final UserInfo userInfo) {
        super.teacherLeaveClass(userInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassVolumePop.removeData(userInfo);
                isTeacherLeave = true;
            }
        });
    }

    /**
     * 点击老师的view，标题显隐
     */
    @Override
    public void onTeacherViewClick() {
        // Tapping the teacher video toggles the title. It hides the expand layout with INVISIBLE,
        // which keeps its space, and the settings layout with GONE.
        if (null != lcptbTitleBar)
            lcptbTitleBar.showOrHideTitle();
        if (null != expandLayout)
            expandLayout.setVisibility(View.INVISIBLE);
        if (null != mySetLayout)
            mySetLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHelpStrings(final List<HelpItemInfo> listItems) {
        // The panel list is set later on the UI thread, while the base call below runs at once, so
        // the base handling can finish before the list is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                helperChatPhoneView.initSystemList(listItems);
            }
        });
        super.onHelpStrings(listItems);
    }

    /**
     * 初始化助手面板
     */
    @Override
    public void initRootView(ViewGroup rootView) {
        // The first call builds the panel through ItHelperChatManager. Later calls detach the
        // panel from its old parent before adding it, hidden, to the new root, because Android
        // rejects adding a view that still has a parent.
        if (null == helperChatPhoneView) {
            helperChatPhoneView = ItHelperChatManager.getInstance(this, (ILiveClassPresenter) presenter, lctvTabView, rootView, tvTeacherFlowerCount);
        } else {
            clearViewParent(helperChatPhoneView);
            helperChatPhoneView.setVisibility(View.GONE);
            rootView.addView(helperChatPhoneView);
        }
    }

    @Override
    public void onHelperClick(View v) {
        // A new dialog is created on each click. The field keeps the latest one so that
        // orientation changes can dismiss it.
        itHelperDialog = new ItHelperDialog(this, (ILiveClassPresenter) presenter, getHelpItemInfoList());
        itHelperDialog.show();
    }

    @Override
    public void onHelperChatClick(View v) {
        // Opening the chat clears the unread count before the panel is shown.
        itMsgCount = 0;
        showHelpChat(true);
    }

    @Override
    public void onOnlineClick(View v) {
        // track has an empty body in this class, so this only has an effect if a subclass
        // overrides it.
        track("selmelia_107", "", "");
    }

    @Override
    public void onChatToIT(final List<ChatMessage> chatMessages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != helperChatPhoneView) {
                    //显示IT最新一条消息数
                    if (helperChatPhoneView.getVisibility() != View.VISIBLE) {
                        if (null != lcptbTitleBar) {
                            itMsgCount += chatMessages.size();
                            lcptbTitleBar.setHelpMsgCount(itMsgCount);
                        }
                    }
                    // Messages are passed to the panel whether or not it is visible.
                    helperChatPhoneView.onChatToIT(chatMessages);
                }
            }
        });
    }

    @Override
    public void onHelpStatus(final HelpItemStatus helpItemStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != helpItemStatus)
                    Log.i("===info", "onHelpStatus--" + helpItemStatus.getStatus() + "--helpSn--" + helpItemStatus.getHelpSN());
                // Steps in order: hide the title and tool popup, open the chat, hide the badge,
                // then pass on a non-null status. The panel is used without a null check here, so
                // it relies on initRootView having run.
                if (null != lcptbTitleBar) {
                    lcptbTitleBar.titleHide();
                    lcptbTitleBar.dismissToolPop();
                }
                showHelpChat(true);
                if (null != lcptbTitleBar)
                    lcptbTitleBar.hideHelpMsgCount();
                if (null != helpItemStatus)
                    helperChatPhoneView.onHelpStatus(helpItemStatus);
            }
        });
    }

    /**
     * 显示助手聊天
     *
     * @param isFromTitleBar true来自titlebar 点击按钮展开
     */
    public void showHelpChat(boolean isFromTitleBar) {
        // The flower count is hidden on every call. The panel is shown only when the call comes
        // from the title bar and the panel is not already visible.
        tvTeacherFlowerCount.setVisibility(View.GONE);
        if (helperChatPhoneView != null && helperChatPhoneView.getVisibility() != View.VISIBLE && isFromTitleBar) {
            helperChatPhoneView.setVisibility(View.VISIBLE);
        }
    }
    /*liveclasstabview的点击事件*/
    @Override
    public void OnOneClick() {
        // For the three class types checked here, the first tab hides the flower count and shows
        // hand-up only when roomHandupEnable is set. Other types show the flower count and leave
        // hand-up as it is.
        if (Constants.getClassType() == Constants.CITY_HALL_CLASS || Constants.getClassType() == Constants.CLOUD_CLASS || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            tvTeacherFlowerCount.setVisibility(View.GONE);
            if (roomHandupEnable)
                btnHandup.setVisibility(View.VISIBLE);
            else
                btnHandup.setVisibility(View.GONE);
        } else
            tvTeacherFlowerCount.setVisibility(View.VISIBLE);
    }
    @Override
    public void OnTwoClick() {
        // The second tab hides both the flower count and hand-up, whatever the class type.
        tvTeacherFlowerCount.setVisibility(View.GONE);
        btnHandup.setVisibility(View.GONE);
    }

    @Override
    public void onCloseMyMic() {
        //关闭我的麦克风
        presenter.changeMyMicStatus();
    }

    @Override
    public void onDictClick(String url) {
        // Only records that a dictionary click happened; the url is not used here.
        isDictClick = true;
    }
    /**
     * 重新获取信息
     */
    @Override
    public void liveClassRefresh() {
        super.liveClassRefresh();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveClassVolumePop.clear();
            }
        });
    }

    /**
     * Intentionally empty hooks; subclasses may override them.
     */
    @Override
    public void goLogin() {

    }

    @Override
    public void onGuideClick() {

    }
    @Override
    public void onRefreshClick() {
        super.onRefreshClick();
        // Click handlers run on the UI thread, so the popup is cleared directly here. The textbook
        // is marked for reload only while the second tab is selected.
        liveClassVolumePop.clear();
        //刷新课本
        if (null != lctvTabView && lctvTabView.getSelectedTab() == LiveClassTabView.SELECTED_TWO_TAB) {
            lctvTabView.setNeedReloadWebview(true);
        }
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void track(String page, String ctype, String cid) {

    }

    @Override
    protected void findView() {
        // Each lookup is guarded by a null check, so repeated calls keep existing references. The
        // flower count visibility follows the same class-type rule as OnOneClick and is applied
        // only on the first lookup.
        if (null == tvTeacherFlowerCount) {
            tvTeacherFlowerCount = (PraiseLayout) findViewById(R.id.tv_teacher_flower_count);
            tvCount = (TextView) findViewById(R.id.tv_count);
            tvTeacherFlowerCount.setVisibility(Constants.getClassType() == Constants.CITY_HALL_CLASS || Constants.getClassType() == Constants.CLOUD_CLASS || Constants.CLOUD_GUEST_CLASS == Constants.getClassType() ? View.GONE : View.VISIBLE);
        }
        if (null == flTextBook) {
            flTextBook = (FrameLayout) findViewById(R.id.fl_text_book);
        }
        if (null == liveClassTeacherLandView) {
            liveClassTeacherLandView = (LiveClassTeacherView) findViewById(R.id.lctlv_teacher_land_view);
            // The landscape teacher view may be missing from the layout, so its click listener is
            // set only when the view is found.
            if (null != liveClassTeacherLandView)
                liveClassTeacherLandView.setTeacherViewClick(this);
        }
        // The tab click listener is registered again on every call.
        if (null != lctvTabView) {
            lctvTabView.setTabClick(this);
        }
        if (null == dialogLiveClassFirstIn) {
            dialogLiveClassFirstIn = new DialogPhoneLiveClassFirstIn(this);
        }

        if (null == myLayout) {
            myLayout = (RelativeLayout) findViewById(R.id.myLayout);
        }
        if (null == myVideo) {
            myVideo = (RelativeLayout) findViewById(R.id.myVideo);
        }
        if (null == myVideoCover) {
            myVideoCover = (ImageView) findViewById(R.id.myVideoCover);
        }
        if (null == expandLayout) {
            expandLayout = (FrameLayout) findViewById(R.id.expandLayout);
        }
        if (null == expandButton) {
            expandButton = (ImageView) findViewById(R.id.expandButton);
        }
        if (null == mySetLayout) {
            mySetLayout = (RelativeLayout) findViewById(R.id.mySetLayout);
        }
        if (null == myCamera) {
            myCamera = (ImageView) findViewById(R.id.myCamera);

        }
        if (null == myMic) {
            myMic = (MicphoneBigView) findViewById(R.id.myMic);
        }

        if (null == myLayoutLand) {
            myLayoutLand = (RelativeLayout) findViewById(R.id.myLayoutLand);
        }
        if (null == myVideoLand) {
            myVideoLand = (RelativeLayout) findViewById(R.id.myVideoLand);
        }
        if (null == myVideoLandCover) {
            myVideoLandCover = (ImageView) findViewById(R.id.myVideoLandCover);
        }
        if (null == myCameraLand) {
            myCameraLand = (ImageView) findViewById(R.id.myCameraLand);
        }
        if (null == myMicLand) {
            myMicLand = (MicphoneView) findViewById(R.id.myMicLand);
        }
        if (null == btnHandup) {
            btnHandup = (ImageView) findViewById(R.id.btnHandup);
        }
    }

    @Override
    protected void initView() {
        // The popup is created before super.initView and before the title bar is given it. Later
        // calls keep the existing popup.
        if (null == liveClassVolumePop) {
            liveClassVolumePop = new LiveClassVolumePop(this);
            liveClassVolumePop.setOnUpdateVolumeListener(this);
        }
        super.initView();
        if (null != lcptbTitleBar) {
            // Hides the badge, then passes in the current unread count, so a re-init keeps the
            // count gathered so far.
            lcptbTitleBar.hideHelpMsgCount();
            lcptbTitleBar.setLiveClassVolumePop(liveClassVolumePop);
            lcptbTitleBar.setHelpMsgCount(itMsgCount);
            int logoResourceId = getLogoResourceId();
            // The logo is replaced only when the subclass returns a positive id; returning 0 keeps
            // the default.
            if (logoResourceId > 0)
                lcptbTitleBar.changeLogo(logoResourceId);
        }
    }
    /**
     * 获取图标ID
     */
    protected abstract int getLogoResourceId();

    @Override
    protected void onPause() {
        // The member list is cleared on pause and filled again by later join and update callbacks.
        super.onPause();
        liveClassVolumePop.clear();
    }
}

/*
 * Base screen for a live class, acting as the view in a presenter pattern. It builds a
 * LiveClassPresenterImpl around itself, takes room events from it (chat history, silent users,
 * votes, vote results, network level, refresh) and passes user clicks back to it. Callbacks that
 * may come off the UI thread are wrapped in runOnUiThread before they touch views. The vote pop
 * and the result pop share state through the choice and rightAnswer fields: on pause, refresh or a
 * result announce, the vote pop's data is saved before the pop is dismissed, so the next result
 * pop can show it. The isDictClick flag skips the presenter's lifecycle calls for one
 * leave-and-return cycle.
 */
package com.selmelia.tmplus.business.v.liveclass;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.IBaseClick;
import com.selmelia.tmplus.business.able.OnLiveClassVotePopListener;
import com.selmelia.tmplus.business.p.liveclass.ILiveClassPresenter;
import com.selmelia.tmplus.business.p.liveclass.LiveClassPresenterImpl;
import com.selmelia.tmplus.business.v.MiddleActivity;
import com.selmelia.tmplus.utils.SharedPreferencesHelper;
import com.selmelia.tmplus.utils.ToastUtil;
import com.selmelia.tmplus.widget.DialogLiveClassFirstIn;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tmplus.widget.LiveClassEditDialog;
import com.selmelia.tmplus.widget.LiveClassVotePop;
import com.selmelia.tmplus.widget.LiveClassVoteResultPop;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseLiveClassActivity extends MiddleActivity<ILiveClassView, ILiveClassPresenter> implements ILiveClassView<ILiveClassPresenter>, IBaseClick, OnLiveClassVotePopListener {

    protected DialogLiveClassFirstIn dialogLiveClassFirstIn;//第一次进入教室
    protected LiveClassVotePop liveClassVotePop; //投票pop
    protected LiveClassVoteResultPop liveClassVoteResultPop;//投票结果pop
    /**
     * Choices saved from the last vote pop when it was closed on pause, refresh or announce. It
     * stays null until the first save and is read only when building the result pop.
     */
    private List<VoteInfo.ItemDetails> choice;//投票选项
    private List<VoteInfo.ItemDetails> rightAnswer;//正确答案
    protected LiveClassEditDialog liveClassEditDialog;
    private List<HelpItemInfo> helpItemInfoList = new ArrayList<>();
    /**
     * Latest silent-user set, stored only for the three class types checked in onSilentUserIDList.
     * History that arrives later is filtered with it.
     */
    private Set<String> mSilentUserIds;
    /**
     * Protected so code outside this class can set it before leaving the screen. onResume clears
     * it after skipping the presenter once.
     */
    protected boolean isDictClick;//是否点击了字典查英语等连接，true点击了，false没有

    @Override
    protected ILiveClassPresenter createPresenter() {
        return new LiveClassPresenterImpl(this);
    }

    @Override
    protected ILiveClassView createView() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // The edit dialog is created only once and then reused. It must exist before onResume,
        // onRoomChatSilent or the send paths call dismiss on it.
        if (liveClassEditDialog == null) {
            liveClassEditDialog = new LiveClassEditDialog(this);
        }
        liveClassEditDialog.setLiveClassEditClick(this);
    }

    @Override
    protected void setClickListener() {
        // The teacher view may be null, but the online and chat views are dereferenced directly,
        // so they must already be bound when this runs.
        if (lctvTeacherView != null) {
            lctvTeacherView.setTeacherViewClick(this);
        }
        lcosvOnlineView.setLiveClassOnlineStudentClick(this);
        lccvChatView.setLiveClassChatViewClick(this);
    }

    protected void firstInShowGuideDialog() {
        // The flag defaults to true, so the guide shows on the first entry and false is saved
        // right away. dialogLiveClassFirstIn is not created here and must be set before this call.
        if (SharedPreferencesHelper.getObject("is_first_in_live_class", Boolean.class, true)) {
            dialogLiveClassFirstIn.show();
            SharedPreferencesHelper.saveObject("is_first_in_live_class", false);
        }
    }

    /**
     * 收到历史消息
     */
    @Override
    public void onHistoryChatMessage(final List<ChatMessage> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.addHistoryMessage(messages);
                // Silent filtering is reapplied after adding history, because the silent list may
                // have arrived before these messages.
                if (mSilentUserIds != null) {
                    Log.i("info===", "historyChat===" + mSilentUserIds.toString());
                    lccvChatView.hideData(mSilentUserIds);
                }
            }
        });
    }

    /**
     * 提示老师关闭了摄像头
     */
    @Override
    public void changeTeacherCameraError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseLiveClassActivity.this, getString(R.string.live_class_teacher_close_camera), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 老师摄像头点击
     */
    @Override
    public void onTeacherCameraClick() {
        presenter.changeTeacherCamera();
    }

    @Override
    public void liveClassRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views and vote pops are reset only when the presenter accepts the reload. A
                // false result leaves the screen untouched.
                if (presenter.reload()) {
                    lcosvOnlineView.clear();
                    if (lctvTeacherView != null) {
                        lctvTeacherView.showDefaultTeacherView();
                    }
                    if (liveClassVotePop != null) {
                        //save data
                        choice = liveClassVotePop.getChoiceData();
                        rightAnswer = liveClassVotePop.getRightAnswer();
                        //hide self
                        liveClassVotePop.dismiss();
                    }
                    if (liveClassVoteResultPop != null) {
                        liveClassVoteResultPop.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 刷新点击，重新加入会议
     */
    @Override
    public void onRefreshClick() {
        // This is the same reset as liveClassRefresh, but it runs directly on the click thread and
        // also records a tracking event.
        if (presenter.reload()) {
            track("selmelia_106", "", "");
            if (liveClassVotePop != null) {
                //save data
                choice = liveClassVotePop.getChoiceData();
                rightAnswer = liveClassVotePop.getRightAnswer();
                //hide self
                liveClassVotePop.dismiss();
            }
            if (liveClassVoteResultPop != null) {
                liveClassVoteResultPop.dismiss();
            }
            lcosvOnlineView.clear();
            if (lctvTeacherView != null) {
                lctvTeacherView.showDefaultTeacherView();
            }
        }
    }

    /**
     * 房间禁言
     */
    @Override
    public void onRoomChatSilent(final boolean isSilent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once onSilentUserIDList has banned this user, room-wide silence changes are
                // ignored, so lifting room silence cannot unban them.
                if (lccvChatView.isBanned()) {
                    return;
                }
                lccvChatView.showBanned(isSilent);
                if (isSilent) {
                    // Closing the edit dialog keeps an open input from staying usable while chat
                    // is silenced.
                    liveClassEditDialog.dismiss();
                }
            }
        });
    }

    /**
     * 点击我的麦克风
     */
    @Override
    public void onOnlineStudentMicClick() {
        presenter.changeMyMicStatus();
    }

    /**
     * 点击我的摄像头，change my cam status.
     */
    @Override
    public void onOnlineStudentMyCameraClick() {
        presenter.changeMyCameraState();
    }


    /**
     * 直接发送信息
     */
    @Override
    public void sendMessageClick(String msg) {
        track("selmelia_109", "", "");
        presenter.sendChatMessage(msg);
        // Both input fields, inline and dialog, are cleared so they stay in sync after sending.
        lccvChatView.setEtNotInputMessageText("");
        liveClassEditDialog.setEtNotInputMessageText("");
    }

    @Override
    public void onHelperChatClick(View view) {
    }

    @Override
    public void onOnlineClick(View view) {

    }

    @Override
    public void onTeacherViewClick() {

    }

    @Override
    public void inputMessageClick() {
        liveClassEditDialog.show();
        liveClassEditDialog.showInput();
    }

    @Override
    public void onEditSendMessageClick(String msg) {
        track("selmelia_109", "", "");
        // The chat view is asked to scroll to the bottom, and its inline field is cleared before
        // the dialog closes and the message goes out.
        lccvChatView.setShouldScrollBottom(true);
        lccvChatView.setEtNotInputMessageText("");
        liveClassEditDialog.dismiss();
        presenter.sendChatMessage(msg);
    }

    @Override
    public void onInClass() {

    }

    @Override
    public void onEditInput(String msg) {
        // Text typed in the dialog is mirrored into the chat view's inline input.
        lccvChatView.setEtNotInputMessageText(msg);
    }

    @Override
    public void onEditChangeBgError(boolean show) {
        lccvChatView.onEditChangeBgError(show);
    }

    /**
     * 是否隐藏了禁声的用户，看看是不是自己，是的话要禁言
     */
    @Override
    public void onSilentUserIDList(final Set<String> mSilentUserIds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("info===", "silentUser====" + mSilentUserIds.toString());
                // For any other class type, the list is neither stored nor applied.
                if (Constants.CITY_HALL_CLASS == Constants.getClassType() || Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
                    BaseLiveClassActivity.this.mSilentUserIds = mSilentUserIds;
                    lccvChatView.hideData(mSilentUserIds);
                    // The list is compared against this user's token. If the token is present,
                    // chat is banned and the input dialog closed; otherwise both banned states are
                    // cleared.
                    if (mSilentUserIds.contains(presenter.getMyToken().token)) {
                        lccvChatView.showBanned(true);
                        lccvChatView.setBanned(true);
                        liveClassEditDialog.dismiss();
                    } else {
                        lccvChatView.showBanned(false);
                        lccvChatView.setBanned(false);
                    }
                }
            }
        });


    }

//通用方法

    @Override
    public void onLeave() {

    }

    /**
     * 有字典等 打开就 不走 presenter的onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: when a dictionary link is opened, onStop skips the presenter; on return,
        // onResume skips it as well and resets the flag, so the next normal pause and resume reach
        // the presenter again.
        if (!isDictClick) {
            presenter.onResume();
            liveClassEditDialog.dismiss();
        } else {
            isDictClick = false;
        }
    }

    /**
     * 有字典等 打开就 不走 presenter的onStop
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isDictClick) {
            presenter.onStop();
        }
    }

    /**
     * 返回箭头
     */
    @Override
    public void onBackClick() {
        // Only OK records the exit and finishes; either button closes the dialog.
        liveClassCommonDialog.show(getString(R.string.live_class_exit), new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
            @Override
            public void onCommonDialogClick(DialogInterface dialog, int which) {
                if (LiveClassCommonDialog.BTN_OK == which) {
                    track("selmelia_110", "", "");
                    finish();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same exit confirmation instead of finishing at
        // once.
        onBackClick();
    }

    /**
     * 离开会议室
     */
    @Override
    public void onRoomClose(RoomInfoPlus roomInfo) {

    }

    /**
     * 打分页面
     */
    @Override
    public void onRoomEvaluate(RoomInfoPlus roomInfo) {
    }

    /**
     * 在线人数
     */
    @Override
    public void onUserCount(int count) {
    }

    @Override
    public void onVolumeClick(View view) {
    }

    @Override
    public void onHelpStrings(List<HelpItemInfo> data) {
        // Null or empty data keeps the previous help items. Non-empty data replaces them in place,
        // so the list returned by the getter sees the change.
        if (data != null && data.size() > 0) {
            helpItemInfoList.clear();
            helpItemInfoList.addAll(data);
        }
    }

    protected List<HelpItemInfo> getHelpItemInfoList() {
        return helpItemInfoList;
    }

    /**
     * 老师关闭学生举手功能
     */
    @Override
    public void onCloseMyMic() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Vote data is saved before dismissing, so a result announced after returning can still
        // show the user's choices.
        if (liveClassVotePop != null) {
            //save data
            choice = liveClassVotePop.getChoiceData();
            rightAnswer = liveClassVotePop.getRightAnswer();
            //hide self
            liveClassVotePop.dismiss();
        }
        if (liveClassVoteResultPop != null) {
            liveClassVoteResultPop.dismiss();
        }
    }

    /**
     * 收到投票
     */
    @Override
    public void onVote(final VoteInfo voteInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new vote replaces both pops. The old vote pop is dismissed without saving, so
                // choice and rightAnswer keep their earlier values.
                if (liveClassVoteResultPop != null) {
                    liveClassVoteResultPop.dismiss();
                }
                if (liveClassVotePop != null) {
                    liveClassVotePop.dismiss();
                }
                // A fresh pop is built for each vote, bound to this activity as listener and
                // anchored to the tab view.
                liveClassVotePop = new LiveClassVotePop(BaseLiveClassActivity.this);
                liveClassVotePop.setLiveClassVotePopListener(BaseLiveClassActivity.this);
                liveClassVotePop.addData(voteInfo);
                liveClassVotePop.show(lctvTabView);

            }
        });
    }

    /**
     * 提交投票
     */
    @Override
    public void submitAnswer(String voteId, String title) {
        // The answers are read from the current vote pop twice, once as JSON for tracking and once
        // for the presenter. The pop is then dismissed without saving its choices.
        ToastUtil.showToast(this, R.string.live_class_submit_success);
        track("selmelia_120", "submit_title", title);
        track("selmelia_120", "submit_option", new Gson().toJson(liveClassVotePop.getAnswers()));
        presenter.submitAnswer(voteId, liveClassVotePop.getAnswers());
        liveClassVotePop.dismiss();
    }

    /**
     * 收到老师投票结果信息
     */
    @Override
    public void onVoteAnnounce(final VoteAnnounce voteAnnounce) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no vote pop exists, the result pop gets the values saved earlier, which may
                // still be null.
                if (liveClassVotePop != null) {
                    //save data
                    choice = liveClassVotePop.getChoiceData();
                    rightAnswer = liveClassVotePop.getRightAnswer();
                    //hide self
                    liveClassVotePop.dismiss();
                }
                if (liveClassVoteResultPop != null) {
                    liveClassVoteResultPop.dismiss();
                }
                liveClassVoteResultPop = new LiveClassVoteResultPop(BaseLiveClassActivity.this);
                // The result pop also gets this user's token and is anchored to the teacher view.
                liveClassVoteResultPop.setData(voteAnnounce, choice, rightAnswer, presenter.getMyToken());
                liveClassVoteResultPop.show(lctvTeacherView);
            }
        });
    }

    /**
     * 网络状况回调
     */
    @Override
    public void onNetworkCheck(int level) {
        Log.i("===info", "level" + level);
        //此回调不在UI线程，需要注意当前的所属线程。
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (lctvTeacherView != null) {
                    // The level is passed unchanged to the teacher view's wifi indicator; with no
                    // teacher view it is dropped.
                    lctvTeacherView.changeWifiStatus(level);
                }
            }
        });
    }
}

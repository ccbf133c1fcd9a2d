/*
 * Base screen for replaying a recorded class. It makes a PlayBackPresenterImpl with itself as the
 * view, shows the playback bar and the text-book container, hides chat input and puts the online
 * list in playback mode. The presenter reports duration, position, end and chat messages through
 * the IPlayBackView callbacks, and this class applies them to the widgets on the UI thread. The
 * bar's play, pause and drag events call back into the presenter. The isEnd flag links these
 * paths: once playback ends, position reports pause playback instead of moving the bar, until a
 * play or a drag clears the flag.
 */
package com.selmelia.tmplus.business.v.playback;

import android.view.View;
import android.widget.FrameLayout;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.able.IBaseClick;
import com.selmelia.tmplus.business.p.playback.IPlayBackPresenter;
import com.selmelia.tmplus.business.p.playback.PlayBackPresenterImpl;
import com.selmelia.tmplus.business.v.MiddleActivity;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tmplus.widget.PlayBackBar;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo;

import java.util.List;

/**
 * 回放Activity基类
 */
public abstract class BasePlayBackActivity extends MiddleActivity<IPlayBackView, IPlayBackPresenter>
        implements IPlayBackView<IPlayBackPresenter>, IBaseClick, PlayBackBar.IPlayBackBar {
    /**
     * Holds the text-book view; setTextBookView keeps it to a single child.
     */
    protected FrameLayout flTextBook;
    protected PlayBackBar pbbTime;
    /**
     * Set by onPlayEnd and cleared by onVideoPlay and onStartTrackingTouch; while it is true,
     * onPositionUpdate pauses instead of updating the bar.
     */
    protected boolean isEnd;

    @Override
    protected void initView() {
        super.initView();
        flTextBook = findViewById(R.id.fl_text_book);
        pbbTime = findViewById(R.id.pbb_time);
        // The bar is made visible and sends its play, pause and drag events back to this activity
        // through IPlayBackBar.
        pbbTime.setVisibility(View.VISIBLE);
        pbbTime.setPlayBackBarListener(this);
        lccvChatView.hideInput();
        lcosvOnlineView.setPlayBack();
    }

    @Override
    protected IPlayBackPresenter createPresenter() {
        // The presenter gets this activity as its view, the same object createView returns.
        return new PlayBackPresenterImpl(this);
    }

    @Override
    protected IPlayBackView createView() {
        return this;
    }

    @Override
    protected void setClickListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming restarts playback, so the bar shows the pause icon; onPause does the reverse.
        presenter.play();
        pbbTime.pauseIcon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        pbbTime.playIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is closed only after the base class has run its own destroy step.
        presenter.close();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * This and the other empty callbacks here have no effect during playback unless a subclass
     * overrides them.
     */
    @Override
    public void onTeacherViewClick() {

    }

    @Override
    public void onHelperClick(View view) {

    }

    @Override
    public void onOnlineClick(View view) {

    }

    @Override
    public void onVolumeClick(View view) {

    }

    @Override
    public void onRefreshClick() {
        presenter.refresh();
        //重新更新连接，将数据都删除，重新更新
        lcosvOnlineView.clear();
        lccvChatView.clearMessage();
    }

    @Override
    public void onCloseMyMic() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onHelpMsgClick() {

    }

    @Override
    public void onGuideClick() {

    }

    @Override
    public void onHelperChatClick(View view) {

    }

    @Override
    public void onTeacherCameraClick() {

    }

    @Override
    public void onOnlineStudentMicClick() {

    }

    @Override
    public void onOnlineStudentMyCameraClick() {

    }

    @Override
    public void onInClass() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public void onEditInput(String content) {

    }

    @Override
    public void onEditSendMessageClick(String content) {

    }

    @Override
    public void sendMessageClick(String content) {

    }

    @Override
    public void inputMessageClick() {

    }

    @Override
    public void onEditChangeBgError(boolean hasError) {

    }

    @Override
    public void onDictClick(String word) {

    }

    /**
     * 取得播放长度
     */
    @Override
    public void onDuration(long durationTime) {
        // Like the other presenter callbacks here, this posts through runOnUiThread, so the bar is
        // only touched on the UI thread whatever thread the call comes from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbbTime.setMaxTime(durationTime);
            }
        });
    }

    /**
     * 播放结束
     */
    @Override
    public void onPlayEnd(long endTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On end the flag is set, the bar is reset, playback is rewound to 0 and chat is
                // cleared; from then on, position reports pause playback instead of advancing.
                isEnd = true;
                pbbTime.end();
                presenter.seek(0, false);
                lccvChatView.clearMessage();
            }
        });
    }

    /**
     * 当前播放position
     */
    @Override
    public void onPositionUpdate(long position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After the end, each position report pauses playback and shows the default
                // teacher view; otherwise the report also dismisses any loading progress shown by
                // onVideoPlay.
                if (isEnd) {
                    presenter.pause();
                    lctvTeacherView.showDefaultTeacherView();
                } else {
                    dismissProgress();
                    pbbTime.setUpdateTime(position);
                }
            }
        });

    }

    @Override
    public void setTextBookView(View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old text-book view is removed first, so only the newest one is shown.
                flTextBook.removeAllViews();
                flTextBook.addView(view);
            }
        });
    }

    @Override
    public void onNewChatMessage(List<ChatMessage> messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lccvChatView.addData(messages);
                // Messages that arrive while another tab is selected put a red mark on the chat
                // tab.
                if (lctvTabView.getSelectedTab() != LiveClassTabView.SELECTED_ONE_TAB) {
                    lctvTabView.showOneRed();
                }
                lccvChatView.scrollBottom();
            }
        });

    }

    @Override
    public void onVideoPause() {
        presenter.pause();
    }

    @Override
    public void onVideoPlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Playing after the end clears the flag, rewinds to 0, shows progress until the
                // next position report dismisses it, and hides the default teacher view before
                // playing.
                if (isEnd) {
                    isEnd = false;
                    presenter.seek(0, false);
                    showProgress();
                    lctvTeacherView.hideDefaultTeacherView();
                }
                presenter.play();
            }
        });

    }

    @Override
    public void onSpecialPosition(List<PlaybackSpecialPositionInfo> data) {

    }

    @Override
    public void onStartTrackingTouch() {
        // The end flag is cleared and playback paused straight away; only the icon change is
        // posted to the UI thread.
        isEnd = false;
        presenter.pause();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbbTime.playIcon();
            }
        });
    }

    @Override
    public void onStopTrackingTouch(long progressTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On release the teacher view's default cover is hidden and the bar shows pause,
                // because playback resumes right after the seek to the released time.
                lctvTeacherView.hideDefaultTeacherView();
                lcosvOnlineView.clear();//清除上一页view
                lccvChatView.clearMessage();//清除之前的对话窗
                pbbTime.pauseIcon();
                presenter.seek(progressTime, true);

                presenter.play();
            }
        });
    }

    @Override
    public void goLogin() {
    }
}

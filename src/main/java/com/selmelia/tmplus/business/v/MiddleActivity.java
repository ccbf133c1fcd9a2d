/*
 * Supplies the shared screen logic for a live class. On creation it sends hardware volume keys to
 * the music stream, lets the subclass inflate its layout, then finds or builds the teacher panel,
 * tab bar, online-attendee list, common dialog and chat view, giving the chat view a token chosen
 * by class type. Presenter callbacks that touch these widgets go through runOnUiThread, and most
 * null-check their widget first. Several callbacks are empty defaults, and subclasses must provide
 * the layout, click listeners and tracking.
 */
package com.selmelia.tmplus.business.v;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.base.v.ModelActivity;
import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.widget.LiveClassChatView;
import com.selmelia.tmplus.widget.LiveClassCommonDialog;
import com.selmelia.tmplus.widget.LiveClassOnlineStudentView;
import com.selmelia.tmplus.widget.LiveClassTabView;
import com.selmelia.tmplus.widget.LiveClassTeacherView;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.data.UserInfo;

/**
 * T is the view type and V the presenter type handed to ModelActivity; subclasses fill in
 * setContentView, setClickListener and track.
 */
public abstract class MiddleActivity<T extends IMiddleView, V extends IMiddlePresenter> extends ModelActivity<T, V> implements IMiddleView<V> {

    protected LiveClassCommonDialog liveClassCommonDialog;
    protected LiveClassTeacherView lctvTeacherView;
    protected LiveClassTabView lctvTabView;
    protected LiveClassOnlineStudentView lcosvOnlineView;
    protected LiveClassChatView lccvChatView;
    /**
     * Read when another attendee's mic status changes: while true, the common dialog is left as it
     * is.
     */
    protected boolean isLeave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes hardware volume keys adjust the music stream even when nothing is playing, the
        // same stream onKeyDown adjusts.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The layout must be inflated before initView, since findViewById there needs it to find
        // the teacher and tab views.
        setContentView();
        initView();
    }

    protected abstract void setContentView();

    /**
     * Each widget is looked up or created only while its field is still null, so a subclass that
     * assigned one earlier keeps its own instance.
     */
    protected void initView() {
        if (null == lctvTeacherView) {
            lctvTeacherView = (LiveClassTeacherView) findViewById(R.id.lctv_teacher_view);
        }
        if (null == lctvTabView) {
            lctvTabView = (LiveClassTabView) findViewById(R.id.lctv_tab_view);
        }
        if (null == lcosvOnlineView) {
            lcosvOnlineView = new LiveClassOnlineStudentView(this);
        }
        if (null == liveClassCommonDialog) {
            liveClassCommonDialog = new LiveClassCommonDialog(this);
        }
        if (null == lccvChatView) {
            lccvChatView = new LiveClassChatView(this);
            // class types 1, 4 and 5 use the token and have no wifi status
            if (Constants.CITY_HALL_CLASS == Constants.getClassType() ||
                Constants.CLOUD_CLASS == Constants.getClassType() ||
                Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
                // Needs presenter to be non-null here, and lctvTeacherView to have been found
                // above, since hideWifiStatus is called on it without a check.
                lccvChatView.setToken(presenter.getMyToken());
                lctvTeacherView.hideWifiStatus();
            } else {
                lccvChatView.setToken(presenter.getMyUserInfo());
            }
        }
        // Keeps the display on while this window is shown, so the screen does not sleep during
        // class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setClickListener();
    }

    protected abstract void setClickListener();

    /**
     * Empty default; this and the other empty callbacks do nothing unless a subclass overrides
     * them.
     */
    @Override
    public void setMyVideo(View view) {

    }

    @Override
    public void setMyVolume(int volume) {

    }

    @Override
    public void setMyMicState(int res) {

    }

    @Override
    public void setMyCameraState(int res) {

    }

    @Override
    public void onAddHandupRes(UserInfo info) {

    }

    @Override
    public void onAddMicListRes(UserInfo info) {

    }

    @Override
    public void onTeacherInClass() {

    }

    @Override
    public void onTeacherNotInClass() {

    }

    public abstract void track(String value, String s, String actions);

    @Override
    public void setTeacherVideo(final View teacherView) {
        // runOnUiThread runs this at once when already on the UI thread and otherwise posts it, so
        // callers may use any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.setTeacherView(teacherView);
                }
            }
        });
    }

    @Override
    public void setTeacherCameraStatus(final int res, final boolean isTeacherClose) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.changeCamera(res, isTeacherClose);
                }
            }
        });
    }

    @Override
    public void setTeacherName(final String teacherName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.setTeacherName(teacherName);
                }
            }
        });
    }

    @Override
    public void setTeacherMicStatus(final int res) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.changeMic(res);
                }
            }
        });
    }

    @Override
    public void teacherJoinClass(UserInfo info) {

    }

    @Override
    public void otherPeopleJoinClass(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lcosvOnlineView) {
                    lcosvOnlineView.addData(info);
                    // For the local user's entry, the list also records the name to show as its
                    // own.
                    if (info.isMe) {
                        if (null != lcosvOnlineView) {
                            lcosvOnlineView.setMyName(info.name);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void teacherLeaveClass(UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.teacherLeaveClass();
                }
            }
        });
    }

    @Override
    public void otherPeopleLeaveClass(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lcosvOnlineView) {
                    lcosvOnlineView.removeData(info);
                }
            }
        });
    }

    @Override
    public void changeTeacherVolumeProgress(final int volumePos) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.updateVolume(volumePos);
                }
            }
        });
    }

    @Override
    public void changeOtherPeopleVolumeProgress(final UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lcosvOnlineView) {
                    // Reuses addData, the same call used when someone joins, with the updated
                    // UserInfo.
                    lcosvOnlineView.addData(info);
                }
            }
        });
    }

    @Override
    public void setOtherPeopleMicStatus(UserInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any mic-status change for another attendee closes the common dialog unless
                // isLeave is set; the info argument is not read.
                if (!isLeave) {
                    liveClassCommonDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void teacherOpenCamera() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the common dialog only if it is open when the teacher's camera comes on.
                if (liveClassCommonDialog.isShowing()) {
                    liveClassCommonDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void teacherCloseCamera() {

    }

    @Override
    public void onLoadProgress(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Treats 98 or more as loaded: a value of 97 leaves the progress dialog up, while
                // 98 dismisses it.
                if (position >= 98) {
                    dismissProgress();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // Unlike most callbacks here, these two do not switch threads, so they must be called on
        // the UI thread; onLoadProgress posts before calling dismissProgress.
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorDialog(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Whatever button is clicked, the dialog closes and the activity finishes.
                liveClassCommonDialog.show(error, true, new LiveClassCommonDialog.ILiveClassCommonDialogClick() {
                    @Override
                    public void onCommonDialogClick(DialogInterface dialogInterface, int click) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onConsultantHeaderType(final Enums.ConsultantHeaderType type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != lctvTeacherView) {
                    lctvTeacherView.setTeacherStatus(type);
                }
            }
        });
    }

    @Override
    public void setOtherGiftCount(UserInfo info) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up and down are consumed by returning true, after adjusting the music stream and
        // showing the system volume UI; a null AudioManager still consumes the key. All other keys
        // go to the superclass.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (am != null) {
                    am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (am != null) {
                    am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}

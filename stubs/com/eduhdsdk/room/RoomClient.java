// Plain stand-in for the TalkCloud classroom SDK's RoomClient (com.eduhdsdk.room, live classroom).
// No classroom server exists here: joining a room or a playback reports, on the main thread, the
// failure code -1 (network not available) to the JoinmeetingCallBack the app registered. Only the
// members the project calls.
package com.eduhdsdk.room;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;

import java.util.Map;

public class RoomClient {

    /** The host name of the classroom service the join parameters name. */
    public static String webServer = "global.talk-cloud.net";

    /** The result code of a join that could not reach the classroom service. */
    public static final int JOIN_FAILED_NO_NETWORK = -1;

    private static final RoomClient INSTANCE = new RoomClient();

    private JoinmeetingCallBack callBack;
    private MeetingNotify meetingNotify;

    private RoomClient() {
    }

    public static RoomClient getInstance() {
        return INSTANCE;
    }

    public void regiestInterface(JoinmeetingCallBack callBack, MeetingNotify notify) {
        this.callBack = callBack;
        this.meetingNotify = notify;
    }

    public void joinRoom(Context context, Map<String, Object> params) {
        reportJoinFailed();
    }

    public void joinPlayBackRoom(Activity activity, String params) {
        reportJoinFailed();
    }

    private void reportJoinFailed() {
        final JoinmeetingCallBack target = callBack;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.callBack(JOIN_FAILED_NO_NETWORK);
            }
        });
    }
}

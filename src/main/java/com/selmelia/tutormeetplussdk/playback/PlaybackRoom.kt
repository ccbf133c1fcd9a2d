/*
 * Replays a recorded class by running one IjkplayerClient video player per participant against a
 * playback clock that lives in this class. The constructor sorts each participant's video
 * segments, creates the EventLogClient and loads the native player. openFile reads the event log
 * on a background thread; when EventLogClient calls back eventLogParseFinish, the class sets the
 * time base and end time and starts PlayHandler ticks. Each tick runs process, which moves the
 * position on by elapsed wall-clock time, feeds the event log, and lets playFiles open, replace,
 * resync or close players. seek, pause, resume and close all change the shared currentPosition,
 * lastDate and the pending handler messages.
 */
package com.selmelia.tutormeetplussdk.playback

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import com.selmelia.tutormeetplussdk.callback.PlaybackInterface
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.Records
import com.selmelia.tutormeetplussdk.data.UserInfo
import java.lang.ref.WeakReference
import kotlin.math.abs
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Player events come back through IjkplayerClientCallback and the parse result through
 * EventLogClientCallback. Positions are absolute milliseconds, and EventLogClient always receives
 * whole seconds (value / 1000).
 */
@Suppress("NAME_SHADOWING")
internal class PlaybackRoom(context: Context, userInfo: UserInfo, videoTpe: Enums.EnumVideoType, records: Records, playbackInterface: PlaybackInterface) : EventLogClient.EventLogClientCallback, IjkplayerClient.IjkplayerClientCallback {
    /**
     * The recurring once-per-second tick; process re-posts it until the end is reached.
     */
    private val PROGRESS_NEXT = 1
    /**
     * Posted by seek for an immediate tick; PlayHandler handles it exactly like PROGRESS_NEXT.
     */
    private val PROGRESS_SEEK = 2

    private var context: Context
    private var myUserInfo: UserInfo? = null
    private var videoTpe = Enums.EnumVideoType.ROUND_NONE
    private var records: Records? = null
    private var callback: PlaybackInterface? = null

    private var playHandler: PlayHandler? = null
    private var eventLogClient: EventLogClient? = null

    private var myUserId = ""
    private var teacherToken: String? = null

    private var isPause = false

    /**
     * Live players keyed by participant token; every entry added here is later closed and removed
     * with a matching onUserLeave.
     */
    private var clients = mutableMapOf<String, IjkplayerClient>()
    /**
     * Absolute ms that maps to playback position 0; positions given to and taken from the callback
     * are relative to it.
     */
    private var timestampBase: Long = 0
    private var isEventLogParseFinish = false
    /**
     * Absolute end of playback in ms; process stops once currentPosition reaches it.
     */
    private var endTimestamp: Long = 0
    /**
     * Absolute playback position in ms, moved forward by process and set directly by seek.
     */
    private var currentPosition: Long = 0
    /**
     * Wall-clock ms of the last clock update; process adds the time elapsed since then to
     * currentPosition.
     */
    private var lastDate: Long = 0

    init {
        this.context = context;
        this.myUserInfo = userInfo;
        this.videoTpe = videoTpe
        this.records = records;
        this.callback = playbackInterface;

        // Handler() binds to the Looper of the constructing thread, so the room must be built on a
        // thread that has one, such as the main thread.
        playHandler = PlayHandler(this);

        // playFiles scans each participant's segments in list order, so they are kept sorted by
        // beginTime.
        records.info.forEach { studentInfo ->
            if (studentInfo.data.size > 1) {
                studentInfo.data = studentInfo.data.sortedBy { dataDetail -> dataDetail.beginTime }
            }
        }

        // Index 0 must exist; the first event-log entry is the source handed to EventLogClient.
        val uploadUrl = records.eventLog[0];
        if (this.myUserInfo != null) {
            eventLogClient = EventLogClient(records.sessionRoomId, uploadUrl, playbackInterface, userInfo.token);
        }
        eventLogClient?.setEventLogClientCallback(this);

        // Loads the ijkplayer native libraries; profiling started here is ended in close.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * Only starts parsing; the clock runs once eventLogParseFinish fires.
     */
    fun openFile() {
        startPlayback();
    }

    /**
     * Moves playback to a relative timestamp. With timestampBase 50_000 and timestamp 12_000 the
     * absolute position becomes 62_000 and the event log syncs to second 62. Each student's gift
     * count is refreshed for that second. With autoPlay on and the room not paused, a
     * PROGRESS_SEEK tick makes playFiles apply the new position at once. Otherwise the position
     * waits until resume or the next tick.
     */
    fun seek(timestamp: Long, autoPlay: Boolean) {
        Log.d(TMPlusConfig.TAG_PLAYBACK, "seek: $timestamp");
        playHandler?.removeMessages(PROGRESS_NEXT)

        val currentPos = timestampBase + timestamp;
        eventLogClient?.syncBySeek(currentPos / 1000);
        lastDate = System.currentTimeMillis();
        currentPosition = currentPos;

        eventLogClient?.userInfoList?.forEach {
            if(it.value.role == TMPlusConfig.ROLE_STUDENT) {
                // The user counts as the local user when it matches either the given UserInfo
                // token or the id from updateMyUserID.
                if(it.value.token == myUserInfo?.token || it.value.token == myUserId) {
                    it.value.apply {
                        isMe = true
                        // Throws when myUserInfo is null.
                        role = myUserInfo?.role ?: throw NullPointerException()
                    }
                }
                val gettingUserStateInfo = eventLogClient?.getUserStateInfo(it.value.token, currentPos / 1000)
                gettingUserStateInfo?.let { userStateInfo ->
                    it.value.apply {
                        gift = userStateInfo.gift
                    }
                    callback?.onUserStateChange(it.value, UserInfo.UserInfoState.STATE_GIFT_NUM)
                }
            }
        }

        if (autoPlay) {
            if (!isPause) {
                playHandler?.sendEmptyMessageDelayed(PROGRESS_SEEK, 0);
            }
        }
    }

    /**
     * Both tick kinds are removed, so the clock stops moving while players are paused.
     */
    fun pause() {
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_pause");
        isPause = true;
        playHandler?.removeMessages(PROGRESS_NEXT);
        playHandler?.removeMessages(PROGRESS_SEEK);
        clients.keys.forEach { k ->
            clients[k]?.run {
                this.pause();
            }
        }
    }

    fun resume() {
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_resume");
        isPause = false;
        clients.keys.forEach { k ->
            clients[k]?.run {
                this.resume();
            }
        }

        // Resetting lastDate keeps the paused time from being added to currentPosition on the next
        // tick.
        lastDate = System.currentTimeMillis();
        playHandler?.sendEmptyMessage(PROGRESS_NEXT);
    }

    /**
     * Each player is marked camera -1, closed and reported with onUserLeave. A token with no user
     * info in the event log throws. Native profiling begun in init then ends.
     */
    fun close() {
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_close");
        playHandler?.removeMessages(PROGRESS_NEXT);
        playHandler?.removeMessages(PROGRESS_SEEK);
        clients.keys.forEach { k ->
            clients[k]?.run {
                eventLogClient?.getUserInfo(k)?.apply {
                    camera = -1;
                }
                clients[k]?.close();

                callback?.onUserLeave(
                    eventLogClient?.getUserInfo(k) ?: throw NullPointerException()
                );
            }
        }
        clients.clear();
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Announces an existing player's view again, for example after the UI is rebuilt. An empty id
     * is swapped for the teacher token from EventLogClient.
     */
    fun onPresentId(uid: String) {
        var id = uid;
        if (id.isEmpty()) {
            // an empty id means the teacher
            if (eventLogClient != null) {
                id = eventLogClient!!.getTeacherToken();
            }
        }
        if (clients[id] != null  && clients[id]?.getVideoView() != null) {
            val userInfo = eventLogClient?.getUserInfo(id)
            userInfo?.apply {
                camera = 1
                callback?.onUserEnter(userInfo, clients[id]?.getVideoView() ?: throw java.lang.NullPointerException())
                callback?.onUserStateChange(userInfo, UserInfo.UserInfoState.STATE_CAMERA)
            }
        }
    }

    fun updateMyUserID(userID: String) {
        myUserId = userID;
    }

    /**
     * Only participants that currently have a player are affected.
     */
    fun setZOrderMediaOverlay(userID: String, isMediaOverlay: Boolean) {
        if (clients[userID] != null) {
            clients[userID]?.setZOrderMediaOverlay(isMediaOverlay) ?: throw NullPointerException()
        }
    }

    /**
     * Parsing runs off the main thread; its completion is passed back through eventLogParseFinish,
     * which posts the first tick to the handler.
     */
    private fun startPlayback() {
        Thread(Runnable {
            eventLogClient?.readEventLogData();
        }).start();
    }

    /**
     * One clock tick. Example: lastDate 10_000 and now 11_020 move the position on by 1_020 ms, so
     * real elapsed time is counted even if the 1-second delay drifts. Before the event log is
     * parsed nothing happens.
     */
    private fun process() {
        if (!isEventLogParseFinish) {
            return;
        }

        currentPosition += System.currentTimeMillis() - lastDate;
        lastDate = System.currentTimeMillis();

        // At the end every player is closed, onPlayEnd gets the relative duration, and no further
        // tick is posted.
        if (currentPosition >= endTimestamp) {
            clients.keys.forEach { k ->
                clients[k]?.run {
                    eventLogClient?.getUserInfo(k)?.apply {
                        camera = -1;
                    }
                    clients[k]?.close();
                    callback?.onUserLeave(eventLogClient?.getUserInfo(k) ?: throw NullPointerException());
                }
            }
            clients.clear();

            callback?.onPlayEnd(endTimestamp - timestampBase);
            playHandler?.removeMessages(PROGRESS_NEXT);
        } else {
            callback?.onPositionUpdate(currentPosition - timestampBase);
            eventLogClient?.processForPosition(currentPosition / 1000);
            // Players are reconciled only after the event log has handled this second.
            playFiles(currentPosition);

            val msg = playHandler?.obtainMessage(PROGRESS_NEXT);
            playHandler?.sendMessageDelayed(msg!!, 1000);
        }
    }

    /**
     * Makes the set of players match the segments covering currentPosition. A segment covers the
     * position when beginTime <= position < endTime, so its endTime is excluded. With a covering
     * segment, an existing player is replaced or resynced and a missing one is created. With none,
     * the player is closed.
     */
    private fun playFiles(currentPosition: Long) {
        records!!.info.forEach { studentInfo ->
            // stays true when no video segment of this user covers the position
            var needClientClose = true;
            studentInfo.data.forEach { dataDetail ->
                if (dataDetail.beginTime <= currentPosition &&
                    dataDetail.endTime > currentPosition) {
                    needClientClose = false;
                    // Both checks must be true to replace the player. If only isNotSameVidoe
                    // holds, return@forEach skips the drift check for this segment and moves on to
                    // the next one.
                    if (clients[studentInfo.token] != null) {
                        if (clients[studentInfo.token]?.isNotSameVidoe(dataDetail)!!) {
                            if (clients[studentInfo.token]?.isNeedChangeVideo(dataDetail)!!) {
                                Log.i(TMPlusConfig.TAG_PLAYBACK, "${studentInfo.token} video source exception");
                                val userInfo = eventLogClient?.getUserInfo(studentInfo.token);
                                userInfo?.apply {
                                    if (userInfo.token == myUserInfo?.token || userInfo.token == myUserId) {
                                        userInfo.apply {
                                            isMe = true
                                            role = myUserInfo?.role ?: throw NullPointerException()
                                        }
                                    }
                                    userInfo.apply {
                                        camera = -1
                                    }
                                    clients[studentInfo.token]?.close();
                                    callback?.onUserLeave(userInfo);
                                    clients.remove(studentInfo.token);

                                    val userStateInfo = eventLogClient?.getUserStateInfo(studentInfo.token, currentPosition / 1000);
                                    userStateInfo?.let {
                                        userInfo.apply {
                                            gift = userStateInfo.gift
                                        }
                                    }

                                    // The new player starts at the offset into its segment:
                                    // segment begin 60_000 and position 62_000 give 2_000 ms.
                                    val ijkplayerClient = IjkplayerClient(context, userInfo, myUserInfo?.role == TMPlusConfig.ROLE_PARENT, videoTpe, dataDetail, this@PlaybackRoom);
                                    ijkplayerClient.benginPlay(currentPosition - dataDetail.beginTime);
                                    clients[studentInfo.token] = ijkplayerClient;
                                }

                                return@forEach;
                            }
                        }

                        // Resyncs only past 2 s of drift: a player at 58_500 with the position at
                        // 62_000 differs by 3_500 and is sought.
                        if (abs(currentPosition - (clients[studentInfo.token]?.getPlayPosition() ?: throw NullPointerException()))  > 2000) {
                            clients[studentInfo.token]?.run {
                                this.seek(currentPosition);
                            }
                        }
                    } else {
                        val userInfo = eventLogClient?.getUserInfo(studentInfo.token);
                        userInfo?.apply {
                            // Throws when myUserInfo is null.
                            if (userInfo.token == myUserInfo!!.token || userInfo.token == myUserId) {
                                userInfo.apply {
                                    isMe = true
                                    role = myUserInfo?.role ?: throw NullPointerException()
                                }
                            }

                            val userStateInfo = eventLogClient?.getUserStateInfo(userInfo.token, currentPosition / 1000);
                            userStateInfo?.let {
                                userInfo.apply {
                                    gift = userStateInfo.gift
                                }
                            }

                            // only one coordinator video is shown at a time
                            var needClientCreate = true;
                            // Coordinators share one shown video, whose owner is tracked by
                            // teacherToken. If the owner has a player, a new one is made only when
                            // it plays a different video that needs changing. The old player is
                            // then closed and ownership moves to this user. Without an owner
                            // player, the video is created.
                            if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                                if (teacherToken == null) {
                                    teacherToken = userInfo.token;
                                }
                                if (clients[teacherToken!!] != null) {
                                    needClientCreate = clients[teacherToken!!]!!.isNotSameVidoe(dataDetail) &&
                                            clients[teacherToken!!]!!.isNeedChangeVideo(dataDetail);
                                    if (needClientCreate) {
                                        clients[teacherToken!!]!!.close();
                                        val leavingUserInfo = eventLogClient?.getUserInfo(teacherToken!!);
                                        leavingUserInfo?.apply {
                                            camera = -1
                                        }
                                        leavingUserInfo?.let { callback?.onUserLeave(it) };
                                        clients.remove(teacherToken!!);
                                        teacherToken = userInfo.token;
                                    }
                                }
                            }

                            // The new player is stored under this participant's token, which for
                            // coordinators becomes teacherToken.
                            if (needClientCreate) {
                                val ijkplayerClient = IjkplayerClient(context, userInfo, myUserInfo!!.role == TMPlusConfig.ROLE_PARENT, videoTpe, dataDetail, this@PlaybackRoom);
                                ijkplayerClient.benginPlay(currentPosition - dataDetail.beginTime);
                                clients[studentInfo.token] = ijkplayerClient;
                            }
                        }
                    }
                }
            }

            // No segment covers the position, so the player closes. For the local user, the final
            // gift count is reported first.
            if (needClientClose && clients[studentInfo.token] != null) {
                val userInfo = eventLogClient?.getUserInfo(studentInfo.token);
                userInfo?.apply {
                    if (userInfo.token == myUserInfo!!.token || userInfo.token == myUserId) {
                        userInfo.apply {
                            isMe = true
                            role = myUserInfo?.role ?: throw NullPointerException()
                        }
                    }

                    val userStateInfo = eventLogClient?.getUserStateInfo(studentInfo.token, currentPosition / 1000);
                    userStateInfo?.let {
                        userInfo.apply {
                            gift = userStateInfo.gift
                        }
                    }
                    if (userInfo.isMe) {
                        callback?.onUserStateChange(userInfo, UserInfo.UserInfoState.STATE_GIFT_NUM);
                    }

                    clients[studentInfo.token]!!.close();
                    // A coordinator reports leave only if it owned the shown video, and clearing
                    // teacherToken lets the next coordinator segment claim it.
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                        if (userInfo.token == teacherToken) {
                            userInfo.apply {
                                camera = -1
                            }
                            callback?.onUserLeave(userInfo);
                            teacherToken = null;
                        }
                    } else {
                        userInfo.apply {
                            camera = -1
                        }
                        callback?.onUserLeave(userInfo);
                    }
                    clients.remove(studentInfo.token);
                }
            }
        }
    }

    /**
     * Returns the earliest segment beginTime across all participants, unless the event log has a
     * positive class begin time in seconds. Example: segments start at 40_000 and 35_000, so the
     * base is 35_000; with classBeginTime 30 the result is 30_000. info[0].data[0] must exist.
     */
    private fun getTimestampBase(): Long {
        var timestampBase = records!!.info[0].data[0].beginTime;
        records!!.info.forEach { (data) ->
            data.asSequence().filter { timestampBase > it.beginTime }.forEach { dataDetail ->
                timestampBase = dataDetail.beginTime;
            }
        }

        val base = eventLogClient?.classBeginTime;
        if (base != null && base > 0) {
            return base * 1000;
        }

        return timestampBase;
    }

    //////////////////////EventLogClientCallback////////////////////////
    override fun eventLogParseFinish() {
        // The order matters: the base is set before EventLogClient receives it, and the position
        // starts at the base. The flag is set before the first tick, because process returns early
        // until then.
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_eventLogParseFinish");

        timestampBase = getTimestampBase();
        Log.i(TMPlusConfig.TAG_PLAYBACK, "timestampBase: $timestampBase");

        // The event log end is in seconds and is converted to ms; this throws if there is no
        // EventLogClient.
        endTimestamp = (eventLogClient?.getEndTimeStamp() ?: throw NullPointerException()) * 1000;

        eventLogClient?.setTimestampBase(timestampBase / 1000);

        currentPosition = timestampBase;
        lastDate = System.currentTimeMillis();

        isEventLogParseFinish = true;
        playHandler?.sendEmptyMessage(PROGRESS_NEXT);
    }

    //////////////////////IjkplayerClientCallback////////////////////////
    override fun onUserEnter(userInfo: UserInfo, videoView: View) {
        // Called by a player once its video view exists; the user is marked camera on and both
        // callbacks are forwarded.
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_onUserEnter:${userInfo.token}");
        userInfo.apply {
            camera = 1
        }

        callback?.onUserEnter(userInfo, videoView);
        callback?.onUserStateChange(userInfo, UserInfo.UserInfoState.STATE_CAMERA);
    }

    /**
     * Only logs; players are closed by playFiles when their segment stops covering the position.
     */
    override fun onPlayCompletion(userInfo: UserInfo) {
        Log.i(TMPlusConfig.TAG_PLAYBACK, "PlaybackRoom_onPlayCompletion:${userInfo.token}");
    }


    /**
     * Holds the room only weakly, so queued messages don't keep it alive. Once the room is
     * collected, messages match neither code and are ignored.
     */
    class PlayHandler internal constructor(playbackRoom: PlaybackRoom) : Handler() {
        private var weakPlayRoom: WeakReference<PlaybackRoom>? = null;

        init {
            weakPlayRoom = WeakReference(playbackRoom);
        }

        override fun handleMessage(msg: Message) {

            val playbackRoom = weakPlayRoom?.get();
            val what = msg?.what
            if (what == playbackRoom?.PROGRESS_NEXT) {
                playbackRoom?.process();
            } else if (what == playbackRoom?.PROGRESS_SEEK){
                playbackRoom?.run {
                    this.process();
                }
            }
        }
    }

}

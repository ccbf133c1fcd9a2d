/*
 * Wraps one user's recorded video in a playback view and maps the recording's absolute timeline
 * onto the player's own offsets. benginPlay must be the first call: initPlayer builds a fresh
 * IjkVideoView from the parent flag, whether the user is the local one, their role and the video
 * type, hands it to the callback, and attaches the error and completion listeners. The
 * recording-time methods add or subtract videoInfo.beginTime. On errors the source is restarted
 * from currentPlayPosition until canNotPlayTimes reaches three, which clears isCanPlay. close
 * releases the view and sets it to null, and isPlaying reports exactly that.
 */
package com.selmelia.tutormeetplussdk.playback

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.common.Enums.EnumVideoType
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.Records
import com.selmelia.tutormeetplussdk.data.Records.RecordItem.VideoItemInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.player.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class IjkplayerClient {

    private var userInfo: UserInfo
    private var isCanPlay: Boolean = true                       //是否可以播放
    private var isParent: Boolean                               //是否為家長
    private var videoInfo: Records.RecordItem.VideoItemInfo?      //影片資訊
    private var video_view: IjkVideoView? = null                //播放器
    private var context: Context? = null                        //動作內容
    /**
     * Offset into the current file in milliseconds. It is only refreshed by getPlayPosition, so
     * reStartVideo resumes from the last polled offset, or 0 if it was never polled.
     */
    private var currentPlayPosition: Int = 0                    //當前播放進度
    private var callback: IjkplayerClientCallback? = null       //介面回呼
    /**
     * Counts player errors over the client's whole life; it is kept across restarts.
     */
    private var canNotPlayTimes: Int = 0
    /**
     * Decides in initPlayer which of the parent, coach and student layouts get hasFrontCamera.
     */
    private var videoTpe: Enums.EnumVideoType = EnumVideoType.ROUND_NONE

    interface IjkplayerClientCallback {
        fun onUserEnter(userInfo: UserInfo, videoView: View)
        fun onPlayCompletion(userInfo: UserInfo)
    }

    constructor(context: Context?, userInfo: UserInfo, isParent: Boolean, videoTpe:EnumVideoType, videoInfo : VideoItemInfo, callback: IjkplayerClientCallback) {
        this.context = context
        this.userInfo = userInfo
        this.isParent = isParent
        this.videoInfo = videoInfo
        this.callback = callback
        this.videoTpe = videoTpe

    }

    /**
     * Builds a new view on every call. seekPosition goes to seekTo unchanged, so it is a file
     * offset, not a recording timestamp as in seek().
     */
    public fun benginPlay(seekPosition: Long) {
        initPlayer()
        video_view?.run {
            setVideoURI(Uri.parse(videoInfo?.url))
        }
        video_view?.seekTo(seekPosition.toInt())
        video_view?.start()
    }

    public fun pause() {
        // Throws if benginPlay was never called or close already ran; otherwise pauses only when
        // the player is playing.
        video_view?:run { throw NullPointerException() }
        video_view?.run {
            if (isPlaying)pause()
        }
    }

    public fun resume() {
        video_view?.start()
    }

    public fun close() {
        video_view?.run {
            stopPlayback()
            release(true)
            stopBackgroundPlay()
        }
        video_view = null
    }

    public fun getPlayPosition() : Long{
        // Also stores the offset for reStartVideo, and throws when there is no view.
        currentPlayPosition = video_view?.currentPosition?:run{throw NullPointerException()}
        videoInfo?:run{ throw NullPointerException()}
        // Converts to recording time, e.g. beginTime 60000 plus offset 5000 gives 65000.
        return videoInfo!!.beginTime + currentPlayPosition

    }
    public fun isCanPlay():Boolean{
        return isCanPlay
    }
    public fun isPlaying():Boolean{
        // True whenever a view exists, even while paused, and false after close.
        return  video_view!==null
    }

    public fun isTeacher() :Boolean{
        userInfo?.role?:run {throw NullPointerException()  }
        return  userInfo?.role == TMPlusConfig.ROLE_COORDINATOR
    }
    public fun isMe(token:String):Boolean{
        return userInfo.token == token
    }
    public fun isSeekToEnd(timestamp: Long):Boolean{
        videoInfo?:run{throw NullPointerException()  }
        // The bounds count as outside. With begin 1000 and end 5000, both 1000 and 6000 give true
        // and 3000 gives false.
        return (timestamp <= videoInfo!!.beginTime) || (timestamp >= videoInfo!!.endTime)
    }
    public fun isNotSameVidoe(info: VideoItemInfo):Boolean{
        // The video counts as the same only when the begin time, end time and url all match.
        return !(info.beginTime == videoInfo?.beginTime && info.endTime == videoInfo?.endTime && info.url == videoInfo?.url)
    }

    public fun isNeedChangeVideo(info: VideoItemInfo):Boolean{
        // False when there is no current info. Otherwise true only for a segment that starts
        // strictly later than the current one.
        return (videoInfo !== null) && (info.beginTime > (videoInfo?.beginTime?:0L))
    }
    public fun seek(timestamp: Long) {
        video_view?.run {
            videoInfo?:run { throw NullPointerException() }
            // Turns an absolute timestamp into a file offset, e.g. 65000 with beginTime 60000
            // seeks to 5000; nothing happens without a view.
            seekTo((timestamp - videoInfo!!.beginTime).toInt())
        }
    }

    public fun getUserInfo(): UserInfo {
        return userInfo
    }

    public fun getVideoView(): View? {
        return video_view
    }

    public fun setZOrderMediaOverlay(isMediaOverlay: Boolean) {
        video_view?.setZOrderMediaOverlay(isMediaOverlay)
    }
    private fun initPlayer() {
        // 判斷是否為家長
        if (isParent) {
            // Parent mode. The local user's view is not remote and has a front camera for
            // student-only or all types; a coach's view is remote.
            video_view = if (userInfo?.isMe ?: false) {   /* Parent */
                val hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_STUDENT_ONLY) || (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                val isRemoteCamera = false
                IjkVideoView(context, hasFrontCamera, isRemoteCamera, TMPlusConfig.aspectRatio)
            } else {
                if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) { /* Coach */
                    val hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_TEACHER_ONLY) || (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                    val isRemoteCamera = true
                    IjkVideoView(context, hasFrontCamera, isRemoteCamera, TMPlusConfig.aspectRatio)
                } else {    /* Student */
                    val hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                    val isRemoteCamera = true
                    // This branch alone uses the five-argument constructor, with an extra false
                    // before the aspect ratio.
                    IjkVideoView(context, hasFrontCamera, isRemoteCamera, false, TMPlusConfig.aspectRatio)
                }
            }
        } else {
            // Non-parent mode. The local user is treated as the student and gets a remote view.
            video_view = if (userInfo?.isMe ?: false) { /* Student */
                val hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_STUDENT_ONLY) || (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                val isRemoteCamera = true
                IjkVideoView(context, hasFrontCamera, isRemoteCamera, TMPlusConfig.aspectRatio)
            } else if (userInfo?.role ?: TMPlusConfig.ROLE_COORDINATOR == TMPlusConfig.ROLE_COORDINATOR) { /* Coach */
                val hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_TEACHER_ONLY) || (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                val isRemoteCamera = false
                IjkVideoView(context, hasFrontCamera, isRemoteCamera, TMPlusConfig.aspectRatio)
            } else {    /* Parent */
                var hasFrontCamera = (videoTpe == Enums.EnumVideoType.ROUND_ALL)
                val isRemoteCamera = false
                IjkVideoView(context, hasFrontCamera, isRemoteCamera, false, TMPlusConfig.aspectRatio)
            }
        }
        // The callback receives the view before any URI or listener is set, and a missing view
        // throws.
        callback?.onUserEnter(userInfo, video_view ?: run { throw NullPointerException() })
        setPlayOnListener()
    }

    private fun reStartVideo() {
        video_view?.run {
            stopPlayback()
            release(true)
            stopBackgroundPlay()
        }
        // The same view instance is reused after release, reloading the url and seeking to the
        // stored offset.
        video_view?.setVideoURI(Uri.parse(videoInfo?.url))
        video_view?.seekTo(currentPlayPosition)
        video_view?.start()
    }

    private fun setPlayOnListener() {
        video_view?.run {
            setOnErrorListener(object : IMediaPlayer.OnErrorListener {
                override fun onError(iMediaPlayer: IMediaPlayer?, i: Int, i1: Int): Boolean {
                    Log.d("PlaybackRoom", "onError")
                    // A source that keeps failing is given up after three tries.
                    canNotPlayTimes++
                    if (canNotPlayTimes < 3) {
                        // Restarts from currentPlayPosition on the first and second error; the
                        // third error only marks the client as unplayable.
                        reStartVideo()
                    } else {
                        isCanPlay = false
                    }
                    return false
                }
            })
            // Registers an empty play-state handler.
            setOnPlayState(IjkVideoView.OnPlayState { })
            setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
                override fun onCompletion(p0: IMediaPlayer?) {
                    Log.d("IjkplayerClient", "onCompletion")
                    // Completion is dropped silently when no callback is set; otherwise this
                    // client's user is reported.
                    if (callback == null) return
                    userInfo.run {
                        callback!!.onPlayCompletion(this)
                    }
                }
            })
        }
    }
}

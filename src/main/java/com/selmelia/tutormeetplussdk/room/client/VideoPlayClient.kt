/*
 * Drives one IjkVideoView from load, play, pause and stop commands, posting each to the main
 * looper, and reports duration, position and completion through the callback. A load creates the
 * view once in initPlayer and hands it to the callback. Play starts a Timer whose
 * PositionTimerTask passes process() to the executor, which stores the position in
 * currentPlayPosition and forwards it. Pause, completion and close cancel that timer, and close
 * also releases the view so a later load can build a new one. On a player error, the stored url is
 * reloaded and playback seeks back to the last polled position.
 */
package com.selmelia.tutormeetplussdk.room.client

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selmelia.tutormeetplussdk.callback.VideoPlayCallback
import com.selmelia.tutormeetplussdk.player.media.IjkVideoView
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayClient(private val context: Context?, callback: VideoPlayCallback) {
    private var callback: VideoPlayCallback? = callback
    private var videoView: IjkVideoView? = null
    private var url: String = ""
    private var currentPlayPosition: Int = 0
    private var duration: Int = 0
    private var positionTimer: Timer? = null
    /**
     * process() runs on this single thread, so it reads videoView off the main looper while the
     * posted commands change it on the main looper.
     */
    internal val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun onVideoLoad(url: String) {
        Log.i("VideoPlayClient", "onVideoLoad: ${url}")
        // This check runs on the main looper inside the posted task; any later load is ignored until
        // close clears videoView.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (videoView != null) {
                    Log.i("VideoPlayClient", "videoView != null")
                    return
                }
                this@VideoPlayClient.url = url
                initPlayer()
                videoView?.setVideoURI(Uri.parse(this@VideoPlayClient.url))
            }
        })
    }

    fun onVideoPlay(ts: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                Log.i("VideoPlayClient", "onVideoPlay: ${ts}")
                // A negative ts skips the seek, so playback starts from wherever the view already
                // is.
                if (0 <= ts) {
                    videoView?.seekTo(ts)
                }
                videoView?.start()
                // This only creates a timer when none exists, so repeated play commands do not
                // stack pollers.
                enablePositionTimer(true, 1000)
            }
        })
    }

    fun onVideoPause(ts: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                Log.i("VideoPlayClient", "onVideoPause: ${ts}")
                // If the view exists but is not playing, it is neither moved nor paused, but
                // polling still stops.
                videoView?.let { videoView ->
                    if (videoView.isPlaying()) {
                        videoView.seekTo(ts)
                        videoView.pause()
                    }
                    enablePositionTimer(false, 1000)
                }
            }
        })
    }

    fun onVideoStop(ts: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                Log.i("VideoPlayClient", "onVideoStop: ${ts}")
                close()
            }
        })
    }

    /**
     * Unlike the onVideo* commands, pause, resume and seek are not posted, so they run on the
     * caller's thread.
     */
    fun pause() {
        videoView?.pause()
        enablePositionTimer(false, 1000)
    }

    fun resume() {
        videoView?.start()
        enablePositionTimer(true, 1000)
    }

    fun seek(position: Int) {
        var seekTo = position
        // With a known duration, a position past it is clamped. For example, duration 5000 and
        // position 7000 seek to 5000, while position 5000 passes through. A duration of 0, meaning
        // not reported yet, never clamps.
        if (1 <= duration && duration <= position - 1) {
            seekTo = duration
        }
        videoView?.seekTo(seekTo)
    }

    fun close() {
        Log.i("VideoPlayClient", "close")
        // Cancelling first stops new polls before the view is released.
        enablePositionTimer(false, 1000)
        videoView?.let { videoView ->
            videoView.stopPlayback()
            videoView.release(true)
            videoView.stopBackgroundPlay()
            // Clearing the field is what lets the next onVideoLoad get past its null check.
            this.videoView = null
        }
    }

    private fun initPlayer() {
        Log.i("VideoPlayClient", "initPlayer")

        videoView = IjkVideoView(context, false, false, 0)

        setPlayOnListener()

        // videoView was assigned two statements earlier on this thread, so the assertion holds
        // here.
        callback?.onVideoPlayView(this.videoView!!)
    }

    /**
     * Reloads the current URL and resumes from the last known position.
     */
    private fun reStartVideo() {
        videoView?.let { videoView ->
            videoView.stopPlayback()
            videoView.release(true)
            videoView.stopBackgroundPlay()
            videoView.setVideoURI(Uri.parse(this@VideoPlayClient.url))
            // currentPlayPosition is only as fresh as the last one-second poll, so up to about a
            // second of playback can repeat.
            videoView.seekTo(currentPlayPosition)
            videoView.start()
        }
    }

    private fun setPlayOnListener() {
        Log.i("VideoPlayClient", "setPlayOnListener")
        videoView?.setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                Log.i("VideoPlayClient", "onError")
                reStartVideo()
                return false
            }
        })
        videoView?.setOnPlayState(object : IjkVideoView.OnPlayState {
            override fun onStartSucceed() {
                Log.i("VideoPlayClient", "onStartSucceed")
                videoView?.let { videoView ->
                    duration = videoView.getDuration()
                    Log.i("VideoPlayClient", "duration: ${duration}")
                    callback?.onVideoPlayDuration(duration)
                }
            }
        })
        videoView?.setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: IMediaPlayer?) {
                Log.i("VideoPlayClient", "onCompletion")
                // Completion stops polling, and currentPlayPosition keeps its last polled value.
                enablePositionTimer(false, 1000)
                callback?.onVideoPlayStop()
            }
        })
    }

    internal fun process() {
        // With no view, this returns without updating the position or calling back.
        currentPlayPosition = videoView?.getCurrentPosition() ?: return
        callback?.onVideoPlayPosition(currentPlayPosition)
    }

    private fun enablePositionTimer(enable: Boolean, periodMs: Int) {
        if (enable) {
            try {
                if (positionTimer == null) {
                    positionTimer = Timer()
                    // Delay 0 polls at once, then every periodMs, which is 1000 ms from every
                    // caller. A cancelled Timer cannot be rescheduled, which is why disabling sets
                    // the field back to null.
                    positionTimer?.schedule(PositionTimerTask(this), 0, periodMs.toLong())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            positionTimer?.cancel()
            positionTimer = null
        }
    }
}

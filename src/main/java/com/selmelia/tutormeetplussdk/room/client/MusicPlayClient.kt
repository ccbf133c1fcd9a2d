/*
 * Plays one remote media stream through an IjkVideoView that is created lazily on the first
 * onMusicPlay command and driven by later commands that start, pause or seek it. The first command
 * creates the view, attaches the listeners and sets the URI, while later commands reuse that view.
 * The duration learned in the start-succeeded callback gates seeking, and both errors and normal
 * completion reach the callback as onPlayCompletion. close releases the view and clears the
 * reference, so the next onMusicPlay builds a fresh one.
 */
package com.selmelia.tutormeetplussdk.room.client

import android.content.Context
import android.net.Uri
import android.util.Log

import com.selmelia.tutormeetplussdk.player.media.IjkVideoView

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class MusicPlayClient(private val context: Context, callback: MusicPlayCallback? = null) {

    private var callback: MusicPlayCallback? = callback
    private var videoView: IjkVideoView? = null
    private var url: String = ""
    /**
     * Stays 0 until the view reports a successful start and is reset to 0 by close; while it is 0,
     * onMusicPlay skips any seek.
     */
    private var duration = 0

    init {
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
    }

    fun onMusicPlay(url: String, act: Int, ext: Double) {
        Log.i("MusicPlayClient", "onMusicPlay url: $url  act: $act")
        this.url = url
        // The listeners and source are set up only when the view is created, so a later call
        // reuses the existing view and its source.
        if(videoView == null) {
            videoView = IjkVideoView(context, false)
            setPlayOnListener()
            videoView?.setVideoURI(Uri.parse(url))
        }

        // act 1 starts playback, act 0 pauses it, and any other value leaves the play state
        // unchanged.
        if(act == 1) {
            videoView?.start()
        }else if(act == 0) {
            videoView?.pause()
        }

        // ext is a fraction of the duration: with duration 200000, ext 0.25 seeks to 50000, and
        // ext 1.5 gives 300000, which is clamped to 200000; a negative ext skips the seek.
        if(ext >= 0 && duration > 0) {
            var endPoint = (ext * duration).toInt()
            if(endPoint > duration) endPoint = duration
            videoView?.seekTo(endPoint)
        }
    }

    fun pause() {
        videoView?.pause()
    }

    fun resume() {
        videoView?.start()
    }

    fun close() {
        Log.i("MusicPlayClient", "close")
        duration = 0
        // Runs only while a view exists; clearing videoView inside the block is what lets
        // onMusicPlay create a new one.
        videoView?.run {
            stopPlayback()

            release(true)
            stopBackgroundPlay()

            videoView = null
            IjkMediaPlayer.native_profileEnd();
        }
    }

    private fun setPlayOnListener() {
        Log.i("MusicPlayClient", "setPlayOnListener")
        // Errors are reported through the same onPlayCompletion callback as a normal end of
        // playback.
        videoView?.setOnErrorListener { mp, what, extra ->
            Log.i("MusicPlayClient", "onError")
            callback?.onPlayCompletion()
            false
        }
        videoView?.setOnPlayState(object : IjkVideoView.OnPlayState {
            override fun onStartSucceed() {
                Log.i("MusicPlayClient", "onStartSucceed")
                duration = videoView?.getDuration() ?: throw NullPointerException()
                Log.i("MusicPlayClient", "duration: $duration")
            }
        })

        videoView?.setOnCompletionListener { _ ->
            Log.i("MusicPlayClient", "onCompletion")
            callback?.onPlayCompletion()
        }
    }

    interface MusicPlayCallback {
        fun onPlayCompletion()
    }
}

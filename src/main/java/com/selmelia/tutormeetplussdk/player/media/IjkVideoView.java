/*
 * Plays the stream given to setVideoURI through an IjkMediaPlayer. When hasVideo is true, video is
 * drawn into a full-size SurfaceView; otherwise only sound plays. currentState tracks what the
 * player has actually reached, while targetState records what callers asked for. start and seekTo
 * may therefore be called before preparation, and the prepared callback replays them. Both
 * surfaceCallback and openVideo attach the display, so playback works whichever comes first.
 * Player events reach the internal listeners first, which then forward them to the ones set from
 * outside.
 */
package com.selmelia.tutormeetplussdk.player.media;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放器 View：FrameLayout 內放一個 SurfaceView，以 IjkMediaPlayer 播放 setVideoURI 給的串流
 * 沒有影像時 (hasVideo = false) 只放聲音
 */
public class IjkVideoView extends FrameLayout {
    // 播放狀態
    private static final int STATE_ERROR = -1;
    /**
     * currentState takes these values as the player moves from idle through preparing and prepared
     * to playing, paused or completed, or to error.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    private Uri uri;
    private IMediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Position in ms to seek to once the player is prepared; 0 means no seek is pending.
     */
    private int seekWhenPrepared;
    /**
     * -1 means no volume was set, so the player keeps its default; any value of 0 or more is
     * applied to both channels.
     */
    private float volume = -1f;

    private boolean hasVideo;
    private boolean hasFrontCamera;
    private boolean isRemoteCamera;
    private int aspectRatio;
    private int render;
    private boolean isRoundVideo;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private OnPlayState onPlayState;

    public IjkVideoView(Context context, boolean hasVideo) {
        this(context, false, false, hasVideo, 0);
    }

    public IjkVideoView(Context context, boolean hasFrontCamera, boolean isRemoteCamera, int aspectRatio) {
        this(context, hasFrontCamera, isRemoteCamera, true, aspectRatio);
    }

    public IjkVideoView(Context context, boolean hasFrontCamera, boolean isRemoteCamera, boolean hasVideo, int aspectRatio) {
        super(context);
        this.hasFrontCamera = hasFrontCamera;
        this.isRemoteCamera = isRemoteCamera;
        this.hasVideo = hasVideo;
        this.aspectRatio = aspectRatio;
        // Without video no SurfaceView is created, so surfaceView stays null and no display is
        // ever attached.
        if (hasVideo) {
            surfaceView = new SurfaceView(context);
            surfaceView.getHolder().addCallback(surfaceCallback);
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * 開始播放成功的通知
     */
    public interface OnPlayState {
        void onStartSucceed();
    }

    public void setOnPlayState(OnPlayState onPlayState) {
        this.onPlayState = onPlayState;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * 0: SurfaceView, 1: TextureView (此處都以 SurfaceView 顯示)
     */
    public void setRender(int render) {
        this.render = render;
    }

    public void setRoundVideo(boolean isRoundVideo) {
        this.isRoundVideo = isRoundVideo;
    }

    /**
     * Does nothing for an audio-only view, which has no SurfaceView.
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (surfaceView != null) {
            surfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    public void setVolume(float volume) {
        // Stored so that openVideo can apply it to a player created later.
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source starts from the beginning, dropping any seek stored for the previous one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // release(false) frees the previous player but keeps targetState, so a start() called
        // before the source was set still starts the new player once it is prepared.
        release(false);
        try {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setDataSource(getContext(), uri);
            // If the surface is not ready yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            if (volume >= 0) {
                mediaPlayer.setVolume(volume, volume);
            }
            // Preparation finishes later in preparedListener; until then isInPlaybackState is
            // false.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // A setup failure goes through the same error listener as a player error, so the
            // outside listener hears of both the same way.
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() {
        // Before preparation only targetState changes, and preparedListener calls start again once
        // the player is ready; onStartSucceed fires only when the player really starts.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (onPlayState != null) {
                onPlayState.onStartSucceed();
            }
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // The player is paused only if it is actually playing, but targetState becomes PAUSED
        // either way, which cancels a pending auto-start.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Stored here and applied by preparedListener; a seek to 0 before preparation leaves
            // nothing pending.
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        // Returns -1 while no prepared player exists, whereas getCurrentPosition returns 0 in the
        // same case.
        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Stops, then releases, and clears both states, so a later prepare on this view will
            // not start by itself.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * @param clearTargetState 是否一併清掉目標狀態
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // Resets, then releases; the target state survives unless clearTargetState is true.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * 沒有背景播放服務，只停掉目前的播放
     */
    public void stopBackgroundPlay() {
        // Only the target state changes, so a player that is still preparing will not start by
        // itself.
        targetState = STATE_IDLE;
    }

    private boolean isInPlaybackState() {
        // True in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, the only states in which this
        // class forwards start, pause, seek and position calls to the player.
        return mediaPlayer != null && currentState != STATE_ERROR
                && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The state is set before the outside listener runs, so that listener can already read
            // the duration.
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // Now that the player is in a playback state, seekTo goes straight to it and clears
            // the pending value.
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            // Replays a start() that was requested while the player was preparing.
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            // The target is set as well, so a later prepare will not start by itself unless
            // start() is called again.
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(mp, what, extra);
            }
            // Returning true reports the error as handled.
            return true;
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Kept so that a player opened later can attach to it in openVideo.
            surfaceHolder = holder;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Detaches the player from the surface that is going away.
            surfaceHolder = null;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };
}

// Plain stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player; the real player is
// native code). Loads no native library: it hands playback on to android.media.MediaPlayer and reports
// prepared, completion and error through the IMediaPlayer listeners. A source the system player
// cannot take is reported through the error listener when it is prepared.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Forwards every IMediaPlayer call to one system MediaPlayer and wraps its prepared, completion
 * and error callbacks so the listeners receive this object. A failed setDataSource is only
 * recorded, and prepareAsync then reports it on the main thread as MEDIA_ERROR_UNKNOWN.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final MediaPlayer player = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean sourceFailed;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return reportError(what, extra);
            }
        });
    }

    /** Nothing to load: the stand-in uses the system player. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // Unlike ijkplayer, whose setDataSource throws on a source it cannot take, a
        // RuntimeException here is swallowed and flagged, so the failure reaches the error
        // listener only at prepareAsync; an IOException still propagates.
        try {
            player.setDataSource(path);
            sourceFailed = false;
        } catch (RuntimeException e) {
            sourceFailed = true;
        }
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        try {
            player.setDataSource(context, uri);
            sourceFailed = false;
        } catch (RuntimeException e) {
            sourceFailed = true;
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        if (sourceFailed) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportError(MEDIA_ERROR_UNKNOWN, 0);
                }
            });
            return;
        }
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportError(MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        sourceFailed = false;
        player.reset();
    }

    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        player.release();
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private boolean reportError(int what, int extra) {
        OnErrorListener listener = onErrorListener;
        return listener != null && listener.onError(this, what, extra);
    }
}

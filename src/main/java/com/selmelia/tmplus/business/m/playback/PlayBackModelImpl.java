/*
 * Plays back a recorded class through the SDK's PlaybackClass, which is created with my user
 * record and the callback. The file is opened at once in the constructor, so playback setup starts
 * as soon as the model exists. Each control forwards to the matching SDK call.
 */
package com.selmelia.tmplus.business.m.playback;

import android.app.Activity;

import com.selmelia.tmplus.business.m.MiddleModelImpl;
import com.selmelia.tutormeetplussdk.playback.PlaybackClass;

public class PlayBackModelImpl extends MiddleModelImpl implements IPlayBackModel {

    private PlaybackClass playbackClass;
    private IPlayBackCallBack iPlayBackCallBack;

    public PlayBackModelImpl(Activity activity, IPlayBackCallBack iPlayBackCallBack) {
        super(activity);
        this.iPlayBackCallBack = iPlayBackCallBack;
        playbackClass = new PlaybackClass(activity, userInfo, iPlayBackCallBack);
        playbackClass.openFile();
    }

    @Override
    public PlaybackClass getApi() {
        return playbackClass;
    }

    @Override
    public void pause() {
        playbackClass.pause();
    }

    @Override
    public void play() {
        // Play maps to the SDK's resume rather than to a separate start call.
        playbackClass.resume();
    }

    @Override
    public void seek(long time, boolean isPlaying) {
        // The playing flag is passed through unchanged along with the target time.
        playbackClass.seek(time, isPlaying);
    }

    @Override
    public void refresh() {
        playbackClass.refresh();
    }

    @Override
    public void close() {
        playbackClass.close();
    }

    @Override
    public Object getBean(String... objects) {
        return null;
    }
}

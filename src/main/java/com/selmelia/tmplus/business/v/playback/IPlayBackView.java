/*
 * Contract the playback presenter reports to. On top of the middle-view calls, it adds playback
 * duration, position and end, special positions, and adding or removing an in-class video overlay,
 * with that video's duration and position in seconds.
 */
package com.selmelia.tmplus.business.v.playback;

import android.view.View;

import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.business.v.IMiddleView;
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo;

import java.util.List;

public interface IPlayBackView<T extends IMiddlePresenter> extends IMiddleView<T> {
    //取得播放长度
    void onDuration(long durationTime);
    //播放结束
    void onPlayEnd(long endTime);
    //当前播放position
    void onPositionUpdate(long position);

    void onSpecialPosition(List<PlaybackSpecialPositionInfo> data);

    void onAddVideoPlayView(View view);

    void onRemoveVideoPlayView();
    void onVideoPlayDuration(int second);
    void onVideoPlayPosition(int second);
}

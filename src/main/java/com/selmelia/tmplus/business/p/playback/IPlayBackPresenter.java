/*
 * Declares the playback controls a recorded-class screen can request; PlayBackPresenterImpl passes
 * each one straight to its model.
 */
package com.selmelia.tmplus.business.p.playback;

import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.business.v.IMiddleView;

public interface IPlayBackPresenter<T extends IMiddleView> extends IMiddlePresenter<T> {

    void seek(long position, boolean refreshPeriod);

    void pause();

    void play();

    void refresh();

    void close();

    void closeVideoPlay();
}

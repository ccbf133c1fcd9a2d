/*
 * A RecyclerView that scrolls itself at a fixed pace and accepts no touch input. start() runs an
 * RxJava interval on the main thread that waits 1000 ms, then scrolls 20 px vertically every 100
 * ms, about 200 px per second, until stop() disposes it.
 */
package com.caldevia.fifty.tone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AutoScrollRecyclerView extends RecyclerView{
    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds the running ticker. A null or disposed value means no auto-scroll is active.
     */
    private Disposable mAutoTask;
    public void start() {
        // Disposing the old ticker first stops repeated start() calls from stacking timers, which
        // would multiply the scroll speed.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        mAutoTask = Observable.interval(1000L, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        smoothScrollBy(0, 20);
                    }
                });
    }

    public void stop() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            // Clearing the field lets a later stop() or start() see that nothing is running.
            mAutoTask = null;
        }
    }

    // 拦截所有触摸事件，禁止用户手动滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super also keeps every child view from receiving touches.
        return true;
    }
}

/*
 * Scrolls a RecyclerView continuously by posting a task to itself every 16 ms, and each step moves
 * the content by 2 px on both axes. start() and stop() set the running flag and add or remove the
 * pending task. A finger down pauses the loop, and lifting the finger resumes it once start() has
 * been called. The task reaches the view through a weak reference, and detaching from the window
 * stops the loop so no callback stays queued.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的列表（招生名单）：start() 后每隔一小段时间向上滚动几像素，手指按住时暂停。
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * The delay between steps in milliseconds, about one frame at 60 Hz.
     */
    private static final long TIME_AUTO_POLL = 16;
    private final AutoPollTask autoPollTask;
    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * The class is static and holds a weak reference, so the queued Runnable does not keep the
     * view alive. It re-posts itself only while both flags are set, so clearing running ends the
     * loop after the current step.
     */
    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    //开始滚动
    public void start() {
        // Stopping first removes any queued task, so repeated start() calls never leave two loops
        // posting in parallel.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // canRun becomes true only inside start(), so a list that was never started does
                // not begin moving when the finger lifts.
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

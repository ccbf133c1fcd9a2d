/*
 * Gives the download callbacks empty bodies in an abstract class, so a subclass overrides only the
 * events it cares about; VideoDownloadManager.notifyState picks which one to call from the task
 * state.
 */
package com.caldevia.JapanVillage.activity.video;

/**
 * IDownloadListener with empty bodies, so a listener overrides only what it needs.
 */
public abstract class DownloadListener implements IDownloadListener {

    @Override
    public void onDownloadDefault(VideoTaskItem item) {
    }

    @Override
    public void onDownloadPrepare(VideoTaskItem item) {
    }

    @Override
    public void onDownloadPending(VideoTaskItem item) {
    }

    @Override
    public void onDownloadError(VideoTaskItem item) {
    }

    @Override
    public void onDownloadPause(VideoTaskItem item) {
    }

    /**
     * For the DOWNLOADING state, notifyState calls this and onDownloadSpeed back to back with the
     * same item.
     */
    @Override
    public void onDownloadProgress(VideoTaskItem item) {
    }

    @Override
    public void onDownloadStart(VideoTaskItem item) {
    }

    @Override
    public void onDownloadSpeed(VideoTaskItem item) {
    }

    @Override
    public void onDownloadSuccess(VideoTaskItem item) {
    }
}

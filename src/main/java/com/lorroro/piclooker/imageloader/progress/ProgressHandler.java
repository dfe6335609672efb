/*
 * Describes how a progress handler is split into three steps: posting an update, receiving the
 * message and reporting progress. MainThreadHandler is the bridge that passes each message from a
 * Looper back to its owner.
 */
package com.lorroro.piclooker.imageloader.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 进度处理
 */
public abstract class ProgressHandler {

    protected abstract void onProgress(long progress, long total, boolean done, String url);

    protected abstract void sendMessage(ProgressInfo progress);

    protected abstract void handleMessage(Message message);

    /**
     * Runs on the looper passed in, and hands every message to the owner without filtering.
     */
    protected static class MainThreadHandler extends Handler {
        private ProgressHandler owner;

        public MainThreadHandler(ProgressHandler owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            owner.handleMessage(msg);
        }
    }
}

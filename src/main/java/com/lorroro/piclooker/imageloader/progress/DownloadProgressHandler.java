/*
 * Delivers download progress on the main thread. sendMessage() may be called from any thread: it
 * posts the ProgressInfo to a main-looper handler, which calls back into handleMessage(), and that
 * unpacks the object for the subclass's onProgress().
 */
package com.lorroro.piclooker.imageloader.progress;

import android.os.Looper;
import android.os.Message;

/**
 * 加载进度直接用这个handler~
 */
public abstract class DownloadProgressHandler extends ProgressHandler {

    private static final int MSG_PROGRESS = 1;

    /**
     * Bound to the main looper, so onProgress() always runs on the UI thread, whatever thread sent
     * the update.
     */
    protected MainThreadHandler handler = new MainThreadHandler(this, Looper.getMainLooper());

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            // Messages with any other what value are ignored.
            case MSG_PROGRESS:
                ProgressInfo progress = (ProgressInfo) msg.obj;
                onProgress(progress.getBytesRead(), progress.getContentLength(), progress.isDone(), progress.getUrl());
                break;
        }
    }

    @Override
    protected void sendMessage(ProgressInfo progress) {
        handler.obtainMessage(MSG_PROGRESS, progress).sendToTarget();
    }
}

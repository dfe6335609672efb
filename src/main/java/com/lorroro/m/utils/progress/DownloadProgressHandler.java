/*
 * Delivers download progress to the main thread: sendMessage wraps a ProgressBean in a message
 * sent through a ResponseHandler built on the main looper, and handleMessage unpacks the bean into
 * one onProgress call with bytes read, total length, done flag and URL.
 */
package com.lorroro.m.utils.progress;

import android.os.Looper;
import android.os.Message;

import com.lorroro.m.entity.ProgressBean;

public abstract class DownloadProgressHandler extends ProgressHandler {

    private static final int DOWNLOAD_PROGRESS = 1;
    protected ProgressHandler.ResponseHandler mHandler = new ProgressHandler.ResponseHandler(this, Looper.getMainLooper());

    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    protected void handleMessage(Message msg) {
        switch (msg.what) {
            // Only DOWNLOAD_PROGRESS is handled; a message with any other what is dropped without
            // a callback.
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) msg.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone(), progressBean.getUrl());
                break;
        }
    }
}

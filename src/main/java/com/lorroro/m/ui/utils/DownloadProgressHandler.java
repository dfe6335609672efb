/*
 * Carries download progress to the main thread. sendMessage wraps a ProgressBean in a message and
 * targets it at a handler bound to the main looper. handleMessage unpacks messages of that kind
 * and passes the read count, total length and done flag to onProgress.
 */
package com.lorroro.m.ui.utils;

import android.os.Looper;
import android.os.Message;

import com.lorroro.m.ui.bean.ProgressBean;

public abstract class DownloadProgressHandler extends ProgressHandler {

    private static final int DOWNLOAD_PROGRESS = 1;

    /**
     * Created with the main looper, so it can be built on any thread while messages still land on
     * the main thread.
     */
    protected ProgressHandler.ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        // Messages with any other what code are ignored.
        switch (message.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
        }
    }
}

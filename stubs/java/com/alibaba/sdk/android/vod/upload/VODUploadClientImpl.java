/*
 * Stand-in for the VOD upload SDK's VODUploadClientImpl (Aliyun VOD upload SDK, com.aliyun.video.android:upload; no registry that this build reaches serves it). There is no VOD service here:
 * start() takes each queued file in turn and, on the main thread, reports it started and then failed.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files = new ArrayList<>(queue);
        final VODUploadCallback target = callback;
        queue.clear();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : files) {
                    target.onUploadStarted(info);
                    target.onUploadFailed(info, "NotAvailable", "VOD upload is not available");
                }
            }
        });
    }
}

/*
 * Stand-in for the VOD upload SDK's VODUploadClientImpl (Aliyun VOD upload SDK, com.aliyun.video.android:upload; no registry that this build reaches serves it).
 * start() takes each queued file in turn: it reports it started (where the app sets its address and auth), sends the file's bytes
 * to that address (an HTTP PUT, the auth in the Authorization header) off the main thread, and reports it uploaded or failed on the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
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
        info.uploadAuth = uploadAuth;
        info.uploadAddress = uploadAddress;
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files = new ArrayList<>(queue);
        final VODUploadCallback target = callback;
        queue.clear();
        handler.post(() -> {
            for (UploadFileInfo info : files) {
                target.onUploadStarted(info);
            }
            new Thread(() -> {
                for (UploadFileInfo info : files) {
                    String failure = upload(info);
                    handler.post(() -> {
                        if (failure == null) {
                            long size = new File(info.getFilePath()).length();
                            target.onUploadProgress(info, size, size);
                            target.onUploadSucceed(info);
                        } else {
                            target.onUploadFailed(info, "UploadFailed", failure);
                        }
                    });
                }
            }).start();
        });
    }

    /** Sends the file to its address; null when the server took it, else why not. */
    private static String upload(UploadFileInfo info) {
        if (info.uploadAddress == null || info.uploadAddress.isEmpty()) {
            return "no upload address";
        }
        try {
            byte[] bytes = Files.readAllBytes(new File(info.getFilePath()).toPath());
            HttpURLConnection http = (HttpURLConnection) new URL(info.uploadAddress).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("Authorization", info.uploadAuth == null ? "" : info.uploadAuth);
            http.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = http.getOutputStream()) {
                out.write(bytes);
            }
            int status = http.getResponseCode();
            http.disconnect();
            return status == 200 ? null : "HTTP " + status;
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
    }
}

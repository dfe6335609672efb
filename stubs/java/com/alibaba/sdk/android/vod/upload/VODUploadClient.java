/*
 * Stand-in for the VOD upload SDK's VODUploadClient (Aliyun VOD upload SDK, com.aliyun.video.android:upload; no registry that this build reaches serves it): a queue of files to upload.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void start();
}

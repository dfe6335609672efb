/*
 * Stand-in for the VOD upload SDK's UploadFileInfo (Aliyun VOD upload SDK, com.aliyun.video.android:upload; no registry that this build reaches serves it): one file in the upload queue.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    /** Where the file goes and the credential that lets it in, as the upload's ticket gave them (setUploadAuthAndAddress). */
    public String uploadAddress, uploadAuth;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

/*
 * Stand-in for the VOD upload SDK's VodInfo (Aliyun VOD upload SDK, com.aliyun.video.android:upload; no registry that this build reaches serves it): the title and details of an uploaded video.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * A feedback message with server fields, the author, and local fields for image size, upload info
 * and sending state.
 */
package com.lorroro.m.entity;

import com.entity.UploadPicInfo;

public class FeedbackInfo {

    public String id;
    public String uid;
    public String content;
    public String img_url;
    public String addtime;
    public HZUserInfo user_info;

    // extra
    public String width;
    // extra
    public String height;
    // extra：原始图片地址
    public String originalPic;

    // 是否显示区域时间
    public boolean isShowTime;

    // 上传图片信息
    public UploadPicInfo localImageInfo;

    // 上传图片信息
    public UploadImgInfo uploadImgInfo;

    // 是否正在发送
    public boolean isSending;
    /**
     * isFailed and isRetry are independent of isSending.
     */
    public boolean isFailed;
    public boolean isRetry;


}

/*
 * One feedback message with its text, image data, author and useful marks, plus local-only flags
 * and upload results that the send and resend steps set; the boolean flags start false.
 */
package com.entity;

public class FeedbackInfo  {
    public String id;
    public String uid;
    public String content;
    public String addtime;
    public String img_url;
    public String width;
    public String height;
    public String originalPic;// 带H,S,D的大图片地址
    public int is_useful; // 0没标登陆 1有用  2没用
    public int is_show_useful;// 1显示有用没用,0不显示
    public HZUserInfo user_info;
    public boolean isFailed, isRetry, isSending;// 发送和重发存在服务器返回的list列表中，因此需要标志位。
    public boolean isShowTime;// 服务端返回对话框时，如果不是同一天需要显示

    public UploadPicInfo localImageInfo;

    //七牛上传/服务器的结果
    public UploadImgInfo uploadImgInfo;
}

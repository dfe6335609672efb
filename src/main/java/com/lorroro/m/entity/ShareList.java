/*
 * Same shape as ShareInfoChangeable, but with ShareInfo per channel, no cut_pic, and an added
 * activity_id.
 */
package com.lorroro.m.entity;

import android.content.Context;

public class ShareList {
    public ShareInfo wechat;
    public ShareInfo wechat_moments;
    public ShareInfo weibo;
    public ShareInfo qq;
    public Context context;
    public String type;
    public String value;
    public boolean isMe = false;
    public String activity_id;
}

/*
 * Holds one share payload per channel (WeChat chat, WeChat moments, Weibo, QQ and cut_pic) plus
 * the Context, type, value and isMe flag that go with a share.
 */
package com.lorroro.m.entity;

import com.entity.ShareBean;

import android.content.Context;

public class ShareInfoChangeable {
    public ShareBean wechat;
    public ShareBean wechat_moments;
    public ShareBean weibo;
    public ShareBean qq;
    public ShareBean cut_pic;
    public Context context;
    public String type;
    public String value;
    public boolean isMe = false;

    @Override
    public String toString() {
        return "ShareInfoChangeable{" +
                "wechat=" + wechat +
                ", wechat_moments=" + wechat_moments +
                ", weibo=" + weibo +
                ", qq=" + qq +
                ", context=" + context +
                ", type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", isMe=" + isMe +
                '}';
    }
}

/*
 * Share payload: title, timeline title, description, cover, url, type, link, statistics sign,
 * activity id, display style and an optional mini program target, parcelled to reach the share
 * screen. The nested MiniProgframShareInfo carries the mini program page path and user name. The
 * Parcel order writes show_type before mini_program, the reverse of their declaration order, and
 * the reader follows the written order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用作分享的bean
 */

public class ShareBean implements Parcelable {
    /*
    {
    "title": "分享标题",
    "desc": "描述",
    "cover_img": "封面图片",
    "url": "分享的连接",
    "type":"分享内容",
    "show_type":"微信小程序样式 0：普通标题+描述 1：只显示标题",
	"session_title":"朋友圈分享标题"
	"link":"跳转链接的",
	"card":
	{
		"statSign":""
	}
}
     */
    public String title;
    /**
     * Defaults to a single space, so a new bean has a non-null, non-empty timeline title;
     * unparcelling replaces it with whatever was written, null included.
     */
    public String session_title = " ";
    public String desc;
    public String cover_img;
    public String url;
    public String type;
    public String link;
    public String cardStatSign;
    public String activity_id;
    public MiniProgframShareInfo mini_program;
    public int show_type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.session_title);
        dest.writeString(this.desc);
        dest.writeString(this.cover_img);
        dest.writeString(this.url);
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeString(this.cardStatSign);
        dest.writeString(this.activity_id);
        dest.writeInt(this.show_type);
        // Written as a nested Parcelable with its class name; the reader uses
        // MiniProgframShareInfo's class loader and gets null if null was written.
        dest.writeParcelable(this.mini_program, flags);
    }

    public ShareBean() {
    }

    protected ShareBean(Parcel in) {
        this.title = in.readString();
        this.session_title = in.readString();
        this.desc = in.readString();
        this.cover_img = in.readString();
        this.url = in.readString();
        this.type = in.readString();
        this.link = in.readString();
        this.cardStatSign = in.readString();
        this.activity_id = in.readString();
        this.show_type = in.readInt();
        this.mini_program = in.readParcelable(MiniProgframShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    public static class MiniProgframShareInfo implements android.os.Parcelable {
        /**
         * These defaults hold only for instances built with the no-arg constructor; the Parcel
         * constructor overwrites both with the written values.
         */
        public String path = "pages/home/home";
        public String userName = "YOUR_MINI_PROGRAM_ID";

        public MiniProgframShareInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeString(this.userName);
        }

        /**
         * Reads path then userName, the order writeToParcel writes them.
         */
        protected MiniProgframShareInfo(Parcel in) {
            this.path = in.readString();
            this.userName = in.readString();
        }

        public static final Parcelable.Creator<MiniProgframShareInfo> CREATOR = new Parcelable.Creator<MiniProgframShareInfo>() {
            @Override
            public MiniProgframShareInfo createFromParcel(Parcel source) {
                return new MiniProgframShareInfo(source);
            }

            @Override
            public MiniProgframShareInfo[] newArray(int size) {
                return new MiniProgframShareInfo[size];
            }
        };
    }
}

/*
 * Carries a set of int flags and two strings as a Parcelable, with defaults set by field
 * initializers. writeToParcel writes the seven ints and then the two strings, and the Parcel
 * constructor reads them back in exactly that order, overwriting the defaults. A new field
 * therefore needs a write and a read at the same position in both. The TAB_ constants use the same
 * numbering that link_tab documents for its tab choices.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeInfo implements Parcelable{
    /**
     * Values 1, 3 and 4 match the link_tab codes; link_tab itself defaults to 0, which matches
     * none of these constants.
     */
    public static final int TAB_DEVISE = 1;
    public static final int TAB_DRYCARGO = 3;
    public static final int TAB_ME = 4;

    /**
     * Android looks up this field by its exact name CREATOR when it rebuilds the object from a
     * parcel; each call delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SubscribeInfo> CREATOR = new Creator<SubscribeInfo>() {
        @Override
        public SubscribeInfo createFromParcel(Parcel source) {
            return new SubscribeInfo(source);
        }

        @Override
        public SubscribeInfo[] newArray(int size) {
            return new SubscribeInfo[size];
        }
    };

    /** tab装修状态
     * 1:可下单，2可逛不可下单
     */
    public int decoration_status = 1;
    /** 是否订阅过标签 (the older feed's first-subscribe check): 0 not yet */
    public int is_subscribed;
    /** 是否设置过昵称 nickname
     * 1:是的，2:没有
     */
    public int is_nick=1;
    /** 默认跳转到哪个Tab
     * 1:装置，3:干货，4:我的
     */
    public int link_tab=0;
    /**
     * 是否已经同意协议
     * 1：是的(默认)，0：没有
     */
    public int is_agree_protocol = 1;
    /** 装置新文章是否只更新
     * 1:是的(默认)，0：否
     */
    public int is_showed_user_list = 1;
    /**装置是否有更新文章
     * 1:是的，0：没有
     */
    public int is_newor=0;
    public String nick_illegal_msg;

    public String onboading_url;

    public SubscribeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.decoration_status);
        dest.writeInt(this.is_subscribed);
        dest.writeInt(this.is_nick);
        dest.writeInt(this.link_tab);
        dest.writeInt(this.is_agree_protocol);
        dest.writeInt(this.is_showed_user_list);
        dest.writeInt(this.is_newor);
        dest.writeString(this.nick_illegal_msg);
        dest.writeString(this.onboading_url);
    }

    protected SubscribeInfo(Parcel in) {
        this.decoration_status = in.readInt();
        this.is_subscribed = in.readInt();
        this.is_nick = in.readInt();
        this.link_tab = in.readInt();
        this.is_agree_protocol = in.readInt();
        this.is_showed_user_list = in.readInt();
        this.is_newor = in.readInt();
        this.nick_illegal_msg = in.readString();
        this.onboading_url = in.readString();
    }
}

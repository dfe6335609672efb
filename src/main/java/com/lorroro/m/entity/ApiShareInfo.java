/*
 * Parcelable bundle of share payloads, holding one ShareBean for each share target, including the
 * link, cut-picture and display variants. Each field is written with writeParcelable and read back
 * with readParcelable in the same order. Adding a target therefore means changing both methods at
 * the same position.
 */
package com.lorroro.m.entity;

import com.entity.ShareBean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiShareInfo implements Parcelable {
    public ShareBean wechat;
    public ShareBean wechat_moments;
    public ShareBean weibo;
    public ShareBean qq;
    public ShareBean im;
    public ShareBean cut_pic;
    public ShareBean display;
    public ShareBean share_link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker for any target that is unset, so a null field
        // comes back as null after the round trip.
        dest.writeParcelable(this.wechat, flags);
        dest.writeParcelable(this.wechat_moments, flags);
        dest.writeParcelable(this.weibo, flags);
        dest.writeParcelable(this.qq, flags);
        dest.writeParcelable(this.im, flags);
        dest.writeParcelable(this.cut_pic, flags);
        dest.writeParcelable(this.display, flags);
        dest.writeParcelable(this.share_link, flags);
    }

    public ApiShareInfo() {
    }

    /**
     * Passing ShareBean's class loader lets the framework find ShareBean's CREATOR from the class
     * name stored in the parcel; the read order must match writeToParcel exactly.
     */
    protected ApiShareInfo(Parcel in) {
        this.wechat = in.readParcelable(ShareBean.class.getClassLoader());
        this.wechat_moments = in.readParcelable(ShareBean.class.getClassLoader());
        this.weibo = in.readParcelable(ShareBean.class.getClassLoader());
        this.qq = in.readParcelable(ShareBean.class.getClassLoader());
        this.im = in.readParcelable(ShareBean.class.getClassLoader());
        this.cut_pic = in.readParcelable(ShareBean.class.getClassLoader());
        this.display = in.readParcelable(ShareBean.class.getClassLoader());
        this.share_link = in.readParcelable(ShareBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ApiShareInfo> CREATOR = new Parcelable.Creator<ApiShareInfo>() {
        @Override
        public ApiShareInfo createFromParcel(Parcel source) {
            return new ApiShareInfo(source);
        }

        @Override
        public ApiShareInfo[] newArray(int size) {
            return new ApiShareInfo[size];
        }
    };
}

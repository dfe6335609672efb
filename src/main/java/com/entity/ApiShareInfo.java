/*
 * Groups one ShareBean per share channel plus an only_show_wechat flag, and carries them through
 * Parcel. writeToParcel writes the eight channels in a fixed order followed by the flag, and the
 * Parcel constructor reads them back in that same order. Adding or reordering a field therefore
 * means changing both methods together. CREATOR routes unparceling to the protected constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享实体类
 */
public class ApiShareInfo implements Parcelable {

    /**
     * 微信
     */
    public ShareBean wechat;

    /**
     * 微信朋友圈
     */
    public ShareBean wechat_moments;

    /**
     * 新浪微博
     */
    public ShareBean weibo;

    /**
     * QQ好友
     */
    public ShareBean qq;

    /**
     * 私信
     */
    public ShareBean im;

    /**
     * 拼图软件
     */
    public ShareBean cut_pic;

    /**
     * 画册软件
     */
    public ShareBean display;

    /**
     * 复制分享链接
     */
    public ShareBean share_link;
    /**
     *  只显示微信
     */
    public int only_show_wechat = 0;

    /**
     * Leaves every channel null and only_show_wechat at 0.
     */
    public ApiShareInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts null, so a missing channel is written as null and reads
        // back as null.
        dest.writeParcelable(this.wechat, flags);
        dest.writeParcelable(this.wechat_moments, flags);
        dest.writeParcelable(this.weibo, flags);
        dest.writeParcelable(this.qq, flags);
        dest.writeParcelable(this.im, flags);
        dest.writeParcelable(this.cut_pic, flags);
        dest.writeParcelable(this.display, flags);
        dest.writeParcelable(this.share_link, flags);
        dest.writeInt(this.only_show_wechat);

    }

    protected ApiShareInfo(Parcel in) {
        // Each read passes ShareBean's class loader so the class name stored with each channel can
        // be resolved back to ShareBean.
        this.wechat = in.readParcelable(ShareBean.class.getClassLoader());
        this.wechat_moments = in.readParcelable(ShareBean.class.getClassLoader());
        this.weibo = in.readParcelable(ShareBean.class.getClassLoader());
        this.qq = in.readParcelable(ShareBean.class.getClassLoader());
        this.im = in.readParcelable(ShareBean.class.getClassLoader());
        this.cut_pic = in.readParcelable(ShareBean.class.getClassLoader());
        this.display = in.readParcelable(ShareBean.class.getClassLoader());
        this.share_link = in.readParcelable(ShareBean.class.getClassLoader());
        // The flag is read last because it was written last; reading it earlier would shift every
        // value.
        this.only_show_wechat = in.readInt();
    }

    public static final Creator<ApiShareInfo> CREATOR = new Creator<ApiShareInfo>() {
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

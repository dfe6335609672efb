/*
 * Describes one banner item with image, jump and text fields and two stat strings, and passes them
 * through a Parcel. The write order differs from declaration order: url goes after banner_desc, so
 * both methods must change together.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBannerInfo implements Parcelable {
    public String id;
    public String banner; //图片地址
    public String url;
    public String link; //跳转地址

    public String title;
    public String remark;
    public String cover_pic_url;
    public String desc;
    public String banner_desc;

    /**
     * statType and statSign start as empty strings for new instances; if either is set to null,
     * the parcel carries null back.
     */
    public String statType = "";
    public String statSign = "";

    public String double_banner;

    public ItemBannerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.banner);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.desc);
        dest.writeString(this.banner_desc);
        // url is written here, after banner_desc, and the constructor reads it at this same
        // position.
        dest.writeString(this.url);
        dest.writeString(this.statType);
        dest.writeString(this.statSign);
        dest.writeString(this.double_banner);
    }

    /**
     * Mirrors writeToParcel exactly; the twelve strings carry no names, so position alone decides
     * which value lands in which field.
     */
    protected ItemBannerInfo(Parcel in) {
        this.id = in.readString();
        this.banner = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.cover_pic_url = in.readString();
        this.desc = in.readString();
        this.banner_desc = in.readString();
        this.url = in.readString();
        this.statType  =in.readString();
        this.statSign = in.readString();
        this.double_banner = in.readString();
    }

    public static final Parcelable.Creator<ItemBannerInfo> CREATOR = new Parcelable.Creator<ItemBannerInfo>() {
        @Override
        public ItemBannerInfo createFromParcel(Parcel source) {
            return new ItemBannerInfo(source);
        }

        @Override
        public ItemBannerInfo[] newArray(int size) {
            return new ItemBannerInfo[size];
        }
    };
}

/*
 * Describes one ad banner item, with a position index, image, banner, link, id and card name, and
 * moves it through an Android Parcel. writeToParcel writes the int index first and then the five
 * strings, and the Parcel constructor must read them in that same order. A null string comes back
 * as null.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 点睛广告位 item实体
 */
public class BannerAd implements Parcelable {

    public int index;
    public String img_url;
    public String banner;
    public String link;
    public String id;
    public String card_name;

    /**
     * The empty constructor leaves every field at its Java default, index 0 and strings null.
     */
    public BannerAd() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.img_url);
        dest.writeString(this.banner);
        dest.writeString(this.link);
        dest.writeString(this.id);
        dest.writeString(this.card_name);
    }

    protected BannerAd(Parcel in) {
        this.index = in.readInt();
        this.img_url = in.readString();
        this.banner = in.readString();
        this.link = in.readString();
        this.id = in.readString();
        this.card_name = in.readString();
    }

    public static final Creator<BannerAd> CREATOR = new Creator<BannerAd>() {
        @Override
        public BannerAd createFromParcel(Parcel source) {
            return new BannerAd(source);
        }

        @Override
        public BannerAd[] newArray(int size) {
            return new BannerAd[size];
        }
    };
}

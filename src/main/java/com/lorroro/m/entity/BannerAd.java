/*
 * Parcelable holder for one banner ad: an int index followed by five strings for image, banner,
 * link, id and card name.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerAd implements Parcelable {
    public int index;
    public String img_url;
    public String banner;
    public String link;
    public String id;
    public String card_name;

    public BannerAd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // index is written first as an int, and the constructor reads it first. The five strings
        // follow in field order, so the write and read sequences must change together.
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

    public static final Parcelable.Creator<BannerAd> CREATOR = new Parcelable.Creator<BannerAd>() {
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

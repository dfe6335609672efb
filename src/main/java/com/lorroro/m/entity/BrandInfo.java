/*
 * Holds a brand's id, url, keyword and tab strings, and can be passed as a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout is id, url, tab then keyword. The constructor must read them in that same order.
 */
public class BrandInfo implements Parcelable {

    public String id;
    public String url;
    public String keyword;
    public String tab;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        // The parcel order here does not follow the declaration order; swapping these two writes
        // without also swapping the reads would put the keyword into tab and the tab into keyword.
        dest.writeString(this.tab);
        dest.writeString(this.keyword);
    }

    public BrandInfo() {
    }

    protected BrandInfo(Parcel in) {
        // writeString and readString keep null strings as null, so missing fields stay missing
        // after the round trip.
        this.id = in.readString();
        this.url = in.readString();
        this.tab = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<BrandInfo> CREATOR = new Parcelable.Creator<BrandInfo>() {
        @Override
        public BrandInfo createFromParcel(Parcel source) {
            return new BrandInfo(source);
        }

        @Override
        public BrandInfo[] newArray(int size) {
            return new BrandInfo[size];
        }
    };
}

/*
 * Carries four brand strings, id, url, tab and keyword, and lets them travel between Android
 * components as a Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandInfo implements Parcelable {

    public String id;
    public String url;
    public String tab;
    public String keyword;

    /**
     * Leaves all four fields null until they are assigned through the public fields.
     */
    public BrandInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, url, tab and then keyword. The Parcel constructor reads back exactly these four,
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.tab);
        dest.writeString(this.keyword);
    }

    protected BrandInfo(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.tab = in.readString();
        this.keyword = in.readString();
    }

    /**
     * The Parcelable framework uses this to rebuild BrandInfo instances and arrays.
     */
    public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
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

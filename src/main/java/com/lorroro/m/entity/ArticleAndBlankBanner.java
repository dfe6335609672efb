/*
 * Parcelable banner holding an image value and a link, parceled as two strings in a fixed order
 * that writeToParcel and the Parcel constructor must share.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleAndBlankBanner implements Parcelable {
    public String banner;
    public String link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.banner);
        dest.writeString(this.link);
    }

    public ArticleAndBlankBanner() {
    }

    /**
     * Reads banner before link, mirroring the write order; swapping either side would exchange the
     * two values.
     */
    protected ArticleAndBlankBanner(Parcel in) {
        this.banner = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<ArticleAndBlankBanner> CREATOR = new Parcelable.Creator<ArticleAndBlankBanner>() {
        @Override
        public ArticleAndBlankBanner createFromParcel(Parcel source) {
            return new ArticleAndBlankBanner(source);
        }

        @Override
        public ArticleAndBlankBanner[] newArray(int size) {
            return new ArticleAndBlankBanner[size];
        }
    };
}

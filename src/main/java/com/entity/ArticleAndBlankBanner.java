/*
 * Banner image and link pair that can be passed through a Parcel, written and read as two strings
 * in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 晒单首页Banner图
 */
public class ArticleAndBlankBanner implements Parcelable {

    public String banner;
    public String link;

    public ArticleAndBlankBanner() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.banner);
        dest.writeString(this.link);
    }

    /**
     * Reads banner before link, matching writeToParcel. Both values are strings, so swapping the
     * reads would silently exchange them.
     */
    protected ArticleAndBlankBanner(Parcel in) {
        this.banner = in.readString();
        this.link = in.readString();
    }

    public static final Creator<ArticleAndBlankBanner> CREATOR = new Creator<ArticleAndBlankBanner>() {
        @Override
        public ArticleAndBlankBanner createFromParcel(Parcel source) {
            return new ArticleAndBlankBanner(source);
        }

        @Override
        public ArticleAndBlankBanner[] newArray(int size) {
            return new ArticleAndBlankBanner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

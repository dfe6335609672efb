/*
 * Parcelable holder for a single sub_title string, used inside ArticleDetails and BannerArticle.
 * It writes and reads only that one string, and toString prints it.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleLivingAwards implements Parcelable {
    public String sub_title;

    @Override
    public String toString() {
        return "ArticleLivingAwards{" +
                "sub_title='" + sub_title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sub_title);
    }

    public ArticleLivingAwards() {
    }

    /**
     * A null sub_title is written as a null string and read back as null, so the field returns
     * unchanged.
     */
    protected ArticleLivingAwards(Parcel in) {
        this.sub_title = in.readString();
    }

    public static final Parcelable.Creator<ArticleLivingAwards> CREATOR = new Parcelable.Creator<ArticleLivingAwards>() {
        @Override
        public ArticleLivingAwards createFromParcel(Parcel source) {
            return new ArticleLivingAwards(source);
        }

        @Override
        public ArticleLivingAwards[] newArray(int size) {
            return new ArticleLivingAwards[size];
        }
    };
}

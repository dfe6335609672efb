/*
 * Award subtitle holder that travels through a Parcel as one string and shows that string in
 * toString.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleLivingAwards implements Parcelable {

    public String sub_title;


    @Override
    public String toString() {
        // A null sub_title prints as the text null inside the quotes, because string concatenation
        // converts it.
        return "ArticleLivingAwards{" +
                "sub_title='" + sub_title + '\'' +
                '}';
    }

    public ArticleLivingAwards() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sub_title);
    }

    /**
     * Reads the single string written by writeToParcel. A null written there stays null.
     */
    protected ArticleLivingAwards(Parcel in) {
        this.sub_title = in.readString();
    }

    public static final Creator<ArticleLivingAwards> CREATOR = new Creator<ArticleLivingAwards>() {
        @Override
        public ArticleLivingAwards createFromParcel(Parcel source) {
            return new ArticleLivingAwards(source);
        }

        @Override
        public ArticleLivingAwards[] newArray(int size) {
            return new ArticleLivingAwards[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

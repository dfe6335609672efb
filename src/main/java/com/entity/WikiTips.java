/*
 * Carries one text string and implements Parcelable by hand, writing and reading that single field
 * so the object can be passed in an Intent or Bundle.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品提示文案，有值时代替价格展示
 */
public class WikiTips implements Parcelable {
    public String text;

    public WikiTips() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them; here that is the one string.
     */
    protected WikiTips(Parcel in) {
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field when rebuilding the object from a Parcel.
     */
    public static final Creator<WikiTips> CREATOR = new Creator<WikiTips>() {
        @Override
        public WikiTips createFromParcel(Parcel source) {
            return new WikiTips(source);
        }

        @Override
        public WikiTips[] newArray(int size) {
            return new WikiTips[size];
        }
    };
}

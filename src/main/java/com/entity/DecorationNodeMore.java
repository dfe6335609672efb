/*
 * Carries a title and a link as two strings, and lets them pass through an Android Parcel. Writing
 * and reading use the same order: text first, then link.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DecorationNodeMore implements Parcelable{
    public String text;  //"更多案例",标题
    public String link;  //链接地址

    public DecorationNodeMore() {
    }

    /**
     * The fields must be read in the order writeToParcel writes them. Swapping the two reads would
     * silently exchange the title and the link.
     */
    protected DecorationNodeMore(Parcel in) {
        text = in.readString();
        link = in.readString();
    }

    public static final Creator<DecorationNodeMore> CREATOR = new Creator<DecorationNodeMore>() {
        @Override
        public DecorationNodeMore createFromParcel(Parcel in) {
            return new DecorationNodeMore(in);
        }

        @Override
        public DecorationNodeMore[] newArray(int size) {
            return new DecorationNodeMore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(link);
    }
}

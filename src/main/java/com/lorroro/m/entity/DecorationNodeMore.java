/*
 * Holds a text and link pair and parcels it as two strings, text first. The Parcel constructor
 * reads them in the same order, and CREATOR builds instances from a Parcel or makes typed arrays.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DecorationNodeMore implements Parcelable {

    public String text;
    public String link;

    public DecorationNodeMore() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.link);
    }

    /**
     * Both fields are strings, so swapping these two reads would silently exchange text and link.
     */
    protected DecorationNodeMore(Parcel in) {
        this.text = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<DecorationNodeMore> CREATOR = new Parcelable.Creator<DecorationNodeMore>() {
        @Override
        public DecorationNodeMore createFromParcel(Parcel source) {
            return new DecorationNodeMore(source);
        }

        @Override
        public DecorationNodeMore[] newArray(int size) {
            return new DecorationNodeMore[size];
        }
    };
}

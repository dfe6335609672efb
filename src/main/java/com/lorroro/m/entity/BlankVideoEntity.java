/*
 * Holds a video url and its cover picture url, and parcels both with the url first.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BlankVideoEntity implements Parcelable {
    @Expose
    public String url;
    public String cover_pic_url;

    public BlankVideoEntity(String url) {
        this.url = url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.cover_pic_url);
    }

    protected BlankVideoEntity(Parcel in) {
        this.url = in.readString();
        this.cover_pic_url = in.readString();
    }

    public static final Parcelable.Creator<BlankVideoEntity> CREATOR = new Parcelable.Creator<BlankVideoEntity>() {
        @Override
        public BlankVideoEntity createFromParcel(Parcel source) {
            return new BlankVideoEntity(source);
        }

        @Override
        public BlankVideoEntity[] newArray(int size) {
            return new BlankVideoEntity[size];
        }
    };
}

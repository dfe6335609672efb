/*
 * Wraps a single share link address so it can pass between Android components as a Parcelable. The
 * url string is the only value written and read back.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 空白笔记分享链接类
 */

public class BlankLineEntity implements Parcelable {
    public String url;

    public BlankLineEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected BlankLineEntity(Parcel in) {
        this.url = in.readString();
    }

    /**
     * The framework uses this to rebuild the object from a Parcel or to allocate arrays of it.
     */
    public static final Creator<BlankLineEntity> CREATOR = new Creator<BlankLineEntity>() {
        @Override
        public BlankLineEntity createFromParcel(Parcel source) {
            return new BlankLineEntity(source);
        }

        @Override
        public BlankLineEntity[] newArray(int size) {
            return new BlankLineEntity[size];
        }
    };
}

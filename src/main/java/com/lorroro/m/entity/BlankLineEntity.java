/*
 * Holds a single url string and parcels it with one writeString and one readString.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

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
        // A null url is written as null and comes back as null from readString.
        dest.writeString(this.url);
    }

    protected BlankLineEntity(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<BlankLineEntity> CREATOR = new Parcelable.Creator<BlankLineEntity>() {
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

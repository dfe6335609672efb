/*
 * A Parcelable that carries a single auth_key string; writeToParcel writes it, and CREATOR reads
 * it back through the protected Parcel constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayAuth implements Parcelable {

    public String auth_key;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null auth_key is written as a null string and read back as null.
        dest.writeString(this.auth_key);
    }

    public PlayAuth() {
    }

    protected PlayAuth(Parcel in) {
        this.auth_key = in.readString();
    }

    public static final Parcelable.Creator<PlayAuth> CREATOR = new Parcelable.Creator<PlayAuth>() {
        @Override
        public PlayAuth createFromParcel(Parcel source) {
            return new PlayAuth(source);
        }

        @Override
        public PlayAuth[] newArray(int size) {
            return new PlayAuth[size];
        }
    };
}

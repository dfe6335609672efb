/*
 * A Parcelable that carries a single userId string; writeToParcel writes it, and CREATOR reads it
 * back through the protected Parcel constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GrowingIoInfo implements Parcelable {

    public String userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so an unset userId stays
        // null after the round trip.
        dest.writeString(this.userId);
    }

    public GrowingIoInfo() {
    }

    protected GrowingIoInfo(Parcel in) {
        this.userId = in.readString();
    }

    public static final Creator<GrowingIoInfo> CREATOR = new Creator<GrowingIoInfo>() {
        @Override
        public GrowingIoInfo createFromParcel(Parcel source) {
            return new GrowingIoInfo(source);
        }

        @Override
        public GrowingIoInfo[] newArray(int size) {
            return new GrowingIoInfo[size];
        }
    };
}

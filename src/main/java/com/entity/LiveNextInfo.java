/*
 * Wraps a single room id so it can be passed through an Android Parcel; the one field is written
 * as an int and read back by the protected constructor that CREATOR calls.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveNextInfo implements Parcelable {
    public int room_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.room_id);
    }

    public LiveNextInfo() {
    }

    protected LiveNextInfo(Parcel in) {
        this.room_id = in.readInt();
    }

    public static final Parcelable.Creator<LiveNextInfo> CREATOR = new Parcelable.Creator<LiveNextInfo>() {
        @Override
        public LiveNextInfo createFromParcel(Parcel source) {
            return new LiveNextInfo(source);
        }

        @Override
        public LiveNextInfo[] newArray(int size) {
            return new LiveNextInfo[size];
        }
    };
}

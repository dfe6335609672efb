/*
 * Whether decoration details exist (status) together with those details, passed through a Parcel.
 * status is written first and the nested DecorationInfo second, and the constructor reads them
 * back in that order. @SerializedName binds the JSON key decoration_info to decorationInfo.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DecorationInfoStatus  implements Parcelable {
    public int status; // 1:yes 0:no
    @SerializedName("decoration_info")
    public DecorationInfo decorationInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeParcelable(this.decorationInfo, flags);
    }

    public DecorationInfoStatus() {
    }

    protected DecorationInfoStatus(Parcel in) {
        this.status = in.readInt();
        // Returns null when a null DecorationInfo was written.
        this.decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
    }

    public static final Creator<DecorationInfoStatus> CREATOR = new Creator<DecorationInfoStatus>() {
        @Override
        public DecorationInfoStatus createFromParcel(Parcel source) {
            return new DecorationInfoStatus(source);
        }

        @Override
        public DecorationInfoStatus[] newArray(int size) {
            return new DecorationInfoStatus[size];
        }
    };
}

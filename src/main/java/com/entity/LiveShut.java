/*
 * Describes a mute event for one user in a live session: a flag, the user's HZUserInfo, an
 * identifier and a message, flattened into an Android Parcel in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveShut implements Parcelable {
    /**
     * Defaults to 0, meaning not muted, until a value is assigned or read from a parcel.
     */
    public int is_shutted = 0;//是否是被禁言,1是禁言
    public HZUserInfo userInfo;
    public String identifier;
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_shutted);
        // userInfo is written and read along with its class name, so a null value survives the
        // round trip as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.identifier);
        dest.writeString(this.msg);
    }

    public LiveShut() {
    }

    protected LiveShut(Parcel in) {
        this.is_shutted = in.readInt();
        this.userInfo = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.identifier = in.readString();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<LiveShut> CREATOR = new Parcelable.Creator<LiveShut>() {
        @Override
        public LiveShut createFromParcel(Parcel source) {
            return new LiveShut(source);
        }

        @Override
        public LiveShut[] newArray(int size) {
            return new LiveShut[size];
        }
    };
}

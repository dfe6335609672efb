/*
 * Holds a nickname and an is_default int, and parcels them as an int followed by a string. The
 * protected constructor reads them in that order, so both values survive transfer between
 * components.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 默认的昵称
 */
public class DefaultNick implements Parcelable{
    public int is_default;
    public String nick;

    public static final Creator<DefaultNick> CREATOR = new Creator<DefaultNick>() {
        @Override
        public DefaultNick createFromParcel(Parcel in) {
            return new DefaultNick(in);
        }

        @Override
        public DefaultNick[] newArray(int size) {
            return new DefaultNick[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_default);
        dest.writeString(this.nick);
    }

    public DefaultNick() {
    }

    /**
     * Reads is_default before nick. Swapping the order on either side would read the int out of
     * string data.
     */
    protected DefaultNick(Parcel in) {
        this.is_default = in.readInt();
        this.nick = in.readString();
    }
}

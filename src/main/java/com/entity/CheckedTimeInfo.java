/*
 * Holds one selectable date entry: a date string, its weekday label and a checked flag. It parcels
 * them in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckedTimeInfo implements Parcelable {

    /**
     * checked_time : 2017-08-31
     * week : 周四
     * is_checked : true
     */

    public String checked_time;
    public String week;
    public boolean is_checked;

    public CheckedTimeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checked_time);
        dest.writeString(this.week);
        // The flag is stored as byte 1 or 0, and the constructor turns any non-zero byte back into
        // true. Both sides must keep using a single byte at this position.
        dest.writeByte(this.is_checked ? (byte) 1 : (byte) 0);
    }

    protected CheckedTimeInfo(Parcel in) {
        this.checked_time = in.readString();
        this.week = in.readString();
        this.is_checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CheckedTimeInfo> CREATOR = new Parcelable.Creator<CheckedTimeInfo>() {
        @Override
        public CheckedTimeInfo createFromParcel(Parcel source) {
            return new CheckedTimeInfo(source);
        }

        @Override
        public CheckedTimeInfo[] newArray(int size) {
            return new CheckedTimeInfo[size];
        }
    };
}

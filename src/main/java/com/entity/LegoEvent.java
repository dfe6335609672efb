/*
 * Carries a name and a link through a Parcel; writeToParcel and the Parcel constructor handle the
 * two strings in the same order, name first.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LegoEvent implements Parcelable {
    public String name;
    public String link;

    /**
     * The only constructor declared here takes a Parcel.
     */
    protected LegoEvent(Parcel in) {
        name = in.readString();
        link = in.readString();
    }

    public static final Creator<LegoEvent> CREATOR = new Creator<LegoEvent>() {
        @Override
        public LegoEvent createFromParcel(Parcel in) {
            return new LegoEvent(in);
        }

        @Override
        public LegoEvent[] newArray(int size) {
            return new LegoEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(link);
    }
}

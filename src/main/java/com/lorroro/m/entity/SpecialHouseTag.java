/*
 * Key/value pair of strings that can be parcelled; it is the element type of
 * SpecialHouseEntity.params and the other type whose fields depend on each other's parcelling
 * order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialHouseTag implements Parcelable {
    public String key;
    public String value;

    public SpecialHouseTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // key is written before value, and the Parcel constructor must read them in that same
        // order, or the two come back swapped.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected SpecialHouseTag(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<SpecialHouseTag> CREATOR = new Creator<SpecialHouseTag>() {
        @Override
        public SpecialHouseTag createFromParcel(Parcel source) {
            return new SpecialHouseTag(source);
        }

        @Override
        public SpecialHouseTag[] newArray(int size) {
            return new SpecialHouseTag[size];
        }
    };
}

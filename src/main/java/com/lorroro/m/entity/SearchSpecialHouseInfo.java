/*
 * Holds the string filters of a house search (province, size range, room, keyword, example flag,
 * user type and source) and carries them through Android parcels.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSpecialHouseInfo implements Parcelable {
    public String province;
    public String size_min;
    public String size_max;
    public String room;
    public String keyword;
    public String is_example;
    public String user_type;
    public String from;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * All eight fields are strings written in declaration order, and the Parcel constructor reads
     * them back in that same order. A new field must be added at the same spot in both.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.size_min);
        dest.writeString(this.size_max);
        dest.writeString(this.room);
        dest.writeString(this.keyword);
        dest.writeString(this.is_example);
        dest.writeString(this.user_type);
        dest.writeString(this.from);
    }

    /**
     * Every field starts null until it is set.
     */
    public SearchSpecialHouseInfo() {
    }

    protected SearchSpecialHouseInfo(Parcel in) {
        this.province = in.readString();
        this.size_min = in.readString();
        this.size_max = in.readString();
        this.room = in.readString();
        this.keyword = in.readString();
        this.is_example = in.readString();
        this.user_type = in.readString();
        this.from = in.readString();
    }

    /**
     * The platform uses CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<SearchSpecialHouseInfo> CREATOR = new Creator<SearchSpecialHouseInfo>() {
        @Override public SearchSpecialHouseInfo createFromParcel(Parcel source) {
            return new SearchSpecialHouseInfo(source);
        }

        @Override public SearchSpecialHouseInfo[] newArray(int size) {
            return new SearchSpecialHouseInfo[size];
        }
    };
}

/*
 * Extra search parameters (region, size range, room, keyword, case flag, user type and source)
 * passed between screens as a Parcelable. All fields are plain strings that start null and are
 * written and read as strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件描述：搜索额外需要的bean
 */
public class SearchSpecialHouseInfo implements Parcelable {
    public String province;
    public String size_min;
    public String user_type;
    public String from;
    public String size_max;
    public String room;
    public String keyword;
    public String is_example;

    public SearchSpecialHouseInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is province, size_min, size_max, room, keyword, is_example, user_type, from,
        // not the declaration order; the Parcel constructor reads in this same order, so both must
        // change together.
        dest.writeString(this.province);
        dest.writeString(this.size_min);
        dest.writeString(this.size_max);
        dest.writeString(this.room);
        dest.writeString(this.keyword);
        dest.writeString(this.is_example);
        dest.writeString(this.user_type);
        dest.writeString(this.from);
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

    public static final Creator<SearchSpecialHouseInfo> CREATOR = new Creator<SearchSpecialHouseInfo>() {
        @Override
        public SearchSpecialHouseInfo createFromParcel(Parcel source) {
            return new SearchSpecialHouseInfo(source);
        }

        @Override
        public SearchSpecialHouseInfo[] newArray(int size) {
            return new SearchSpecialHouseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

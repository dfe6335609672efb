/*
 * Plain holder of three strings that Android can pass between components as a Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 户型信息：house_type 为逗号分隔的室数，space 为面积，area 为地区码
 */
public class BaseHouseInfo implements Parcelable {
    public String house_type;
    public String space;
    public String area;

    public BaseHouseInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    protected BaseHouseInfo(Parcel in) {
        house_type = in.readString();
        space = in.readString();
        area = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(house_type);
        dest.writeString(space);
        dest.writeString(area);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BaseHouseInfo> CREATOR = new Creator<BaseHouseInfo>() {
        @Override
        public BaseHouseInfo createFromParcel(Parcel source) {
            return new BaseHouseInfo(source);
        }

        @Override
        public BaseHouseInfo[] newArray(int size) {
            return new BaseHouseInfo[size];
        }
    };
}

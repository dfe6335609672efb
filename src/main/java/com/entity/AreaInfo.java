/*
 * Area entry with an id, a name and a selection flag that can be passed through a Parcel and
 * copied with clone. writeToParcel and the Parcel constructor handle the three fields in one
 * shared order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AreaInfo implements Parcelable, Cloneable {
    @Expose
    public String lid;
    @Expose
    public String name;
    public boolean select;

    /**
     * 区域信息
     */
    public AreaInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lid);
        dest.writeString(name);
        // The flag is stored as a single byte, 1 or 0. The Parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    public AreaInfo(String lid, String name) {
        this.lid = lid;
        this.name = name;
    }

    protected AreaInfo(Parcel in) {
        lid = in.readString();
        name = in.readString();
        select = in.readByte() != 0;
    }

    public static final Creator<AreaInfo> CREATOR = new Creator<AreaInfo>() {
        @Override
        public AreaInfo createFromParcel(Parcel source) {
            return new AreaInfo(source);
        }

        @Override
        public AreaInfo[] newArray(int size) {
            return new AreaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone copies the three fields, so setting select on the copy leaves the original
     * unchanged.
     */
    @Override
    public AreaInfo clone() throws CloneNotSupportedException {
        return (AreaInfo) super.clone();
    }
}

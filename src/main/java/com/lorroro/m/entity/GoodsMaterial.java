/*
 * Holds a nested list of MapEntiy rows plus a value string, parcelled with Parcel's generic list
 * methods.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsMaterial implements Parcelable {
    public List<List<MapEntiy>> list = new ArrayList<>();
    public String value;

    public GoodsMaterial() {
    }

    protected GoodsMaterial(Parcel in) {
        this.list = new ArrayList<>();
        // readList fills the freshly created list in place. The MapEntiy class loader lets the
        // elements of the inner lists be found when they are read.
        in.readList(this.list, MapEntiy.class.getClassLoader());
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each inner list is written as a generic value, so every MapEntiy inside must be a type
        // that Parcel can write.
        dest.writeList(this.list);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<GoodsMaterial> CREATOR = new Parcelable.Creator<GoodsMaterial>() {
        @Override
        public GoodsMaterial createFromParcel(Parcel source) {
            return new GoodsMaterial(source);
        }

        @Override
        public GoodsMaterial[] newArray(int size) {
            return new GoodsMaterial[size];
        }
    };
}

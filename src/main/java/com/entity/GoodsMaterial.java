/*
 * Holds a nested list of MapEntiy rows plus one string value, and makes them Parcelable. writeList
 * stores each element generically, so reading back goes through readList with MapEntiy's class
 * loader to resolve the entries.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsMaterial implements Parcelable{
    public List<List<MapEntiy>> list = new ArrayList<>();
    public String value;

    public GoodsMaterial(){}

    public static final Creator<GoodsMaterial> CREATOR = new Creator<GoodsMaterial>() {
        @Override
        public GoodsMaterial createFromParcel(Parcel in) {
            return new GoodsMaterial(in);
        }

        @Override
        public GoodsMaterial[] newArray(int size) {
            return new GoodsMaterial[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeString(this.value);
    }

    protected GoodsMaterial(Parcel in) {
        // readList fills an existing list rather than returning one, so a list must exist before
        // the call.
        this.list = new ArrayList<List<MapEntiy>>();
        // the list is written first, so it has to be read before value
        in.readList(this.list, MapEntiy.class.getClassLoader());
        this.value = in.readString();
    }
}

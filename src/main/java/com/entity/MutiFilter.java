/*
 * Bundles a display keyword, a tag and a list of CouponFilter parameters, and parcels the list
 * first and then the two strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MutiFilter implements Parcelable {
    //显示的keyword
    public String keyword;
    public String tag;
    public ArrayList<CouponFilter> params = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element by its own type, so reading back needs CouponFilter's
        // class loader, and the constructor must read the list before the strings.
        dest.writeList(this.params);
        dest.writeString(this.keyword);
        dest.writeString(this.tag);
    }

    public MutiFilter() {
    }

    protected MutiFilter(Parcel in) {
        // readList adds into an existing list, so a fresh ArrayList is created before reading into
        // it.
        this.params = new ArrayList<>();
        in.readList(this.params, CouponFilter.class.getClassLoader());
        this.keyword = in.readString();
        this.tag = in.readString();
    }

    public static final Parcelable.Creator<MutiFilter> CREATOR = new Parcelable.Creator<MutiFilter>() {
        @Override
        public MutiFilter createFromParcel(Parcel source) {
            return new MutiFilter(source);
        }

        @Override
        public MutiFilter[] newArray(int size) {
            return new MutiFilter[size];
        }
    };
}

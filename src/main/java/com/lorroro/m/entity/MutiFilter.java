/*
 * Holds a filter set as a Parcelable: a list of CouponFilter params plus keyword and tag strings.
 * The list is written first with writeList and the two strings after it. The Parcel constructor
 * reads them back in that order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MutiFilter implements Parcelable {

    public ArrayList<CouponFilter> params = new ArrayList<>();
    public String keyword;
    public String tag;

    public MutiFilter() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.params);
        dest.writeString(this.keyword);
        dest.writeString(this.tag);
    }

    protected MutiFilter(Parcel in) {
        // readList appends into the list it is given, so a fresh list is created first.
        // CouponFilter's class loader lets each element be rebuilt.
        this.params = new ArrayList<>();
        in.readList(this.params, CouponFilter.class.getClassLoader());
        this.keyword = in.readString();
        this.tag = in.readString();
    }

    public static final Creator<MutiFilter> CREATOR = new Creator<MutiFilter>() {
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

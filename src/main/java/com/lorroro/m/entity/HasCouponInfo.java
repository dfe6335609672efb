/*
 * Wraps a single int flag, has_coupon, and makes it Parcelable so it can travel between Android
 * components.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HasCouponInfo implements Parcelable {

    public int has_coupon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_coupon);
    }

    public HasCouponInfo() {
    }

    /**
     * Reads the one int back, which lines up only with a parcel written by writeToParcel.
     */
    protected HasCouponInfo(Parcel in) {
        this.has_coupon = in.readInt();
    }

    public static final Parcelable.Creator <HasCouponInfo> CREATOR = new Parcelable.Creator <HasCouponInfo>() {
        public HasCouponInfo createFromParcel(Parcel source) {
            return new HasCouponInfo(source);
        }

        public HasCouponInfo[] newArray(int size) {
            return new HasCouponInfo[size];
        }
    };
}

/*
 * Wraps a single has_coupon integer as a Parcelable so it can travel in an Intent or Bundle. The
 * one int is written and read back directly.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HasCouponInfo implements Parcelable {
    public int has_coupon;

    public HasCouponInfo(){

    }

    /**
     * CREATOR calls this to rebuild the object from a parcel produced by writeToParcel.
     */
    protected HasCouponInfo(Parcel in) {
        has_coupon = in.readInt();
    }

    public static final Parcelable.Creator<HasCouponInfo> CREATOR = new Creator<HasCouponInfo>() {
        @Override
        public HasCouponInfo createFromParcel(Parcel in) {
            return new HasCouponInfo(in);
        }

        @Override
        public HasCouponInfo[] newArray(int size) {
            return new HasCouponInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(has_coupon);
    }
}

/*
 * Holds an order's amount summary as a Parcelable: shipping, goods, total, paid and coupon amounts
 * as doubles, plus the buy count as an int.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryInfo implements Parcelable {
    public double shipping_amount;

    public double total_amount;

    public double goods_amount;

    public int total_buynum;

    public double pay_amount;

    public double s_coupon_amount;

    public SummaryInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five doubles and one int in a fixed order, and the Parcel constructor must read them
     * in the same order. A Parcel stores no field names, so inserting a field on only one side
     * misreads every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.shipping_amount);
        dest.writeDouble(this.total_amount);
        dest.writeDouble(this.goods_amount);
        dest.writeInt(this.total_buynum);
        dest.writeDouble(this.pay_amount);
        dest.writeDouble(this.s_coupon_amount);
    }

    protected SummaryInfo(Parcel in) {
        this.shipping_amount = in.readDouble();
        this.total_amount = in.readDouble();
        this.goods_amount = in.readDouble();
        this.total_buynum = in.readInt();
        this.pay_amount = in.readDouble();
        this.s_coupon_amount = in.readDouble();
    }

    public static final Parcelable.Creator<SummaryInfo> CREATOR = new Parcelable.Creator<SummaryInfo>() {
        @Override
        public SummaryInfo createFromParcel(Parcel source) {
            return new SummaryInfo(source);
        }

        @Override
        public SummaryInfo[] newArray(int size) {
            return new SummaryInfo[size];
        }
    };
}

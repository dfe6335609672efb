/*
 * Holds order money totals and an item count as a Parcelable; five doubles and one int are written
 * and read in one fixed order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryInfo implements Parcelable{

    /** 注释：邮费*/
    public double shipping_amount;
    /** 注释：总计*/
    public double total_amount;
    /** 注释：金额*/
    public double goods_amount;
    /** 注释：商品总数*/
    public int total_buynum;
    /** 注释：总支付*/
    public double pay_amount;
    /** 注释：卷优惠*/
    public double s_coupon_amount;

    public SummaryInfo() {
    }

    public static final Parcelable.Creator<SummaryInfo> CREATOR = new Creator<SummaryInfo>() {
        @Override
        public SummaryInfo createFromParcel(Parcel source) {
            return new SummaryInfo(source);
        }

        @Override
        public SummaryInfo[] newArray(int size) {
            return new SummaryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total_buynum is the only int and sits fourth; the constructor must read an int at
        // exactly that spot, or every later double would be read from shifted bytes.
        dest.writeDouble(this.shipping_amount);
        dest.writeDouble(this.total_amount);
        dest.writeDouble(this.goods_amount);
        dest.writeInt(this.total_buynum);
        dest.writeDouble(this.pay_amount);
        dest.writeDouble(this.s_coupon_amount);
    }

    /**
     * No field has an initializer, so each value here comes only from the parcel, in the writer's
     * order.
     */
    protected SummaryInfo(Parcel in) {
        this.shipping_amount = in.readDouble();
        this.total_amount = in.readDouble();
        this.goods_amount = in.readDouble();
        this.total_buynum = in.readInt();
        this.pay_amount = in.readDouble();
        this.s_coupon_amount = in.readDouble();
    }
}

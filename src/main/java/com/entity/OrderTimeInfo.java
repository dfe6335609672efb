/*
 * Groups one order's long timestamps (add, pay, send, confirm) with the server's now_time and the
 * pay-stop, auto-confirm and maximum-prolong values. The class only stores and parcels these
 * values and computes nothing from them. writeToParcel writes eight longs in a fixed order, and
 * the Parcel constructor reads them back identically. A new parcelled field must go at the same
 * position in both methods, or every later value is read into the wrong field.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTimeInfo implements Parcelable {

    public long send_time;
    public long add_time;
    public long pay_time;
    public long confirm_time;

    public long now_time;
    public long paystop_time;
    public long autoconfirm_time;
    public long maxprolong_time;

    public long phone_elapsed_time;

    public OrderTimeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.send_time);
        dest.writeLong(this.add_time);
        dest.writeLong(this.pay_time);
        dest.writeLong(this.confirm_time);
        dest.writeLong(this.now_time);
        dest.writeLong(this.paystop_time);
        dest.writeLong(this.autoconfirm_time);
        dest.writeLong(this.maxprolong_time);
    }

    protected OrderTimeInfo(Parcel in) {
        this.send_time = in.readLong();
        this.add_time = in.readLong();
        this.pay_time = in.readLong();
        this.confirm_time = in.readLong();
        this.now_time = in.readLong();
        this.paystop_time = in.readLong();
        this.autoconfirm_time = in.readLong();
        this.maxprolong_time = in.readLong();
    }

    public static final Parcelable.Creator<OrderTimeInfo> CREATOR = new Parcelable.Creator<OrderTimeInfo>() {
        @Override
        public OrderTimeInfo createFromParcel(Parcel source) {
            return new OrderTimeInfo(source);
        }

        @Override
        public OrderTimeInfo[] newArray(int size) {
            return new OrderTimeInfo[size];
        }
    };
}

/*
 * Holds the timestamps of an order's life cycle as longs and makes them Parcelable. The eight
 * server times are written and read in one fixed order, which differs from their declaration
 * order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTimeInfo implements Parcelable {
    public long send_time;
    public long now_time;
    public long confirm_time;
    public long add_time;
    public long pay_time;
    public long paystop_time;
    public long autoconfirm_time;
    public long maxprolong_time;
    public long phone_elapsed_time;//设备出现时间的时间戳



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

    public OrderTimeInfo() {
    }

    /**
     * Must read in the write order above. All eight values are longs, so a swap would silently mix
     * up timestamps.
     */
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

    public static final Creator<OrderTimeInfo> CREATOR = new Creator<OrderTimeInfo>() {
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

/*
 * Holds an activity's timestamps, prices, stock and text as a Parcelable. Three longs come first,
 * then three doubles for the prices; phone_time is then written before stock even though stock is
 * declared earlier, and the constructor reads in that same written order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallActivityParams implements Parcelable {
    public long sys_time;
    public long begin_time;
    public long end_time;
    public double act_price;//活动价
    public double min_price;
    public double max_price;
    public int stock;//库存
    public long phone_time;
    public String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sys_time);
        dest.writeLong(this.begin_time);
        dest.writeLong(this.end_time);
        dest.writeDouble(this.act_price);
        dest.writeDouble(this.min_price);
        dest.writeDouble(this.max_price);
        // phone_time goes before stock here, so the reader must call readLong before readInt;
        // swapping them would misread both values and the desc string that follows.
        dest.writeLong(this.phone_time);
        dest.writeInt(this.stock);
        dest.writeString(this.desc);
    }

    public MallActivityParams() {
    }

    protected MallActivityParams(Parcel in) {
        this.sys_time = in.readLong();
        this.begin_time = in.readLong();
        this.end_time = in.readLong();
        this.act_price = in.readDouble();
        this.min_price = in.readDouble();
        this.max_price = in.readDouble();
        this.phone_time = in.readLong();
        this.stock = in.readInt();
        this.desc = in.readString();
    }

    public static final Creator<MallActivityParams> CREATOR = new Creator<MallActivityParams>() {
        @Override
        public MallActivityParams createFromParcel(Parcel source) {
            return new MallActivityParams(source);
        }

        @Override
        public MallActivityParams[] newArray(int size) {
            return new MallActivityParams[size];
        }
    };
}

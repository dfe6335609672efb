/*
 * Holds an activity's times, price range, stock and text, and is nested in MallActivityInfo.params
 * and used as MallGoodsInfo.time_down. It flattens into a Parcel as three longs, three doubles, a
 * long, an int and a string, and reads them back in that same order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallActivityParams implements Parcelable {

    public long sys_time;
    public long begin_time;
    public long end_time;

    public double act_price;
    public double min_price;
    public double max_price;
    public long phone_time;
    public int stock;
    public String desc;

    public MallActivityParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is sys_time, begin_time, end_time, act_price, min_price, max_price, phone_time,
     * stock, desc.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sys_time);
        dest.writeLong(this.begin_time);
        dest.writeLong(this.end_time);
        dest.writeDouble(this.act_price);
        dest.writeDouble(this.min_price);
        dest.writeDouble(this.max_price);
        dest.writeLong(this.phone_time);
        dest.writeInt(this.stock);
        dest.writeString(this.desc);
    }

    /**
     * Must read types in the order written: reading an int where a long was written would not
     * fail, but every later field would get misaligned bytes.
     */
    protected MallActivityParams(Parcel in) {
        this.sys_time = in.readLong();
        this.begin_time = in.readLong();
        this.end_time = in.readLong();
        this.act_price = in.readDouble();
        this.min_price = in.readDouble();
        this.max_price = in.readDouble();
        this.phone_time = in.readLong();
        this.stock = in.readInt();
        // desc is the only nullable field; the primitives always come back with a value, 0 if
        // never set.
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<MallActivityParams> CREATOR = new Parcelable.Creator<MallActivityParams>() {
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

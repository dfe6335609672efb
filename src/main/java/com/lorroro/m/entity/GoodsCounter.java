/*
 * Two goods counters, favourite count and bought count, parcelled as two ints.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCounter implements Parcelable {
    public int fav_num;
    public int bought_num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fav_num is written before bought_num and the Parcel constructor reads them in that
        // order, so swapping one side swaps the two counts.
        dest.writeInt(fav_num);
        dest.writeInt(bought_num);
    }

    /**
     * The no-arg constructor leaves both counts at 0.
     */
    public GoodsCounter() {
    }

    protected GoodsCounter(Parcel in) {
        this.fav_num = in.readInt();
        this.bought_num = in.readInt();
    }

    public static final Parcelable.Creator<GoodsCounter> CREATOR = new Parcelable.Creator<GoodsCounter>() {
        @Override
        public GoodsCounter createFromParcel(Parcel source) {
            return new GoodsCounter(source);
        }

        @Override
        public GoodsCounter[] newArray(int size) {
            return new GoodsCounter[size];
        }
    };
}

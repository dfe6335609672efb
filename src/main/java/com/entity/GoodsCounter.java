/*
 * Favorite and bought counts for a goods item, carried as two ints in a Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsCounter implements Parcelable {
    public int fav_num;
    public int bought_num;

    public GoodsCounter() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fav_num);
        dest.writeInt(this.bought_num);
    }

    /**
     * Reads fav_num then bought_num, matching the write order; swapping the reads would swap the
     * counts, so values written as 5 and 12 would read as 12 favorites and 5 bought.
     */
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

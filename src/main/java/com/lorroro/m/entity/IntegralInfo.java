/*
 * Holds point totals, a discount and a text, and passes all five fields through a Parcel in
 * declaration order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntegralInfo implements Parcelable{
    public int total;
    public int usable;
    public double discount;
    public String text;
    /**
     * Gson fills toUse from the JSON key use_integral rather than from the field name, so renaming
     * the field leaves the JSON mapping unchanged.
     */
    @SerializedName("use_integral")
    public int toUse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.usable);
        // discount is an 8-byte double between the ints, so the reader must call readDouble at
        // this same position.
        dest.writeDouble(this.discount);
        dest.writeString(this.text);
        dest.writeInt(this.toUse);
    }

    public IntegralInfo() {
    }

    protected IntegralInfo(Parcel in) {
        this.total = in.readInt();
        this.usable = in.readInt();
        this.discount = in.readDouble();
        this.text = in.readString();
        this.toUse = in.readInt();
    }

    public static final Parcelable.Creator<IntegralInfo> CREATOR = new Parcelable.Creator<IntegralInfo>() {
        @Override
        public IntegralInfo createFromParcel(Parcel source) {
            return new IntegralInfo(source);
        }

        @Override
        public IntegralInfo[] newArray(int size) {
            return new IntegralInfo[size];
        }
    };
}

/*
 * Holds point totals, a usable count, a discount, a text and the amount to use, and parcels them
 * in declared order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IntegralInfo implements Parcelable {
    public int total;
    public int usable;
    public double discount;
    public String text;
    /**
     * The JSON key use_integral fills toUse. Because the Java name differs from the key, the
     * annotation must stay if the field is renamed.
     */
    @SerializedName("use_integral")
    public int toUse;

    public IntegralInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.usable);
        // discount is a double and needs writeDouble and readDouble. Pairing it with an int call
        // would misread the text and toUse that follow.
        dest.writeDouble(this.discount);
        dest.writeString(this.text);
        dest.writeInt(this.toUse);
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

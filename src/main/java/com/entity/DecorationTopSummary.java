/*
 * Carries a tips string and a bill total amount, which is kept as text rather than a number, and
 * parcels them as two strings. The Creator rebuilds an instance through the protected constructor,
 * which reads the strings back in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DecorationTopSummary implements Parcelable {
    public String tips;
    public String bill_total_amount;

    public static final Creator<DecorationTopSummary> CREATOR = new Creator<DecorationTopSummary>() {
        @Override
        public DecorationTopSummary createFromParcel(Parcel in) {
            return new DecorationTopSummary(in);
        }

        @Override
        public DecorationTopSummary[] newArray(int size) {
            return new DecorationTopSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tips goes first and bill_total_amount second. The parcel constructor relies on this
        // order.
        dest.writeString(this.tips);
        dest.writeString(this.bill_total_amount);
    }

    public DecorationTopSummary() {
    }

    /**
     * Reads tips before bill_total_amount, matching writeToParcel.
     */
    protected DecorationTopSummary(Parcel in) {
        this.tips = in.readString();
        this.bill_total_amount = in.readString();
    }
}

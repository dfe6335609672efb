/*
 * Pairs a numeric id with the text of one reason for cancelling an order, with getters, setters
 * and Parcelable support. It can be built with both values, or empty through the no-argument
 * constructor, which leaves the id at 0 and the reason null. writeToParcel writes the id and then
 * the text, and the Parcel constructor reads them in that same order, so the two methods must
 * change together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCancelReason implements Parcelable {
    private int reason_id;
    private String reason;

    public OrderCancelReason(int reason_id, String reason) {
        this.reason_id = reason_id;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public int getReason_id() {
        return reason_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.reason_id);
        dest.writeString(this.reason);
    }

    public OrderCancelReason() {
    }

    protected OrderCancelReason(Parcel in) {
        this.reason_id = in.readInt();
        // readString returns null wherever null was written, so a reason that was never set stays
        // null after the round trip.
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<OrderCancelReason> CREATOR = new Parcelable.Creator<OrderCancelReason>() {
        @Override
        public OrderCancelReason createFromParcel(Parcel source) {
            return new OrderCancelReason(source);
        }

        @Override
        public OrderCancelReason[] newArray(int size) {
            return new OrderCancelReason[size];
        }
    };
}

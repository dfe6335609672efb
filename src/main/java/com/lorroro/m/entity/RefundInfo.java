/*
 * Carries a refund's int status code, its description and the refund order number through Android
 * parcels; the class also declares Cloneable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundInfo implements Parcelable, Cloneable{
    public String status_desc;
    public int status;
    public String refund_order_no;

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Written as description, int status, then order number. The Parcel constructor must read in
     * that same order, or the values land in the wrong fields.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status_desc);
        dest.writeInt(this.status);
        dest.writeString(this.refund_order_no);
    }

    public RefundInfo() {
    }

    protected RefundInfo(Parcel in) {
        this.status_desc = in.readString();
        this.status = in.readInt();
        this.refund_order_no = in.readString();
    }

    public static final Creator<RefundInfo> CREATOR = new Creator<RefundInfo>() {
        @Override public RefundInfo createFromParcel(Parcel source) {
            return new RefundInfo(source);
        }

        @Override public RefundInfo[] newArray(int size) {
            return new RefundInfo[size];
        }
    };
}

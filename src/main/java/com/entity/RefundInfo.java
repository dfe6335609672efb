/*
 * Holds a refund request's status code, status text and refund order number, and parcels them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Cloneable lets Object.clone make a shallow field copy instead of throwing
 * CloneNotSupportedException.
 */
public class RefundInfo implements Parcelable, Cloneable {
    public String status_desc;//退款申请状态描述
    public String refund_order_no;//退款单号
    public int status;//退款申请状态  1 申请中 2 审核中 3 挂起 4 完成 5 拒绝 6 取消

    public RefundInfo(){}

    /**
     * Reads status_desc, the int status, then refund_order_no, matching writeToParcel rather than
     * declaration order.
     */
    protected RefundInfo(Parcel in) {
        status_desc = in.readString();
        status = in.readInt();
        refund_order_no = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status_desc);
        dest.writeInt(status);
        dest.writeString(refund_order_no);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundInfo> CREATOR = new Creator<RefundInfo>() {
        @Override
        public RefundInfo createFromParcel(Parcel in) {
            return new RefundInfo(in);
        }

        @Override
        public RefundInfo[] newArray(int size) {
            return new RefundInfo[size];
        }
    };
}

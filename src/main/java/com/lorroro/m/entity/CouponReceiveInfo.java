/*
 * Result of claiming a coupon: the coupon and an error.
 */
package com.lorroro.m.entity;

public class CouponReceiveInfo {

    /**
     * A plain status/msg holder, distinct from the Parcelable CouponInfo.CouponError despite
     * sharing its field names.
     */
    public static class CouponError {
        public int status;
        public String msg;
    }

    public CouponInfo coupon_info;//用于领取时
    public CouponError coupon_error;

}

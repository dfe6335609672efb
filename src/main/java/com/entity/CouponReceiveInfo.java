/*
 * Holds a coupon in coupon_info and an error in coupon_error, whose plain CouponError type is
 * separate from CouponInfo.CouponError.
 */
package com.entity;

public class CouponReceiveInfo {


    /**
     * coupon_error : {"status":1,"msg":"您已领取过该优惠券，无法领取"}
     */

    public CouponError coupon_error;
    public CouponInfo coupon_info;

    public static class CouponError {
        /**
         * status : 1
         * msg : 您已领取过该优惠券，无法领取
         */

        public int status;
        public String msg;
    }

}

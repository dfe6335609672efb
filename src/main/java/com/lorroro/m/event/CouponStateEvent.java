/*
 * Event pairing a coupon with a state string. Both fields are public and can be changed.
 */
package com.lorroro.m.event;

import com.entity.CouponInfo;

public class CouponStateEvent {
    public CouponInfo couponInfo;
    public String state;

    public CouponStateEvent(CouponInfo couponInfo, String state) {
        this.couponInfo = couponInfo;
        this.state = state;
    }
}

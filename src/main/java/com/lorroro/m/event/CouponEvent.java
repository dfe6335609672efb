/*
 * Pairs a coupon info object with a state string; the field's own comment lists the values.
 */
package com.lorroro.m.event;

import com.entity.CouponInfo;

public class CouponEvent {
  public CouponInfo mCouponInfo;
  public String state; //1 新获得优惠券 2 已有优惠券  null 可领取

  public CouponEvent(CouponInfo couponInfo,String state) {
    mCouponInfo = couponInfo;
    this.state = state;
  }
}

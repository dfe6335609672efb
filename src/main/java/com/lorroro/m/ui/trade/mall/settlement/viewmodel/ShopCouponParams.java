package com.lorroro.m.ui.trade.mall.settlement.viewmodel;

import com.entity.CouponInfo;
import com.google.gson.annotations.Expose;

/**
 * The shop coupons an order is confirmed with, sent to the server as JSON (s_coupon_info).
 */
public class ShopCouponParams {

    public static class ShopCoupon {
        @Expose
        public String shop_id;
        @Expose
        public CouponInfo coupon_info;

        public ShopCoupon(String shop_id, CouponInfo coupon_info) {
            this.shop_id = shop_id;
            this.coupon_info = coupon_info;
        }
    }
}

/*
 * Order confirmation data on two levels, the whole order and each shop's SKU group, each with its
 * own summary, coupon and amount_struct list.
 */
package com.lorroro.m.entity;

import com.entity.AcceptInfo;
import com.entity.RedPacketInfo;

import java.util.ArrayList;

public class ConfirmOrderInfo {
    public ArrayList<ConfirmOrderShopSkusInfo> list;

    public SummaryInfo summary;
    public CouponInfo coupon;
    public RedPacketInfo red_packet;
    public IntegralInfo integral;
    public AcceptInfo accept_info;
    public String sku_token;
    public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();

    /**
     * Adds a per-shop summary, coupon and amount list to the fields inherited from
     * BaseShopSkusInfo.
     */
    public static class ConfirmOrderShopSkusInfo extends BaseShopSkusInfo {
        public SummaryInfo summary;
        public CouponInfo coupon;
        public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();
    }
}

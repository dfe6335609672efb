/*
 * Holds the data for confirming an order: coupon, red packet and integral info, accept info, a
 * summary, a sku token, per-shop SKU groups and amount structures.
 */
package com.entity;

import java.util.ArrayList;

public class ConfirmOrderInfo {
    public CouponInfo coupon;
    public RedPacketInfo red_packet;
    public IntegralInfo integral;

    public AcceptInfo accept_info;
    public SummaryInfo summary;
    public String sku_token;

    /**
     * list has no initializer and stays null until assigned.
     */
    public ArrayList<ConfirmOrderShopSkusInfo> list;

    public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();

    /**
     * Per-shop group that adds its own coupon, summary and amounts to BaseShopSkusInfo.
     * ConfirmOrderFormatInfo reads its sku_list to build rows.
     */
    public static class ConfirmOrderShopSkusInfo extends BaseShopSkusInfo {
        public CouponInfo coupon;
        public SummaryInfo summary;

        public ArrayList<MallAmountStruct> amount_struct = new ArrayList<>();
    }
}

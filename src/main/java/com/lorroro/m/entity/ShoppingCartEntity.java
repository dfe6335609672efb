/*
 * Cart model: list holds one ShoppingCartInfo per shop, each holding activity groups of SKUs; fail
 * and recommGoods hold the other SKUs and goods. Both constructors create their lists empty rather
 * than null, while coupon, summary and coupon_info stay null until set.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 即数据模型，所以不能乱改
 */
public class ShoppingCartEntity {

    public CouponInfo coupon;
    public ArrayList<ShoppingCartInfo> list;
    public SummaryInfo summary;
    public ArrayList<SkuInfo> fail;
    public List<MallGoodsInfo> recommGoods;

    /**
     * Adds activity groups, a coupon and two tip lists on top of BaseShopSkusInfo; its constructor
     * creates all three lists empty.
     */
    public static class ShoppingCartInfo extends BaseShopSkusInfo{

        public ArrayList<ShoppingCartActivityInfo> activity_sku_list;

        public HasCouponInfo coupon_info;

        public ArrayList<String> shop_tips;

        public ArrayList<String> shop_tips_default;

        public ShoppingCartInfo() {
            activity_sku_list = new ArrayList<>();
            shop_tips = new ArrayList<>();
            shop_tips_default = new ArrayList<>();
        }
    }

    public ShoppingCartEntity() {
        list = new ArrayList<>();
        fail  = new ArrayList<>();
        recommGoods = new ArrayList<>();
    }
}

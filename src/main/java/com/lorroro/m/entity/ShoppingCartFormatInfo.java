package com.lorroro.m.entity;

import java.util.ArrayList;

public class ShoppingCartFormatInfo {
    /**
     * 0 普通的 数据信息  需要展示 --->包含 order_info,shop_info,activityInfo,sku_info,recomm_sku_info
     *  1活动的的信息 不需要展示  --- 包含  order_info,activityInfo,sku_info,
     */
    public int type;

    /**
     * Which of these fields are filled depends on type, as listed above; the rest may be null.
     */
    public OrderShopSkusInfo order_info;

    public String order_no;

    public ShopInfo shop_info;

    public MallActivityInfo activityInfo;

    public SkuInfo sku_info;

    public MallGoodsInfo recomm_sku_info;

    /**
     * 自动领取的优惠券，有的话就构成  shop_tips_list
     */
    public ArrayList<String> shop_tips;
}

/*
 * Flat holder that combines an int type with optional shop, SKU, recommended goods, order,
 * activity and shop-tip fields.
 */
package com.entity;

import java.util.ArrayList;

public class ShoppingCartFormatInfo {
    public int type;
    public ShopInfo shop_info;//店铺
    public SkuInfo sku_info;
    public MallGoodsInfo recomm_sku_info;
    public OrderShopSkusInfo order_info;
    public MallActivityInfo activityInfo;
    public String order_no;
    public ArrayList<String> shop_tips;
}
